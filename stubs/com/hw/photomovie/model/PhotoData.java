/*
 * Stand-in for the PhotoMovie library (com.hw.photomovie), which no registry serves. A renderer
 * and an encoder are not rebuilt: these classes carry what the app hands them, and the recorder
 * writes a plain placeholder file.
 */
package com.hw.photomovie.model;

/**
 * A photo of the movie, known by its path or URI.
 */
public abstract class PhotoData {
    public static final int STATE_LOCAL = 1;

    private final String uri;

    protected PhotoData(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
