package com.garvania.garvania.video.widget;

import com.hw.photomovie.PhotoMovieFactory;

/**
 * A transfer in the maker's list: its shown name and the movie type it makes.
 */
public class TransferItem {
    public String name;
    public PhotoMovieFactory.PhotoMovieType type;

    public TransferItem(String name, PhotoMovieFactory.PhotoMovieType type) {
        this.name = name;
        this.type = type;
    }
}
