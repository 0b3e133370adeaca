package com.garvania.garvania.video.widget;

import com.hw.photomovie.filter.MovieFilter;

/**
 * A filter in the maker's list: its shown name and the filter it applies.
 */
public class FilterItem {
    public String name;
    public MovieFilter type;

    public FilterItem(String name, MovieFilter type) {
        this.name = name;
        this.type = type;
    }
}
