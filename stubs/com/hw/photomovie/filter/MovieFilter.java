// Stand-in for the PhotoMovie library (not served); see README.
package com.hw.photomovie.filter;

/**
 * The colour filter a renderer applies to every frame.
 */
public enum MovieFilter {
    NONE, GRAY, SEPIA, INVERT
}
