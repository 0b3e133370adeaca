// Replacement for com.jarvanmo:exoplayerview (not served): it hands on to Android's own VideoView.
package com.jarvanmo.exoplayerview.media;

import android.net.Uri;

public class SimpleMediaSource {
    private final Uri uri;

    public SimpleMediaSource(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
