/*
 * Menu screen with a create-video card, a studio card and a back arrow. Each card asks for read
 * and write external storage through the Permissions library before doing anything. When onGranted
 * fires, the create card starts DemoActivity and the studio card starts StudioActivity. A denial
 * only runs the library's default onDenied handling and opens nothing. findControl binds all three
 * views, so it runs before any listener is attached.
 */
package com.garvania.garvania.video;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.garvania.garvania.R;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;

public class VideoActivity extends AppCompatActivity {

    CardView cardViewCreateVideo, cardViewStudio;
    ImageView imageBack;
    /**
     * Both storage permissions are requested together by each card.
     */
    String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        findControl();

        cardViewCreateVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two nulls leave the rationale message and the options at the library's
                // defaults.
                Permissions.check(VideoActivity.this, permissions, null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(VideoActivity.this, DemoActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        // Only delegates to the base handler, so a denial leaves the user on this
                        // screen.
                        super.onDenied(context, deniedPermissions);
                    }
                });
            }
        });

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        cardViewStudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Permissions.check(VideoActivity.this, permissions, null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(VideoActivity.this, StudioActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        super.onDenied(context, deniedPermissions);
                    }
                });
            }
        });

    }

    /**
     * Overrides without changing behaviour. The back arrow's listener routes through here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void findControl() {
        cardViewCreateVideo = findViewById(R.id.cardViewCreateVideo);
        cardViewStudio = findViewById(R.id.cardViewStudio);
        imageBack = findViewById(R.id.imageBack);
    }
}
