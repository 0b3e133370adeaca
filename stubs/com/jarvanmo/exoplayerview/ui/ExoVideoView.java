// Replacement for the ExoPlayer view library (not served); see README.
package com.jarvanmo.exoplayerview.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.jarvanmo.exoplayerview.media.SimpleMediaSource;

public class ExoVideoView extends VideoView {

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play(SimpleMediaSource source, boolean playWhenReady, long position) {
        setVideoURI(source.getUri());
        seekTo((int) position);
        if (playWhenReady) {
            start();
        }
    }

    public void stop() {
        stopPlayback();
    }
}
