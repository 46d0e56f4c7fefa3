/*
 * Builds and binds one row of the opponent search list entirely in code. Companion.create makes a
 * padded vertical row with touch feedback, and the holder adds a title and a subtitle view to it.
 * bind records the position, cancels any earlier load and asks the OpponentTeamLoader for the
 * team. The loader may first call showLoading, and its result reaches showTeam. The position field
 * is shared by bind, the load callback and the click listener, so results for an older position
 * and taps on a row that was never bound are dropped.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.CustomTypefaceSpan;
import com.gc.androidbats.shared.ui.components.ListComponent;

import app.util.Cancelable;
import app.util.SpanHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One opponent team row (title, then locality / subtitle / admins). The row's element is the
 * team's position; the team itself comes from an {@link OpponentTeamLoader}, which may hand it over
 * at once or load it first (the row shows a placeholder meanwhile). A tap reports the position.
 */
public final class OpponentTeamViewHolder extends ListComponent.ViewHolder<Integer> {
    /**
     * The constructor is private, so holders are only made through this instance's create.
     */
    public static final Companion Companion = new Companion();

    private final OpponentTeamLoader loader;
    private final TitleHighlight highlight;
    private final TextView titleView;
    private final TextView subtitleView;
    /**
     * The load started by the latest bind; it is null before the first bind.
     */
    private Cancelable pendingLoad;
    /**
     * Stays NO_POSITION until the first bind, and the click listener ignores taps while it does.
     */
    private int position = RecyclerView.NO_POSITION;

    /**
     * Supplies the team at a position: calls onTeamReady (at once or after loading, in which case
     * onTeamLoading is called first). The returned Cancelable drops a load still running.
     */
    public interface OpponentTeamLoader {
        Cancelable load(int position, Function0<Unit> onTeamLoading,
                Function1<? super OpponentSearchContract.Team, Unit> onTeamReady);
    }

    /**
     * The search words to set in the given span inside team titles.
     */
    public static final class TitleHighlight {
        /**
         * Not final so that setWords can swap the list; every holder sharing this instance uses
         * the new words at its next bind, while rows already on screen keep their old highlight
         * until they are rebound.
         */
        private List<String> words;
        private final CustomTypefaceSpan span;

        public TitleHighlight(List<String> words, CustomTypefaceSpan span) {
            this.words = words;
            this.span = span;
        }

        public List<String> getWords() {
            return words;
        }

        /**
         * Rows bound afterwards highlight the new words.
         */
        public void setWords(List<String> words) {
            this.words = words;
        }

        public CustomTypefaceSpan getSpan() {
            return span;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * @param highlight null shows titles without highlighting
         */
        public ListComponent.ViewHolder<Integer> create(ViewGroup parent, OpponentTeamLoader loader,
                TitleHighlight highlight, Function1<Integer, Unit> onClick) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            // Converts 16 dp to pixels for the current density, e.g. 32 px at density 2, so the
            // vertical padding below is 16 px.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    parent.getResources().getDisplayMetrics());
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TypedValue background = new TypedValue();
            // Resolves the theme's selectable item background so the row shows touch feedback;
            // resolveRefs true makes resourceId usable.
            parent.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true);
            row.setBackgroundResource(background.resourceId);
            return new OpponentTeamViewHolder(row, loader, highlight, onClick);
        }
    }

    private OpponentTeamViewHolder(LinearLayout row, OpponentTeamLoader loader, TitleHighlight highlight,
            Function1<Integer, Unit> onClick) {
        super(row);
        this.loader = loader;
        this.highlight = highlight;
        titleView = new TextView(row.getContext());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(row.getResources().getColor(R.color.off_black));
        subtitleView = new TextView(row.getContext());
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        subtitleView.setTextColor(row.getResources().getColor(R.color.cool_gray_dark));
        row.addView(titleView);
        row.addView(subtitleView);
        // Reads position at tap time rather than capturing it, so the one listener always reports
        // the position the holder is bound to now.
        row.setOnClickListener(v -> {
            if (position != RecyclerView.NO_POSITION) {
                onClick.invoke(position);
            }
        });
    }

    @Override
    public void bind(Integer element) {
        // A recycled row stops waiting for the team it showed before.
        if (pendingLoad != null) {
            pendingLoad.cancel();
            pendingLoad = null;
        }
        // Set before load is called because the loader may call onTeamReady synchronously inside
        // load, and that callback compares against this field.
        position = element;
        // Captured copy for the callback: a rebind changes the field but not this value, which is
        // how stale teams are recognised.
        final int boundPosition = element;
        // Assigned only after load returns, so a team delivered synchronously has already been
        // shown by then.
        pendingLoad = loader.load(boundPosition, () -> {
            showLoading();
            return Unit.INSTANCE;
        }, team -> {
            // Ignores a team that arrives after the row was bound to another position.
            if (position == boundPosition) {
                showTeam(team);
            }
            return Unit.INSTANCE;
        });
    }

    private void showLoading() {
        // The subtitle is cleared and hidden as well, so a recycled row never shows the previous
        // team's details under the placeholder.
        titleView.setText("\u2026");
        subtitleView.setText(null);
        subtitleView.setVisibility(View.GONE);
    }

    private void showTeam(OpponentSearchContract.Team team) {
        String title = team.getTitle();
        // With no TitleHighlight, the title is set as plain text.
        if (highlight != null) {
            titleView.setText(SpanHelper.highlight(title, highlight.getWords(), highlight.getSpan()));
        } else {
            titleView.setText(title);
        }
        StringBuilder subtitle = new StringBuilder();
        // Joins the non-blank parts in this fixed order with a dot separator. For example,
        // locality "North", a blank subtitle and admins "2 admins" give "North · 2 admins"; a part
        // that is only spaces counts as blank.
        for (String part : new String[]{team.getLocality(), team.getSubtitle(), team.getAdmins()}) {
            if (part != null && !part.trim().isEmpty()) {
                if (subtitle.length() > 0) {
                    subtitle.append(" \u00b7 ");
                }
                subtitle.append(part);
            }
        }
        subtitleView.setText(subtitle);
        // Hidden when every part is null or blank, so the row doesn't keep an empty second line.
        subtitleView.setVisibility(subtitle.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
