// Stand-in for the PhotoMovie library (not served); see README.
package com.hw.photomovie.model;

import java.util.List;

/**
 * The photos a movie is made of, in order.
 */
public class PhotoSource {
    private final List<PhotoData> photos;

    public PhotoSource(List<PhotoData> photos) {
        this.photos = photos;
    }

    public List<PhotoData> getPhotos() {
        return photos;
    }
}
