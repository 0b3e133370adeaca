/*
 * Stand-in for the PhotoMovie library (com.hw.photomovie), which no registry serves. A renderer
 * and an encoder are not rebuilt: these classes carry what the app hands them, and the recorder
 * writes a plain placeholder file.
 */
package com.hw.photomovie;

import com.hw.photomovie.model.PhotoSource;

public class PhotoMovieFactory {

    /**
     * How one photo gives way to the next.
     */
    public enum PhotoMovieType {
        HORIZONTAL_TRANS, VERTICAL_TRANS, SCALE, GRADIENT
    }

    public static PhotoMovie generatePhotoMovie(PhotoSource photoSource, PhotoMovieType type) {
        return new PhotoMovie(photoSource, type);
    }
}
