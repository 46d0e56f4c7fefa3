/*
 * An image view built on the shared parent view class that shows, from construction on, the
 * drawable resource id it is given.
 */
package com.gc.androidbats.gamestream.ui.live.image;

import android.content.Context;

import com.gc.androidbats.shared.ui.FitWidthImageView;

public class LiveImageView extends FitWidthImageView {
    public LiveImageView(Context context, int vector) {
        super(context);
        applyImageResource(vector);
    }

    private void applyImageResource(int vector) {
        this.setImageResource(vector);
    }
}
