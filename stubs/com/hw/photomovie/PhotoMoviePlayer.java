/*
 * Stand-in for the PhotoMovie library (com.hw.photomovie), which no registry serves. A renderer
 * and an encoder are not rebuilt: these classes carry what the app hands them, and the recorder
 * writes a plain placeholder file.
 */
package com.hw.photomovie;

import android.content.Context;

import com.hw.photomovie.render.MovieRenderer;

/**
 * Hands the movie to its renderer. prepare() and start() draw no frames in this stand-in.
 */
public class PhotoMoviePlayer {
    private MovieRenderer movieRenderer;

    public PhotoMoviePlayer(Context context) {
    }

    public void setMovieRenderer(MovieRenderer movieRenderer) {
        this.movieRenderer = movieRenderer;
    }

    public void setDataSource(PhotoMovie photoMovie) {
        movieRenderer.setPhotoMovie(photoMovie);
    }

    public void prepare() {
    }

    public void start() {
    }
}
