/*
 * Robolectric tests that drive the video hub, the studio of saved creations and the player through
 * their real layouts and check the intents each screen starts. Before each test, setUp makes
 * Downloads the external storage root's child and empties FileProvider's static root cache, so
 * share URIs are built against this test's folders. download() lays down empty files with chosen
 * modification times for the studio to sort, and text() reads a row's label. Each test consumes
 * started intents one by one with getNextStartedActivity, so the order of clicks and assertions
 * matters.
 */
package com.garvania.garvania;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvania.garvania.video.DemoActivity;
import com.garvania.garvania.video.StudioActivity;
import com.garvania.garvania.video.VideoActivity;
import com.garvania.garvania.video.ViewVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * The video hub, the studio of saved creations and the player.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    /**
     * Granted as a pair in the hub test and expected back in exactly this order as the permissions
     * requested when refused, since assertArrayEquals compares order.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private File downloads;

    @Before
    public void setUp() throws Exception {
        downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // createNewFile in download() throws an IOException if this folder does not exist, so it
        // must be made first.
        downloads.mkdirs();
        // As on a device, Downloads is in external storage; FileProvider's cache holds older roots.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // The field is private and static, so it is read by reflection with get(null); a renamed
        // field in FileProvider would make this throw NoSuchFieldException.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Makes an empty file; modified is in milliseconds since the epoch, and a larger value means
     * newer in the studio's ordering.
     */
    private void download(String name, long modified) throws Exception {
        File file = new File(downloads, name);
        file.createNewFile();
        file.setLastModified(modified);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void hubOpensCreateAndStudioWithStorageGrantedAndBackCloses() {
        // Granted before the clicks, so each card's permission check passes and its screen starts
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        VideoActivity hub = Robolectric.buildActivity(VideoActivity.class).setup().get();

        hub.findViewById(R.id.cardViewCreateVideo).performClick();
        // getNextStartedActivity removes the intent it returns, so the next assertion sees only
        // what the studio card started.
        assertEquals(DemoActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.cardViewStudio).performClick();
        assertEquals(StudioActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.imageBack).performClick();
        assertTrue(hub.isFinishing());
    }

    @Test
    public void hubOpensNothingWhileStorageIsRefused() {
        // No permissions are granted here, so the storage check fails on the click.
        VideoActivity hub = Robolectric.buildActivity(VideoActivity.class).setup().get();

        hub.findViewById(R.id.cardViewCreateVideo).performClick();
        // Only the system's permission request starts.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(hub).getNextStartedActivity().getAction());
        // Null proves DemoActivity was not started after the permission request.
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertArrayEquals(STORAGE, shadowOf(hub).getLastRequestedPermission().requestedPermissions);
        assertTrue(ShadowToast.showedToast("Permission Denied."));
    }

    @Test
    public void studioListsOnlyCreationsNewestFirstAndOpensThePlayer() throws Exception {
        // The first studio is built while storage reports an unknown state and before any file
        // exists; it must show zero items.
        ShadowEnvironment.setExternalStorageState("unknown");
        StudioActivity empty = Robolectric.buildActivity(StudioActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.recyclerViewStudio)).getAdapter().getItemCount());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        // Of these four files, two are expected: other.mp4 lacks the prefix, and
        // BGM_BINGO_caps.mp4, though newest at 4_000_000, differs in case. That leaves
        // bgm_bingo_new.mp4 (3_000_000) first and bgm_bingo_old.mp4 (1_000_000) second.
        download("bgm_bingo_old.mp4", 1_000_000);
        download("other.mp4", 2_000_000);
        download("bgm_bingo_new.mp4", 3_000_000);
        download("BGM_BINGO_caps.mp4", 4_000_000);

        StudioActivity studio = Robolectric.buildActivity(StudioActivity.class).setup().get();
        RecyclerView list = studio.findViewById(R.id.recyclerViewStudio);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        View newest = list.getLayoutManager().findViewByPosition(0);
        assertEquals("bgm_bingo_new.mp4", text(newest, R.id.txtName));
        assertEquals("bgm_bingo_old.mp4", text(list.getLayoutManager().findViewByPosition(1), R.id.txtName));

        // Clicking a row must pass both the file's absolute path and its bare name to the player.
        newest.performClick();
        Intent open = shadowOf(studio).getNextStartedActivity();
        assertEquals(ViewVideoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(new File(downloads, "bgm_bingo_new.mp4").getAbsolutePath(), open.getStringExtra("path"));
        assertEquals("bgm_bingo_new.mp4", open.getStringExtra("name"));
    }

    @Test
    public void playerPlaysThePathSharesTheFileAndStopsOnDestroy() throws Exception {
        download("bgm_bingo_1.mp4", 1_000_000);
        String path = new File(downloads, "bgm_bingo_1.mp4").getAbsolutePath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewVideoActivity.class)
                .putExtra("path", path).putExtra("name", "bgm_bingo_1.mp4");
        ActivityController<ViewVideoActivity> controller = Robolectric.buildActivity(ViewVideoActivity.class, intent).setup();
        ViewVideoActivity player = controller.get();
        // A player opened on a path is expected to hide its download button.
        assertEquals(View.GONE, player.findViewById(R.id.btnDownload).getVisibility());
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView));
        // The URI string equals the raw absolute path, so the player hands the path to the
        // VideoView as is, not as a file-scheme URI.
        assertEquals(path, video.getVideoURIString());
        // START shows playback began as soon as the screen was set up.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        player.findViewById(R.id.btnShare).performClick();
        Intent send = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI means the share goes through FileProvider; it can only map the file
        // because setUp placed Downloads under external storage.
        assertEquals("content", stream.getScheme());
        assertEquals("bgm_bingo_1.mp4", stream.getLastPathSegment());

        // The lifecycle is driven all the way to destroy; STOP shows playback was stopped by then.
        controller.pause().stop().destroy();
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
    }
}
