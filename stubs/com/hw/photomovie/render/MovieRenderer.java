// Stand-in for the PhotoMovie library (not served); see README.
package com.hw.photomovie.render;

import com.hw.photomovie.PhotoMovie;
import com.hw.photomovie.filter.MovieFilter;

/**
 * What is shown: the movie being played and the filter over it.
 */
public abstract class MovieRenderer {
    private PhotoMovie photoMovie;
    private MovieFilter movieFilter = MovieFilter.NONE;

    public void setPhotoMovie(PhotoMovie photoMovie) {
        this.photoMovie = photoMovie;
    }

    public PhotoMovie getPhotoMovie() {
        return photoMovie;
    }

    public void setMovieFilter(MovieFilter movieFilter) {
        this.movieFilter = movieFilter;
    }

    public MovieFilter getMovieFilter() {
        return movieFilter;
    }
}
