/*
 * Exposes RecyclerView's protected instance-state save and restore as public methods, so callers
 * can capture a list's state and reapply it outside the normal view lifecycle. The shorter
 * constructors pass null attributes and a default style of 0 to the full one.
 */
package com.gc.androidbats.shared.ui;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class RestorableRecyclerView extends RecyclerView {
    public RestorableRecyclerView(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    public RestorableRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RestorableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void restoreState(Parcelable state) {
        this.onRestoreInstanceState(state);
    }

    public final Parcelable saveState() {
        return this.onSaveInstanceState();
    }
}
