/*
 * Stand-in for the PhotoMovie library (com.hw.photomovie), which no registry serves. A renderer
 * and an encoder are not rebuilt: these classes carry what the app hands them, and the recorder
 * writes a plain placeholder file.
 */
package com.hw.photomovie;

import com.hw.photomovie.model.PhotoSource;

/**
 * A movie: its photos and the transfer between them.
 */
public class PhotoMovie {
    private final PhotoSource photoSource;
    private final PhotoMovieFactory.PhotoMovieType type;

    PhotoMovie(PhotoSource photoSource, PhotoMovieFactory.PhotoMovieType type) {
        this.photoSource = photoSource;
        this.type = type;
    }

    public PhotoSource getPhotoSource() {
        return photoSource;
    }

    public PhotoMovieFactory.PhotoMovieType getType() {
        return type;
    }
}
