/*
 * Plays the video named by the "path" extra and lets the user share a file from the public
 * Downloads folder chosen by the "name" extra. The launching intent must carry extras with both
 * keys. Both are read in onCreate, and "name" is read again on each share tap. Playback is stopped
 * on back press and again in onDestroy.
 */
package com.garvania.garvania.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.garvania.garvania.R;
import com.jarvanmo.exoplayerview.media.SimpleMediaSource;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;

import java.io.File;

public class ViewVideoActivity extends AppCompatActivity {

    ExoVideoView videoView;
    ImageView btnDownload, btnShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_video);

        videoView = findViewById(R.id.videoView);
        btnDownload = findViewById(R.id.btnDownload);
        btnShare = findViewById(R.id.btnShare);

        // The download button stays hidden on this screen.
        btnDownload.setVisibility(View.GONE);

        // The "path" string is parsed to a Uri as given, and playback starts from position 0L.
        SimpleMediaSource simpleMediaSource = new SimpleMediaSource(Uri.parse(getIntent().getExtras().getString("path")));
        videoView.play(simpleMediaSource,true,0L);

        videoView.requestFocus();

        btnShare.setOnClickListener(v -> {
            // The shared file is rebuilt from Downloads plus the "name" extra, not from the "path"
            // extra used for playback.
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + getIntent().getExtras().getString("name");

            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, "For more video download BGM BINGO : https://play.google.com/store/apps/details?id=com.garvania.garvania");
            // Receiving apps read the file through the app's FileProvider.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path)));
            // Lets the receiving app open the content Uri without holding storage permission
            // itself.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.setType("video/mp4");
            startActivity(share);
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops after the base call. onDestroy stops the player too, so leaving by back calls stop
        // twice.
        videoView.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.stop();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
