/*
 * Drives the maker end to end under Robolectric. It enters DemoActivity through the hub's create
 * card, delivers a picker result, taps a transfer and a filter by their shown names, saves, then
 * checks the file in Downloads and the studio's list. A second test checks that saving with no
 * photos creates nothing.
 */
package com.garvania.garvania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvania.garvania.video.DemoActivity;
import com.garvania.garvania.video.StudioActivity;
import com.garvania.garvania.video.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Making a video from photos, from the hub's "create" card to the studio.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

    private File downloads;
    private DemoActivity demo;

    @Before
    public void setUp() {
        // The maker saves into this folder and creations() lists it, so the folder must exist
        // before any test runs.
        downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The hub is built and its create card clicked, so the maker starts from the very intent
        // the hub sends.
        VideoActivity hub = Robolectric.buildActivity(VideoActivity.class).setup().get();
        hub.findViewById(R.id.cardViewCreateVideo).performClick();
        demo = Robolectric.buildActivity(DemoActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
    }

    private String[] creations() {
        // Only files with the maker's prefix count, so other files in Downloads do not change the
        // results.
        return downloads.list((dir, name) -> name.startsWith("bgm_bingo_"));
    }

    private void choose(int listId, String name) {
        ViewGroup list = demo.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child is cast to TextView, as addChoice makes each choice one, and every
            // matching child is clicked.
            if (((TextView) list.getChildAt(i)).getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void picksPhotosChoosesTransferAndFilterAndSavesIntoTheStudio() throws Exception {
        demo.findViewById(R.id.btnAddPhoto).performClick();
        Intent pick = shadowOf(demo).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        // Two URIs in ClipData, the multi-pick form that onActivityResult reads first.
        ClipData photos = ClipData.newRawUri("photos", Uri.parse("content://media/images/1"));
        photos.addItem(new ClipData.Item(Uri.parse("content://media/images/2")));
        Intent result = new Intent();
        result.setClipData(photos);
        // Delivers the result to onActivityResult under the pick's request code.
        shadowOf(demo).receiveResult(pick, Activity.RESULT_OK, result);
        // One choice per movie type.
        assertEquals(4, ((ViewGroup) demo.findViewById(R.id.transferList)).getChildCount());

        choose(R.id.transferList, "Zoom");
        choose(R.id.filterList, "Sepia");
        demo.findViewById(R.id.btnSave).performClick();

        String[] saved = creations();
        assertEquals(1, saved.length);
        assertTrue(saved[0].matches("bgm_bingo_\\d+\\.mp4"));
        // The saved file is expected to name the type for "Zoom", the filter for "Sepia" and both
        // photos in pick order.
        assertEquals("transfer=SCALE\nfilter=SEPIA\nphoto=content://media/images/1\nphoto=content://media/images/2\n",
                new String(Files.readAllBytes(new File(downloads, saved[0]).toPath())));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Video saved to "));

        // A fresh studio should find the one saved file through its name prefix.
        StudioActivity studio = Robolectric.buildActivity(StudioActivity.class).setup().get();
        assertEquals(1, ((RecyclerView) studio.findViewById(R.id.recyclerViewStudio)).getAdapter().getItemCount());
    }

    @Test
    public void savingWithoutPhotosWritesNothing() {
        demo.findViewById(R.id.btnSave).performClick();
        assertEquals("Add photos first", ShadowToast.getTextOfLatestToast());
        assertEquals(0, creations().length);
    }
}
