// Stand-in for the PhotoMovie library (not served); see README.
package com.hw.photomovie.render;

/**
 * Renders the movie onto a GLTextureView.
 */
public class GLTextureMovieRender extends MovieRenderer {

    public GLTextureMovieRender(GLTextureView glTextureView) {
    }
}
