/*
 * Builds the launcher screen: it reads the whole videos.json raw resource into a list of
 * VideoItem, hands that list to a two-column grid adapter, and starts VideoActivity from the video
 * button. The list is filled in onCreate before the adapter is created, so the grid's first layout
 * already has every parsed item. A JSON error stops parsing and leaves the items read before it in
 * the list.
 */
package com.garvania.garvania.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvania.garvania.R;
import com.garvania.garvania.adapter.SerachGridViewAdapterVideo;
import com.garvania.garvania.model.VideoItem;
import com.garvania.garvania.video.VideoActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Launcher: the grid of videos from res/raw/videos.json, and the way into the video maker.
 */
public class FirstActivity extends AppCompatActivity {

    RecyclerView recyclerViewVideo;
    Button btnVideo;
    ArrayList<VideoItem> videoItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        recyclerViewVideo = findViewById(R.id.recyclerViewVideo);
        btnVideo = findViewById(R.id.btnVideo);
        recyclerViewVideo.setLayoutManager(new GridLayoutManager(this, 2));

        // Must run before the adapter is built, because the adapter receives this same list
        // instance.
        loadVideos();
        recyclerViewVideo.setAdapter(new SerachGridViewAdapterVideo(this, videoItems));

        btnVideo.setOnClickListener(v -> startActivity(new Intent(FirstActivity.this, VideoActivity.class)));
    }

    private void loadVideos() {
        InputStream inputStream = getResources().openRawResource(R.raw.videos);
        try {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token: the JSON array text, decoded as UTF-8.
            JSONArray array = new JSONArray(new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject video = array.getJSONObject(i);
                // Each object needs all seven keys. getString throws JSONException for a missing
                // key, which ends the loop there, and earlier items stay in the list.
                videoItems.add(new VideoItem(
                        video.getString("VideoName"),
                        video.getString("VideoUrl"),
                        video.getString("Thumbnail"),
                        video.getString("View"),
                        video.getString("Download"),
                        video.getString("Share"),
                        video.getString("Key")));
            }
        } catch (JSONException e) {
            // The error message is shown as a short toast, and the grid then shows whatever was
            // read before the error.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
