/*
 * Stand-in for the PhotoMovie library (com.hw.photomovie), which no registry serves. A renderer
 * and an encoder are not rebuilt: these classes carry what the app hands them, and the recorder
 * writes a plain placeholder file.
 */
package com.hw.photomovie.filter;

/**
 * The colour filter a renderer applies to every frame.
 */
public enum MovieFilter {
    NONE, GRAY, SEPIA, INVERT
}
