// Stand-in for the PhotoMovie library (not served): no renderer or encoder, it carries what the app hands it.
package com.hw.photomovie.filter;

/**
 * The colour filter a renderer applies to every frame.
 */
public enum MovieFilter {
    NONE, GRAY, SEPIA, INVERT
}
