/*
 * Interface through which other code reaches a demo screen's host activity and GL texture view,
 * and hands it lists of transfer and filter items.
 */
package com.garvania.garvania.video;

import android.app.Activity;

import com.garvania.garvania.video.widget.FilterItem;
import com.garvania.garvania.video.widget.TransferItem;
import com.hw.photomovie.render.GLTextureView;

import java.util.List;

public interface IDemoView {
    Activity getActivity();

    GLTextureView getGLView();

    void setTransfers(List<TransferItem> items);

    void setFilters(List<FilterItem> items);
}
