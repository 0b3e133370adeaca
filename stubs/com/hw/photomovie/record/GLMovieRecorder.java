// Stand-in for the PhotoMovie library (not served); see README.
package com.hw.photomovie.record;

import android.content.Context;

import com.hw.photomovie.PhotoMovie;
import com.hw.photomovie.model.PhotoData;
import com.hw.photomovie.render.MovieRenderer;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Records the renderer's movie to a file. It cannot encode video: the file it writes lists the
 * transfer, the filter and the photos it was given.
 */
public class GLMovieRecorder {
    private MovieRenderer movieRenderer;
    private String outputPath;

    public GLMovieRecorder(Context context) {
    }

    public void setDataSource(MovieRenderer movieRenderer) {
        this.movieRenderer = movieRenderer;
    }

    public void configOutput(String outputPath) {
        this.outputPath = outputPath;
    }

    /**
     * Returns whether the file was written.
     */
    public boolean startRecord() {
        PhotoMovie photoMovie = movieRenderer.getPhotoMovie();
        try (Writer writer = new FileWriter(outputPath)) {
            writer.write("transfer=" + photoMovie.getType() + "\nfilter=" + movieRenderer.getMovieFilter() + "\n");
            for (PhotoData photoData : photoMovie.getPhotoSource().getPhotos()) {
                writer.write("photo=" + photoData.getUri() + "\n");
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
