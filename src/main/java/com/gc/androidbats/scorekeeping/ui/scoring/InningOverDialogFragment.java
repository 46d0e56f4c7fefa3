/*
 * Dialog shown when a half inning ends, asking whether to advance. onViewCreated reads an
 * InningOverInfo from the arguments and fills a title and three sections: home team, away team
 * with top-half stats, and who is due up next. A section whose text is null is hidden. onAdvance
 * emits true and onCancel emits false before dismissing, and neither back press nor an outside tap
 * closes the dialog. onResume fixes the window width, and refresh redraws only the title.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.base.RefreshableFragment;
import com.gc.androidbats.scorekeeping.ui.model.InningOverInfo;
import com.gc.androidbats.scorekeeping.ui.model.InningOverStats;
import com.gc.androidbats.shared.ui.widget.RxDialogFragment;
import com.gc.sabertooth.baseball.models.enums.InningHalf;

import org.parceler.Parcels;

import app.util.StringUtils;

import java.util.List;

public class InningOverDialogFragment extends RxDialogFragment<Boolean> implements RefreshableFragment {

    public static final String TAG = InningOverDialogFragment.class.getSimpleName();
    TextView inningOver;
    TextView homeHeader;
    TextView homeInfo;
    TextView awayHeader;
    TextView awayInfo;
    TextView nextInningHeader;
    TextView nextInningInfo;
    Button cancel;
    Button accept;
    /**
     * Built from TAG, so the key also carries the class's simple name.
     */
    public static final String INNING_INFO_ARG_KEY = TAG + "ARGUMENT_INNING_INFO";
    private InningOverInfo inningInfo;

    private String dueUpText(String teamName) {
        return getString(R.string.due_up, teamName);
    }

    /**
     * Fills inning_over_stats with runs, hits, errors and pitches, in that order.
     */
    private String statsText(InningOverStats stats) {
        return getString(R.string.inning_over_stats, stats.runs, stats.hits, stats.errors, stats.pitches);
    }

    /**
     * Use this to create a new instance of the Inning Over dialog box
     * @param info the InningOverInfo to alert the user to
     * @return a new instance of the InningOverDialogFragment
     */
    public static InningOverDialogFragment newInstance(InningOverInfo info) {
        Bundle b = new Bundle();
        b.putParcelable(INNING_INFO_ARG_KEY, Parcels.wrap(info));
        InningOverDialogFragment frag = new InningOverDialogFragment();
        frag.setArguments(b);
        return frag;
    }

    private String awayTeamNameText() {
        return inningInfo.awayTeamName;
    }

    private String topHalfStatsText() {
        return statsText(inningInfo.topHalfStats);
    }

    /**
     * After a bottom half the header is just the home team's name. After any other half the home
     * team bats next, so its name goes into the due-up text.
     */
    private String homeTeamHeaderText() {
        String result = inningInfo.homeTeamName;
        if (inningInfo.completedHalfInning.half != InningHalf.BOTTOM) {
            result = dueUpText(result);
        }
        return result;
    }

    /**
     * After a bottom half this gives the bottom-half stats. Otherwise it joins the upcoming names,
     * e.g. "A, B, C", and returns null only when that list is null, which hides the home section.
     */
    private String homeInfoText() {
        String result;
        if (inningInfo.completedHalfInning.half == InningHalf.BOTTOM) {
            result = statsText(inningInfo.bottomHalfStats);
        } else {
            result = joinBatterNames(inningInfo.upcomingBatterNames);
        }
        return result;
    }

    /**
     * Example: a completed top of inning 3 gives the inning_middle text, a space, "3", then the
     * StringUtils string for 3. Any other half uses inning_end instead.
     */
    private String inningTitleText() {
        String result = "";
        result += inningInfo.completedHalfInning.half == InningHalf.TOP ? getString(R.string.inning_middle) : getString(R.string.inning_end);
        result += " ";
        result += inningInfo.completedHalfInning.inning;
        result += StringUtils.getResourceString(getContext(), inningInfo.completedHalfInning.inning);
        return result;
    }

    /**
     * Shown only after a half other than the top, when the away team is the one due up.
     */
    private String nextInningHeaderText() {
        return dueUpText(inningInfo.awayTeamName);
    }
    private String nextInningInfoText() {
        // After a top half the home section already lists the upcoming batters, so this section
        // appears only after another half, and only when names exist.
        if (inningInfo.upcomingBatterNames != null && inningInfo.completedHalfInning.half != InningHalf.TOP) {
            return joinBatterNames(inningInfo.upcomingBatterNames);
        }
        return null;
    }

    /**
     * Starts from a copy of the current window attributes so only the width changes. It needs the
     * dialog's window to exist, as it does by onResume.
     */
    private void sizeDialogWindow() {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getDialog().getWindow().getAttributes());
        lp.width = (int) getResources().getDimension(R.dimen.scorekeeping_inning_over_dialog_width);
        getDialog().getWindow().setAttributes(lp);
    }

    /**
     * A null list returns null, hiding its section; an empty list returns "". Null names become
     * the upcoming_batter_not_set text, so ["A", null, "C"] gives "A, " then that text, then ",
     * C".
     */
    private String joinBatterNames(List<String> batterNames) {
        if (batterNames == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        for (String name : batterNames) {
            // Adds a separator before every name but the first.
            if (result.length() != 0) {
                result.append(", ");
            }
            if (name == null) {
                name = getString(R.string.upcoming_batter_not_set);
            }
            result.append(name);
        }
        return result.toString();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // setCancelable(false) blocks the back press and setCanceledOnTouchOutside(false) blocks
        // outside taps, so only the two buttons close the dialog.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Emits the result before dismissing; getDialog must still be non-null here.
     */
    public void onAdvance() {
        emitResult(true);
        getDialog().dismiss();
    }
    public void onCancel() {
        emitResult(false);
        getDialog().dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; binding and filling happen later in onViewCreated.
        return inflater.inflate(R.layout.dialog_inning_over, null);
    }

    @Override
    public void onResume() {
        // Sets the width each time the dialog resumes, before the superclass runs.
        sizeDialogWindow();
        super.onResume();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Views must be bound before any setText below.
        ButterKnife.bind(this, v);
        // inningInfo is only set here, so refresh does nothing before this point.
        inningInfo = Parcels.unwrap(getArguments().getParcelable(INNING_INFO_ARG_KEY));
        inningOver.setText(inningTitleText());
        String homeText = homeInfoText();
        // A null text hides both the section's header and its body.
        if (homeText == null) {
            homeHeader.setVisibility(View.GONE);
            homeInfo.setVisibility(View.GONE);
        } else {
            homeHeader.setText(homeTeamHeaderText());
            homeInfo.setText(homeText);
        }
        String topText = topHalfStatsText();
        if (topText == null) {
            awayHeader.setVisibility(View.GONE);
            awayInfo.setVisibility(View.GONE);
        } else {
            awayHeader.setText(awayTeamNameText());
            awayInfo.setText(topText);
        }
        // Null after a top half or when no upcoming names exist, which hides the next-inning
        // section.
        String lastText = nextInningInfoText();
        if (lastText == null) {
            nextInningHeader.setVisibility(View.GONE);
            nextInningInfo.setVisibility(View.GONE);
        } else {
            nextInningHeader.setText(nextInningHeaderText());
            nextInningInfo.setText(lastText);
        }
    }

    /**
     * Reloads the title; before the view is bound there is nothing to reload.
     */
    @Override
    public void refresh() {
        if (inningOver != null && inningInfo != null) {
            inningOver.setText(inningTitleText());
        }
    }
}
