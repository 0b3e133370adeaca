/*
 * Hosts the photo-movie maker as the view half of DemoPresenter. It owns the GL surface and the
 * two choice rows, forwards the picked photo URIs and every tap to the presenter, and rebuilds the
 * rows whenever the presenter sends new lists. The presenter is attached in onCreate after the
 * views are found, because attaching builds its renderer on this activity's GL view.
 */
package com.garvania.garvania.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvania.garvania.R;
import com.garvania.garvania.video.widget.FilterItem;
import com.garvania.garvania.video.widget.TransferItem;
import com.hw.photomovie.render.GLTextureView;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes a video from photos picked in the system picker, with a transfer and a filter to choose.
 */
public class DemoActivity extends AppCompatActivity implements IDemoView {

    /**
     * Request code that onActivityResult checks to tell that a result comes from the photo picker.
     */
    static final int REQUEST_PICK_PHOTOS = 1;

    GLTextureView glTextureView;
    LinearLayout transferList, filterList;
    DemoPresenter demoPresenter = new DemoPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);

        glTextureView = findViewById(R.id.glTextureView);
        transferList = findViewById(R.id.transferList);
        filterList = findViewById(R.id.filterList);
        demoPresenter.attachView(this);

        // EXTRA_ALLOW_MULTIPLE lets the picker return several images, which then arrive as
        // ClipData rather than as a single data URI.
        findViewById(R.id.btnAddPhoto).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(intent, REQUEST_PICK_PHOTOS);
        });
        findViewById(R.id.btnSave).setOnClickListener(v -> demoPresenter.saveVideo());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or missing data leaves the current photos and
        // movie as they are.
        if (requestCode != REQUEST_PICK_PHOTOS || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<String> paths = new ArrayList<>();
        // ClipData is read first. A result with only a data URI yields one path, and if neither is
        // set an empty list still goes to the presenter, which then clears its photos.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                paths.add(data.getClipData().getItemAt(i).getUri().toString());
            }
        } else if (data.getData() != null) {
            paths.add(data.getData().toString());
        }
        demoPresenter.onPhotoPick(paths);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public GLTextureView getGLView() {
        return glTextureView;
    }

    @Override
    public void setTransfers(List<TransferItem> items) {
        // Cleared first, so a second pick replaces the choices instead of adding a second set.
        transferList.removeAllViews();
        for (TransferItem item : items) {
            addChoice(transferList, item.name, v -> demoPresenter.onTransferSelect(item));
        }
    }

    @Override
    public void setFilters(List<FilterItem> items) {
        filterList.removeAllViews();
        for (FilterItem item : items) {
            addChoice(filterList, item.name, v -> demoPresenter.onFilterSelect(item));
        }
    }

    private void addChoice(LinearLayout list, String name, View.OnClickListener listener) {
        TextView choice = new TextView(this);
        choice.setText(name);
        // Padding values are in pixels.
        choice.setPadding(32, 24, 32, 24);
        choice.setOnClickListener(listener);
        list.addView(choice);
    }
}
