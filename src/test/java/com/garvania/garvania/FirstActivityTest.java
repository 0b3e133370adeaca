/*
 * Checks the launcher's grid under Robolectric: how rows show the parsed videos and counts, and
 * what the download, share-link, share-video and open buttons start. Downloads go through the
 * shadow DownloadManager. A test enqueues by clicking, creates the expected file itself, then
 * reports the request finished with complete(), which broadcasts the completion and runs the main
 * looper so the app's receiver reacts before the asserts. Started activities are read one at a
 * time with getNextStartedActivity, so a null afterwards shows that nothing else was started.
 */
package com.garvania.garvania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garvania.garvania.activity.FirstActivity;
import com.garvania.garvania.activity.MainActivity;
import com.garvania.garvania.adapter.SerachGridViewAdapterVideo;
import com.garvania.garvania.emojiremove.EmojiRemove;
import com.garvania.garvania.video.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * The launcher's video grid and its jobs: show, download, share link, share video, open.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    private static final String BUNNY_URL = "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4";
    /**
     * Expected last path segment of row 0's download destination; a file with this name in
     * Downloads makes the download be skipped.
     */
    private static final String BUNNY_FILE = "Big Buck Bunny   bgm.mp4";

    private File downloads;
    private FirstActivity activity;
    private RecyclerView grid;
    /**
     * Request ids are taken as 0, 1 and so on, in the order the app enqueues them.
     */
    private ShadowDownloadManager downloadManager;

    @Before
    public void setUp() throws Exception {
        downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // As on a device, Downloads is in external storage; FileProvider's cache holds older roots.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // The cache is a private static field, read by reflection and emptied so that later
        // content URIs are built against the storage root set above.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        grid = activity.findViewById(R.id.recyclerViewVideo);
        downloadManager = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** Binds a row through the grid's adapter, as the grid does. */
    private View row(int position) {
        // A fresh holder is created and bound, so rows beyond the laid-out area, such as 10 and
        // 11, can be checked; its views are never attached to the grid.
        RecyclerView.Adapter adapter = grid.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void complete(long id, int status) {
        // The status is set before the broadcast, since the app tells success from failure by it
        // when the completion arrives.
        shadowOf(downloadManager.getRequest(id)).setStatus(status);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Runs the receiver and any work it posts on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void shareVideo(int position) {
        row(position).findViewById(R.id.btnShare).performClick();
        // Picks the video option in the share dialog that the row's share button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.linearShareVideo).performClick();
    }

    /** The receiving app gets a content URI that it can open. */
    private void assertVideoSent(String name) throws Exception {
        // Consumes the next started intent, so each call checks one send.
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(name, stream.getLastPathSegment());
    }

    @Test
    public void launcherShowsTheDataFileVideosAndOpensTheHub() {
        // All twelve entries of the data file are bound, and the title is shown with its emoji
        // kept.
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals("Big Buck Bunny 🐰 #bgm", text(grid.getLayoutManager().findViewByPosition(0), R.id.txtVideoTitle));

        activity.findViewById(R.id.btnVideo).performClick();
        assertEquals(VideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowsShowPrettyCountsAndEveryTenthRowIsAnAd() {
        View row = row(1);
        assertEquals("Elephants Dream", text(row, R.id.txtVideoTitle));
        // Counts are shortened, and the view count gets a " view" suffix.
        assertEquals("1.2M view", text(row, R.id.txtVideoview));
        assertEquals("20.5k", text(row, R.id.txtDownloads));
        assertEquals("3.1k", text(row, R.id.txtShare));

        // Position 10 holds an ad container with one child; position 11 binds a video title again.
        ViewGroup adContainer = row(10).findViewById(R.id.native_ad_container);
        assertEquals(1, adContainer.getChildCount());
        assertEquals("Volkswagen GTI Review", text(row(11), R.id.txtVideoTitle));
    }

    @Test
    public void prettyCountKeepsSmallNumbersAndShortensThousandsAndMillions() {
        SerachGridViewAdapterVideo adapter = (SerachGridViewAdapterVideo) grid.getAdapter();
        // Below 1000 the number is unchanged; 1500 gives 1.5k and 1234567 gives 1.2M, one decimal
        // each.
        assertEquals("999", adapter.prettyCount(999));
        assertEquals("1.5k", adapter.prettyCount(1500));
        assertEquals("1.2M", adapter.prettyCount(1234567));
    }

    @Test
    public void removeEmojiKeepsLettersSpacesAndPunctuation() {
        // The emoji goes but the spaces on both sides stay, leaving two spaces. In the second
        // string, the skin-tone and variation-selector code points go along with their emoji.
        assertEquals("/Big Buck Bunny  #bgm", EmojiRemove.removeEmoji("/Big Buck Bunny 🐰 #bgm"));
        assertEquals("Fun ", EmojiRemove.removeEmoji("Fun 👍🏽❤️"));
    }

    @Test
    public void downloadEnqueuesTheVideoAndReportsCompletion() {
        row(0).findViewById(R.id.btnDownload).performClick();
        assertTrue(ShadowToast.showedToast("Downloading start.."));
        // The request must use the row's video URL and the file name derived from its title.
        DownloadManager.Request request = downloadManager.getRequest(0);
        assertEquals(BUNNY_URL, shadowOf(request).getUri().toString());
        assertEquals(BUNNY_FILE, shadowOf(request).getDestination().getLastPathSegment());

        complete(0, DownloadManager.STATUS_SUCCESSFUL);
        assertTrue(ShadowToast.showedToast("Download Complete"));
    }

    @Test
    public void downloadReportsFailureAndSkipsAPresentFile() throws Exception {
        row(0).findViewById(R.id.btnDownload).performClick();
        complete(0, DownloadManager.STATUS_FAILED);
        assertTrue(ShadowToast.showedToast("Download Failed"));

        // With the file present, the second click is refused before enqueueing, so the count stays
        // at the one failed request.
        new File(downloads, BUNNY_FILE).createNewFile();
        row(0).findViewById(R.id.btnDownload).performClick();
        assertTrue(ShadowToast.showedToast("Video is already Downloaded."));
        assertEquals(1, downloadManager.getRequestCount());
    }

    @Test
    public void shareLinkSendsAShortLink() {
        row(0).findViewById(R.id.btnShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearShareLink).performClick();
        // The latest dialog is the progress dialog shown while the link is made.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // Idling lets the link request finish, which dismisses the progress dialog and starts the
        // text share.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The text must be a single short link of the expected form.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).matches("https://links\\.example/\\w+"));
    }

    @Test
    public void shareVideoSendsAPresentFile() throws Exception {
        // The file already exists, so the share goes straight out without a download.
        new File(downloads, "Elephants Dream.mp4").createNewFile();
        shareVideo(1);
        assertVideoSent("Elephants Dream.mp4");
        assertEquals(0, downloadManager.getRequestCount());
    }

    @Test
    public void shareVideoDownloadsAnAbsentFileThenSendsIt() throws Exception {
        shareVideo(1);
        assertTrue(ShadowToast.showedToast("Sharing Start.."));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals(1, downloadManager.getRequestCount());

        // The shadow manager writes no file, so the test creates it before reporting success.
        new File(downloads, "Elephants Dream.mp4").createNewFile();
        complete(0, DownloadManager.STATUS_SUCCESSFUL);
        assertFalse(progress.isShowing());
        assertVideoSent("Elephants Dream.mp4");
    }

    @Test
    public void eachDownloadKeepsItsOwnRowAndShareChoice() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A plain download of row 0 runs alongside the shares below.
        row(0).findViewById(R.id.btnDownload).performClick();
        new File(downloads, "Elephants Dream.mp4").createNewFile();
        shareVideo(1);
        assertVideoSent("Elephants Dream.mp4");
        // Completing row 0's plain download must not start a share.
        complete(0, DownloadManager.STATUS_SUCCESSFUL);
        assertTrue(ShadowToast.showedToast("Download Complete"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Row 2's share has no file, so it enqueues request 1; row 3's download then becomes
        // request 2.
        shareVideo(2);
        row(3).findViewById(R.id.btnDownload).performClick();
        new File(downloads, "For Bigger Blazes .mp4").createNewFile();
        // Finishing request 1 sends row 2's file even though row 3's download was queued later,
        // and it starts nothing more.
        complete(1, DownloadManager.STATUS_SUCCESSFUL);
        assertVideoSent("For Bigger Blazes .mp4");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cardOpensThePlayerWithTheVideo() {
        row(0).findViewById(R.id.cardViewVideo).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        // The player is built from the exact intent the card sent.
        MainActivity player = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        assertEquals("Big Buck Bunny 🐰 #bgm", ((TextView) player.findViewById(R.id.txtVideoName)).getText().toString());
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView));
        assertEquals(BUNNY_URL, video.getVideoURIString());
        // The view is expected to hold the row's URL and to be started.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
