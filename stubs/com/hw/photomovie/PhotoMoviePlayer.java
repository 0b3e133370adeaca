// Stand-in for the PhotoMovie library (not served); see README.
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
