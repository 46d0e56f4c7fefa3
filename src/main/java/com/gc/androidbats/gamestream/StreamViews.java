/*
 * Creates one instance of each game stream tab for a context and decides which tabs to show for a
 * given view state. ViewState has two nested forms: the Empty singleton and HasStream, which
 * carries a recap flag. getViewsFor maps Empty to the event details tab alone. It maps HasStream
 * to recap, play-by-play, box score and details, with live put first only when no recap is
 * available.
 */
package com.gc.androidbats.gamestream;

import android.content.Context;

import com.gc.androidbats.gamestream.tabs.Tab;
import com.gc.androidbats.gamestream.ui.boxscore.BoxScoreView;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsView;
import com.gc.androidbats.gamestream.ui.live.LiveView;
import com.gc.androidbats.gamestream.ui.playbyplay.PlayByPlayView;
import com.gc.androidbats.gamestream.ui.recap.RecapView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StreamViews {


    private final LiveView liveView;
    private final RecapView recapView;
    private final PlayByPlayView playByPlayView;
    private final BoxScoreView boxScoreView;
    private final EventDetailsView eventDetailsView;

    public StreamViews(Context context) {
        super();
        this.liveView = new LiveView(context);
        this.recapView = new RecapView(context);
        this.playByPlayView = new PlayByPlayView(context);
        this.boxScoreView = new BoxScoreView(context);
        this.eventDetailsView = new EventDetailsView(context, null, 2, null);
    }

    public final LiveView getLiveView() {
        return this.liveView;
    }

    public final RecapView getRecapView() {
        return this.recapView;
    }

    public final PlayByPlayView getPlayByPlayView() {
        return this.playByPlayView;
    }

    public final BoxScoreView getBoxScoreView() {
        return this.boxScoreView;
    }

    public final EventDetailsView getEventDetailsView() {
        return this.eventDetailsView;
    }

    /**
     * Builds a new list on each call, in a fixed order with live first and event details last.
     */
    public final List<Tab> getAllViews() {
        return CollectionsKt.listOf(new Tab[]{this.liveView, this.recapView, this.playByPlayView, this.boxScoreView, this.eventDetailsView});
    }

    /**
     * For example, HasStream(false) gives live, recap, play-by-play, box score and details.
     * HasStream(true) gives the same without live, and Empty gives details alone. Any other state
     * throws NoWhenBranchMatchedException.
     */
    public final List<Tab> getViewsFor(ViewState state) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        // Empty is a singleton, so an equality check against INSTANCE is enough to match it.
        if (Intrinsics.areEqual(state, ViewState.Empty.INSTANCE)) {
            return CollectionsKt.listOf(this.eventDetailsView);
        } else if (state instanceof ViewState.HasStream) {
            List<Tab> sections = CollectionsKt.mutableListOf(new Tab[]{this.recapView, this.playByPlayView, this.boxScoreView, this.eventDetailsView});
            if (!((ViewState.HasStream)state).isRecapAvailable())
                sections.add(0, this.liveView);
            return sections;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Base of the states getViewsFor switches on; its no-argument constructor is private.
     */
    public static abstract class ViewState {
        private ViewState() {
        }

        public ViewState(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public static final class Empty extends ViewState {
            /**
             * The one Empty instance, created in the static initializer below.
             */
            public static final Empty INSTANCE;

            private Empty() {
                super((DefaultConstructorMarker) null);
            }

            static {
                Empty empty = new Empty();
                INSTANCE = empty;
            }
        }

        public static final class HasStream extends ViewState {
            private final boolean hasRecap;

            public HasStream(boolean hasRecap) {
                super((DefaultConstructorMarker) null);
                this.hasRecap = hasRecap;
            }

            public final boolean isRecapAvailable() {
                return this.hasRecap;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof HasStream) {
                        HasStream that = (HasStream) other;
                        if (this.hasRecap == that.hasRecap) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public int hashCode() {
                boolean recap = this.hasRecap;
                if (recap) {
                    recap = true;
                }

                int result = recap ? 1 : 0;
                return result;
            }

            @Override
            public String toString() {
                return "HasStream(hasRecap=" + this.hasRecap + ")";
            }
        }
    }
}
