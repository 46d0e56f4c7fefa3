/*
 * Shows or hides a share button based on the event type and exposes its clicks as ResetAction
 * items. set decides visibility from the state alone, and get binds clicks through ShareMapper.
 */
package com.gc.androidbats.gamestream.ui.eventdetails.sections;

import android.view.View;
import android.widget.Button;

import app.resources.ResourceIds;

import com.gc.androidbats.gamestream.ui.eventdetails.EventDetails;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsAction;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsSection;

import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;

public final class ShareSection implements EventDetailsSection {
    private final Button shareButton;
    private final View root;

    @Override
    public Observable<EventDetailsAction> get() {
        // Each call binds a new click observable to the button, so each subscriber gets its own
        // binding.
        Observable<EventDetailsAction> map = RxView.clicks(this.shareButton).map(ShareMapper.INSTANCE);
        return map;
    }

    @Override
    public void set(EventDetails state) {
        // A null state gives a null type, which is not PRACTICE, so the section is shown (0 is
        // VISIBLE) rather than hidden (8 is GONE).
        EventDetails.GamePhase type = state != null ? state.getType() : null;
        View view = this.root;
        // Practices cannot be shared
        view.setVisibility(type != EventDetails.GamePhase.PRACTICE ? 0 : 8);
    }

    public ShareSection(View root) {
        this.root = root;
        this.shareButton = (Button) this.root.findViewById(ResourceIds.btn_share_game);
    }
}
