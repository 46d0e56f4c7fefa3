/*
 * Builds an Observable that shows a confirmation dialog when subscribed to, and turns the user's
 * answer into a DpFlexChoice.
 */
package com.gc.androidbats.scorekeeping.ui.lineup;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.model.DpFlexState;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Dialogs for DP/FLEX conflicts: both cannot bat at once, so the user either removes a batter or
 * backs out.
 */
public final class DpFlexDialogs {

    /**
     * This dialog never emits VALID. The value is there for callers that find the role can be set
     * without asking.
     */
    public enum DpFlexChoice {
        /** The role can be set as it is. */
        VALID,
        /** The role is set and the player leaves the batting order. */
        REMOVE_BATTER
    }

    private DpFlexDialogs() {
    }

    /**
     * Emits REMOVE_BATTER when confirmed, or a single null when the user backs out, then
     * completes.
     */
    public static Observable<DpFlexChoice> createRemoveDpFlexDialog(Context context, DpFlexState state) {
        // defer postpones building and showing the dialog until subscription, and each subscriber
        // gets its own dialog.
        return Observable.defer(() -> {
            // A PublishSubject delivers only what comes after subscription. That is enough here
            // because the subscriber is attached as soon as defer returns, before the user can
            // tap.
            PublishSubject<DpFlexChoice> result = PublishSubject.create();
            // FLEX uses the flex label, and every other state, including NEITHER, uses the dp
            // label.
            String role = context.getString(state == DpFlexState.FLEX ? R.string.flex : R.string.dp);
            new MaterialDialog.Builder(context)
                    .title(R.string.remove_batter_title)
                    .content(context.getString(R.string.remove_batter_content, role))
                    .positiveText(R.string.remove_batter)
                    .negativeText(R.string.cancel)
                    .onPositive((dialog, which) -> {
                        result.onNext(DpFlexChoice.REMOVE_BATTER);
                        result.onCompleted();
                    })
                    .onNegative((dialog, which) -> {
                        // Backing out emits null instead of a choice, and the caller has to handle
                        // it.
                        result.onNext(null);
                        result.onCompleted();
                    })
                    .cancelListener(dialog -> {
                        // Dismissing by back press or an outside tap is handled the same as the
                        // negative button.
                        result.onNext(null);
                        result.onCompleted();
                    })
                    .show();
            return result;
        });
    }
}
