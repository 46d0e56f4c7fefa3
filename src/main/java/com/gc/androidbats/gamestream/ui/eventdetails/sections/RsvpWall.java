/*
 * Drives an overlay that blocks RSVP details until the user has access, with a state type of three
 * singletons: hidden, request membership and pending. setState stores the state and redraws at
 * once, changing the overlay's visibility and the status button's text, color and icon. A click on
 * the status button reads the current state and, for a visible state, publishes a matching action
 * through a relay that callers read as an observable. The description text is styled once at
 * construction, with a bold span applied to its tagged part.
 */
package com.gc.androidbats.gamestream.ui.eventdetails.sections;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.resources.ResourceIds;

import app.util.SpanHelper;

import com.gc.android.R;
import com.gc.androidbats.application.TypefaceExtensionsKt;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsAction;
import com.gc.androidbats.shared.ui.CustomTypefaceSpan;

import com.jakewharton.rxrelay.PublishRelay;

import kotlin.NoWhenBranchMatchedException;

import rx.Observable;

public final class RsvpWall {
    private final CustomTypefaceSpan boldSpan;
    private final TextView button;
    /**
     * A PublishRelay sends each action only to subscribers present at that moment and never ends
     * with an error, so button clicks cannot end the stream.
     */
    private final PublishRelay<EventDetailsAction> actionsRelay;
    private final Observable<EventDetailsAction> eventsMonitor;
    private final RelativeLayout wall;
    /**
     * Starts as HiddenState and is changed only through setState, so it always matches the last
     * render.
     */
    private RsvpWallState state;

    public final Observable<EventDetailsAction> getEventsMonitor() {
        return this.eventsMonitor;
    }

    public final RsvpWallState getState() {
        return this.state;
    }

    /**
     * Redraws even when the value is unchanged, so setting the same state again simply reapplies
     * its styling.
     */
    public final void setState(RsvpWallState value) {
        this.state = value;
        this.render();
    }

    /**
     * States are compared by identity with their singletons; any other value, including null,
     * throws NoWhenBranchMatchedException.
     */
    private final void render() {
        RsvpWallState current = this.state;
        if (current == RsvpWallState.HiddenState.INSTANCE) {
            RelativeLayout wall = this.wall;
            // Hiding only changes visibility and leaves the last text, color and icon in place for
            // the next visible state.
            wall.setVisibility(8);
        } else if (current == RsvpWallState.RequestMembershipState.INSTANCE) {
            RelativeLayout wall = this.wall;
            wall.setVisibility(0);
            TextView button = this.button;
            RelativeLayout container = this.wall;
            button.setText(container.getContext().getString(R.string.request_membership));
            button = this.button;
            container = this.wall;
            int fillColor = ContextCompat.getColor(container.getContext(), R.color.blue);
            button.setTextColor(fillColor);
            // Clears any icon left by the pending state, so switching from pending to request
            // membership does not keep the warning icon.
            this.button.setCompoundDrawables(null, null, null, null);
        } else if (current == RsvpWallState.PendingState.INSTANCE) {
            int yellow = ContextCompat.getColor(this.wall.getContext(), R.color.yellow);
            this.button.setText(this.wall.getContext().getString(R.string.membership_pending));
            this.button.setTextColor(yellow);
            // If the drawable cannot be loaded, the yellow text is still applied but no icon is
            // set.
            Drawable icon = this.button.getContext().getDrawable(R.drawable.ic_error_black_24dp);
            if (icon != null) {
                icon.setTint(yellow);
                this.button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            }

            this.wall.setVisibility(0);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public RsvpWall(View view) {
        Context context = view.getContext();
        Typeface typeface = TypefaceExtensionsKt.loadBoldTypeface(context);
        this.boldSpan = new CustomTypefaceSpan(typeface);
        this.actionsRelay = PublishRelay.create();
        TextView descriptionView = (TextView) view.findViewById(ResourceIds.rsvp_wall_description);
        String description = view.getContext().getString(R.string.rsvp_wall_description);
        // Text inside the "b" tag gets the bold typeface
        descriptionView.setText(SpanHelper.applySpan(description, "b", this.boldSpan));
        TextView statusButton = (TextView) view.findViewById(ResourceIds.rsvp_wall_status_btn);
        // Request membership publishes PracticeAction and pending publishes InviteAction; in the
        // hidden state a click publishes nothing.
        statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                RsvpWallState current = RsvpWall.this.getState();
                EventDetailsAction action;
                if (current == RsvpWallState.RequestMembershipState.INSTANCE) {
                    action = EventDetailsAction.PracticeAction.INSTANCE;
                } else {
                    if (current != RsvpWallState.PendingState.INSTANCE) {
                        return;
                    }
                    action = EventDetailsAction.InviteAction.INSTANCE;
                }
                RsvpWall.this.actionsRelay.call(action);
            }
        });
        this.button = statusButton;
        // Only the read side of the relay is exposed, so outside code can subscribe but cannot
        // push actions.
        this.eventsMonitor = this.actionsRelay.asObservable();
        this.wall = (RelativeLayout) view.findViewById(ResourceIds.event_details_section_rsvp_wall);
        // Set directly without render, so the wall keeps its layout-defined visibility until the
        // first setState call.
        this.state = RsvpWallState.HiddenState.INSTANCE;
    }

    /**
     * The private constructor means only the nested singleton classes can extend this type, so
     * render and the click handler treat these three instances as the complete set of states.
     */
    public abstract static class RsvpWallState {
        private RsvpWallState() {
        }

        public static final class PendingState extends RsvpWallState {
            public static final PendingState INSTANCE = new PendingState();

            private PendingState() {
                super();
            }
        }

        public static final class RequestMembershipState extends RsvpWallState {
            public static final RequestMembershipState INSTANCE = new RequestMembershipState();

            private RequestMembershipState() {
                super();
            }
        }

        public static final class HiddenState extends RsvpWallState {
            public static final HiddenState INSTANCE = new HiddenState();

            private HiddenState() {
                super();
            }
        }
    }
}
