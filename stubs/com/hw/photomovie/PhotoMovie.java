// Stand-in for the PhotoMovie library (not served); see README.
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
