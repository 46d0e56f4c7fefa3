/*
 * Bottom sheet asking whether to replace the current batter, who is on a base, or skip. The batter
 * and base travel through the fragment arguments, are restored in onCreate, and are written into
 * the title and replace label in onCreateView. Tapping replace or skip emits the matching
 * ReplacementMode as the sheet's result and closes it.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.shared.ui.widget.RxBottomSheetDialog;
import com.gc.sabertooth.baseball.models.enums.Base;

import org.parceler.Parcels;

import app.util.StringUtils;
import f.d.a.h.z0.snowplow.SnowplowEvent;
import f.d.a.h.z0.snowplow.SnowplowTracker;

/**
 * Bottom sheet shown when the current batter is on base.
 */
public class CurrentBatterOnBaseBottomSheetDialogFragment extends RxBottomSheetDialog<ReplacementMode> {

    /**
     * Class.toString gives "class " plus the fully qualified name, so this tag differs from the
     * simple-name tags of the other dialogs.
     */
    public static final String TAG = CurrentBatterOnBaseBottomSheetDialogFragment.class.toString();

    TextView title;
    TextView replace;

    private static final String ARG_BATTER = "ARG_BATTER";
    private static final String ARG_BASE = "ARG_BASE";
    private UIPlayer batter;
    private Base base;

    /**
     * The batter is wrapped with Parceler and the base is stored as its int, so both survive
     * fragment recreation through the arguments.
     */
    public static CurrentBatterOnBaseBottomSheetDialogFragment newInstance(UIPlayer batter, Base base) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_BATTER, Parcels.wrap(batter));
        args.putInt(ARG_BASE, base.toInt());
        CurrentBatterOnBaseBottomSheetDialogFragment result = new CurrentBatterOnBaseBottomSheetDialogFragment();
        result.setArguments(args);
        return result;
    }

    /**
     * Protected so a subclass can supply the event that onCreate hands to the tracker; this class
     * returns none.
     */
    protected SnowplowEvent buildComponent() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        batter = Parcels.unwrap(getArguments().getParcelable(ARG_BATTER));
        // Base.fromInt reverses the toInt used in newInstance.
        base = Base.fromInt(getArguments().getInt(ARG_BASE));
        SnowplowTracker.fromContext(getContext()).track(buildComponent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_current_batter_on_base, container, false);
        ButterKnife.bind(this, root);

        // Base number followed by the string StringUtils.getResourceString returns for that same
        // number.
        String baseName = base.toInt() + StringUtils.getResourceString(getContext(), base.toInt());
        title.setText(getString(R.string.current_batter_on_base_title, batter.firstDotLastCommaNumber(), baseName));
        replace.setText(getString(R.string.replace_current_batter, batter.firstDotLastCommaNumber()));

        return root;
    }

    /**
     * Called from the replace label's click; the result is emitted before the sheet is dismissed.
     */
    public void completeWithReplace() {
        emitResult(ReplacementMode.REPLACE);
        dismiss();
    }

    /**
     * Called from the skip view's click, in the same emit-then-dismiss order.
     */
    public void completeWithSkip() {
        emitResult(ReplacementMode.SKIP);
        dismiss();
    }

}
