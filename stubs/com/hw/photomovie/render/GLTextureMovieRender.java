// Stand-in for the PhotoMovie library (not served): no renderer or encoder, it carries what the app hands it.
package com.hw.photomovie.render;

/**
 * Renders the movie onto a GLTextureView.
 */
public class GLTextureMovieRender extends MovieRenderer {

    public GLTextureMovieRender(GLTextureView glTextureView) {
    }
}
