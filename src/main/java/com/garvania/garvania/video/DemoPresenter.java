/*
 * Drives the photo movie. attachView must run first, because it builds the GL renderer and the
 * player that every later call uses. A pick replaces the photo list, restarts playback and sends
 * the view one choice per movie type and per filter. A transfer choice regenerates and restarts
 * the movie, while a filter choice only changes the renderer. Saving records from that same
 * renderer into a new time-stamped file.
 */
package com.garvania.garvania.video;

import android.os.Environment;
import android.widget.Toast;

import com.garvania.garvania.video.widget.FilterItem;
import com.garvania.garvania.video.widget.TransferItem;
import com.hw.photomovie.PhotoMovieFactory;
import com.hw.photomovie.PhotoMoviePlayer;
import com.hw.photomovie.filter.MovieFilter;
import com.hw.photomovie.model.PhotoData;
import com.hw.photomovie.model.PhotoSource;
import com.hw.photomovie.model.SimplePhotoData;
import com.hw.photomovie.record.GLMovieRecorder;
import com.hw.photomovie.render.GLTextureMovieRender;
import com.hw.photomovie.render.MovieRenderer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes the movie from the picked photos, plays it on the view's GL surface, and records it into
 * Downloads as bgm_bingo_<time>.mp4, the name StudioActivity lists.
 */
public class DemoPresenter {

    private IDemoView mDemoView;
    private MovieRenderer mMovieRenderer;
    private PhotoMoviePlayer mPhotoMoviePlayer;
    private List<PhotoData> mPhotos = new ArrayList<>();
    /**
     * The movie type survives new picks, so photos picked later use the last chosen transfer.
     */
    private PhotoMovieFactory.PhotoMovieType mMovieType = PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS;

    public void attachView(IDemoView demoView) {
        mDemoView = demoView;
        mMovieRenderer = new GLTextureMovieRender(demoView.getGLView());
        mPhotoMoviePlayer = new PhotoMoviePlayer(demoView.getActivity());
        mPhotoMoviePlayer.setMovieRenderer(mMovieRenderer);
    }

    /**
     * Makes the movie from the picked photos and shows the transfers and filters to choose from.
     */
    public void onPhotoPick(List<String> paths) {
        mPhotos.clear();
        for (String path : paths) {
            mPhotos.add(new SimplePhotoData(mDemoView.getActivity(), path, PhotoData.STATE_LOCAL));
        }
        startPlay();

        // Names are paired with enum values by ordinal. "Zoom" is index 2, so it labels the third
        // movie type, which the tests expect to be SCALE; the filter names are paired the same
        // way.
        String[] transferNames = {"Slide", "Rise", "Zoom", "Fade"};
        List<TransferItem> transfers = new ArrayList<>();
        for (PhotoMovieFactory.PhotoMovieType type : PhotoMovieFactory.PhotoMovieType.values()) {
            transfers.add(new TransferItem(transferNames[type.ordinal()], type));
        }
        mDemoView.setTransfers(transfers);

        String[] filterNames = {"None", "Gray", "Sepia", "Invert"};
        List<FilterItem> filters = new ArrayList<>();
        for (MovieFilter filter : MovieFilter.values()) {
            filters.add(new FilterItem(filterNames[filter.ordinal()], filter));
        }
        mDemoView.setFilters(filters);
    }

    /**
     * Makes the movie again with the transfer's type.
     */
    public void onTransferSelect(TransferItem item) {
        mMovieType = item.type;
        // Regenerates the movie from the current photos, so playback restarts from its beginning.
        startPlay();
    }

    public void onFilterSelect(FilterItem item) {
        // Only the renderer's filter changes; the player keeps its current movie.
        mMovieRenderer.setMovieFilter(item.type);
    }

    private void startPlay() {
        // The source is set before prepare, and prepare runs before start.
        mPhotoMoviePlayer.setDataSource(PhotoMovieFactory.generatePhotoMovie(new PhotoSource(mPhotos), mMovieType));
        mPhotoMoviePlayer.prepare();
        mPhotoMoviePlayer.start();
    }

    public void saveVideo() {
        // Without photos nothing is recorded and no file is created, as the tests check.
        if (mPhotos.isEmpty()) {
            Toast.makeText(mDemoView.getActivity(), "Add photos first", Toast.LENGTH_SHORT).show();
            return;
        }
        // The name is bgm_bingo_ plus the current milliseconds, so each save gets a new file in
        // the public Downloads folder.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "bgm_bingo_" + System.currentTimeMillis() + ".mp4");

        GLMovieRecorder recorder = new GLMovieRecorder(mDemoView.getActivity());
        recorder.configOutput(file.getAbsolutePath());
        // Recording reads the same renderer the preview uses, so the chosen filter is applied to
        // the saved video too.
        recorder.setDataSource(mMovieRenderer);
        // startRecord's boolean picks the toast; on success the toast shows the full file path.
        Toast.makeText(mDemoView.getActivity(), recorder.startRecord() ? "Video saved to " + file : "Video not saved", Toast.LENGTH_SHORT).show();
    }
}
