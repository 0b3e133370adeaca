/*
 * Reads both extras from the starting intent once, in onCreate, so a caller must set them before
 * starting this activity. Playback begins at once, and the player is stopped when the activity is
 * destroyed.
 */
package com.garvania.garvania.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvania.garvania.R;
import com.jarvanmo.exoplayerview.media.SimpleMediaSource;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;

/**
 * Plays the "videourl" extra of a grid card and shows its "videoname".
 */
public class MainActivity extends AppCompatActivity {

    ExoVideoView videoView;
    TextView txtVideoName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        videoView = findViewById(R.id.videoView);
        txtVideoName = findViewById(R.id.txtVideoName);

        txtVideoName.setText(getIntent().getStringExtra("videoname"));
        videoView.play(new SimpleMediaSource(Uri.parse(getIntent().getStringExtra("videourl"))), true, 0L);
        videoView.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player that onCreate started, once the activity goes away.
        videoView.stop();
    }
}
