/*
 * Shows an upgrade prompt floater whose floating button opens an upsell dialog. A button click
 * logs an event and builds the dialog. The dialog's upgrade button logs a second event, dismisses
 * the dialog and then runs the listener from setOnLearnMoreClickedListener. The floater fades out
 * while the dialog shows and fades back when it is dismissed.
 */
package com.gc.androidbats.gamestream.ui.live.floaters;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import f.d.a.h.z0.snowplow.SnowplowTracker;
import app.analytics.schedule.RadioEvents;

public class UpgradeFloater extends InfoFloater {
    TextView prompt;
    Button learnMoreButton;
    FloatingActionButton radioUpsellButton;

    public UpgradeFloater(Context context, AttributeSet attrs) {
        super(context, attrs);

        title.setVisibility(GONE);
        separator.setVisibility(GONE);

        inflate(context, R.layout.partial_upgrade_floater, contentFrame);
        ButterKnife.bind(this);
    }

    /**
     * A new dialog is built on every click, capturing the listener passed in at that moment.
     */
    private void showUpsellDialog(OnClickListener clickListener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.title(R.string.get_more);
        builder.contentGravity(GravityEnum.START);
        builder.customView(R.layout.dialog_upsell, false);

        final MaterialDialog upsell = builder.build();
        // Dismiss runs before the caller's listener, so the dialog is already closing when that
        // listener acts.
        upsell.getCustomView().findViewById(R.id.btn_upsell_upgrade).setOnClickListener(v -> {
            SnowplowTracker.fromContext(getContext()).track(
                    RadioEvents.getSTART_TRIAL_FROM_FIELD_MODAL());
            upsell.dismiss();
            clickListener.onClick(v);
        });

        // The popup-enter animation is loaded only to reuse its duration, so both floater fades
        // take that same time.
        Animation alphaAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.popup_enter);
        long duration = alphaAnimation.getDuration();

        upsell.setOnDismissListener(d -> animate().alpha(1.0f).setDuration(duration));
        upsell.setOnShowListener(d -> animate().alpha(0.0f).setDuration(duration));

        upsell.getCustomView().findViewById(R.id.btn_upsell_not_now)
                .setOnClickListener(v -> upsell.dismiss());

        upsell.show();
    }

    @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Line count is known only after the text is laid out, so the check is posted. Past two
        // lines the prompt switches to the smaller body size, and nothing here sets it back.
        prompt.post(() -> {
            if (prompt.getLineCount() > 2) {
                prompt.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.text_small_body));
            }
        });
    }

    /**
     * This replaces any earlier click handler on the floating button. The listener itself runs
     * only after the user picks upgrade in the dialog.
     */
    public void setOnLearnMoreClickedListener(OnClickListener listener) {
        radioUpsellButton.setOnClickListener(v -> {
            SnowplowTracker.fromContext(getContext()).track(
                    RadioEvents.getRADIO_UPSELL_FROM_FIELD());

            showUpsellDialog(listener);
        });
    }
}
