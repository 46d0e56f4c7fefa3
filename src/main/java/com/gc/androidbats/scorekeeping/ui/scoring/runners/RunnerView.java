/*
 * A field widget for one runner that shows the name and number and can expand into confirmation
 * buttons: out and safe, plus back in the widest form. setViewMode maps a runner status to a
 * layout, an alpha and a disabled state. Taps on any button come out of one shared
 * ConfirmationResult stream, which also collapses the view. Widening near the right screen edge
 * shifts the view left, and collapsing adds the same shift back.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import app.util.ResourceUtils;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.widget.AutofitShadowTextView;
import com.jakewharton.rxbinding.view.RxView;

import me.grantland.widget.AutofitTextView;

import rx.Observable;

import timber.log.Timber;

public class RunnerView extends RelativeLayout {

    View background;
    AutofitShadowTextView runnerName;
    AutofitShadowTextView runnerNumber;

    ImageView runnerOut;
    AutofitTextView runnerOutLabel;
    ImageView runnerSafe;
    AutofitTextView runnerSafeLabel;
    ImageView runnerBack;
    AutofitTextView runnerBackLabel;

    /**
     * Built lazily on the first call to getConfirmationResult and reused after that.
     */
    Observable<ConfirmationResult> confirmationResult;
    /**
     * Only stored and returned here. Nothing in this class reads it.
     */
    private boolean offBase;
    private boolean disabled;
    private Runner player;
    private float solidAlpha;
    private float semiTransparentAlpha;
    /**
     * Pixels taken off the left margin by shiftOnScreen. It is zero when no shift is pending.
     */
    private int leftMarginAdjust;
    private PopupMenu runnerMenu;

    public enum ConfirmationOutcome {
        OUT, SAFE, BACK
    }

    public static class ConfirmationResult {
        public final Runner runner;
        public final ConfirmationOutcome outcome;

        public ConfirmationResult(Runner runner, ConfirmationOutcome outcome) {
            this.runner = runner;
            this.outcome = outcome;
        }
    }

    public RunnerView(Context context) {
        super(context);
        initViews();
    }

    private void setBackVisible(boolean visible) {
        runnerBack.setVisibility(visible ? View.VISIBLE : View.GONE);
        runnerBackLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setOutSafeVisible(boolean visible) {
        background.setVisibility(visible ? View.VISIBLE : View.GONE);
        runnerOut.setVisibility(visible ? View.VISIBLE : View.GONE);
        runnerOutLabel.setVisibility(visible ? View.VISIBLE: View.GONE);
        runnerSafe.setVisibility(visible ? View.VISIBLE : View.GONE);
        runnerSafeLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void initViews() {
        inflate(getContext(), R.layout.field_runner_view, this);
        ButterKnife.bind(this);
        solidAlpha = ResourceUtils.getFloatResource(getContext(), R.dimen.scorekeeping_highlight_solid_alpha);
        semiTransparentAlpha = ResourceUtils.getFloatResource(getContext(), R.dimen.scorekeeping_highlight_semi_transparent_alpha);
    }

    private void applyLeftMargin() {
        // The adjustment is zeroed after being added back, so a second reset does not move the
        // view right again.
        if (leftMarginAdjust > 0) {
            LayoutParams params = (LayoutParams) getLayoutParams();
            params.leftMargin = params.leftMargin + leftMarginAdjust;
            leftMarginAdjust = 0;
        }
    }

    /**
     * Measures with params.width, so it must follow the resize. For example, screen x=900, width
     * 250 and a 1080-pixel screen give an adjustment of 70, and the margin drops by 70.
     */
    private void shiftOnScreen() {
        LayoutParams params = (LayoutParams) getLayoutParams();
        int position[] = {0, 0};

        getLocationOnScreen(position);
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();

        // The adjusted params are reassigned only when a shift happens.
        if (position[0] + params.width > metrics.widthPixels) {
            leftMarginAdjust = position[0] + params.width - metrics.widthPixels;
            params.leftMargin -= leftMarginAdjust;
            setLayoutParams(params);
        }
    }

    /**
     * Width is height times ratio. A height of 100 gives 100 when collapsed, 250 for the safe
     * layout and 340 for the back layout.
     */
    private void setHeightToWidthRatio(float ratio) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = (int) (params.height * ratio);
        setLayoutParams(params);
    }

    public void resetRunnerView() {
        setOutSafeVisible(false);
        setBackVisible(false);
        setHeightToWidthRatio(1.0f);

        applyLeftMargin();
    }

    public void setRunnerAlpha(boolean showHighlight) {
        setAlpha(showHighlight ? solidAlpha : semiTransparentAlpha);
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isOffBase() {
        return offBase;
    }

    /**
     * The Runner is read from player at tap time, so a later setPlayer changes which runner later
     * taps report.
     */
    Observable<ConfirmationResult> getBackResult() {
        return Observable.merge(RxView.clicks(runnerBack), RxView.clicks(runnerBackLabel))
                .map(ignored -> new ConfirmationResult(player,
                        ConfirmationOutcome.BACK));
    }

    Observable<ConfirmationResult> getOutResult() {
        return Observable.merge(RxView.clicks(runnerOut), RxView.clicks(runnerOutLabel))
                .map(ignored -> new ConfirmationResult(player,
                        ConfirmationOutcome.OUT));
    }

    Observable<ConfirmationResult> getSafeResult() {
        return Observable.merge(RxView.clicks(runnerSafe), RxView.clicks(runnerSafeLabel))
                .map(ignored -> new ConfirmationResult(player,
                        ConfirmationOutcome.SAFE));
    }

    public void showSafeLayout() {
        setOutSafeVisible(true);
        setHeightToWidthRatio(2.5f);
        shiftOnScreen();
    }

    /**
     * share() lets every subscriber use one set of click bindings. Each RxView.clicks subscription
     * installs the view's single click listener, so separate subscriptions would replace each
     * other.
     */
    public Observable<ConfirmationResult> getConfirmationResult() {
        if (confirmationResult == null) {
            confirmationResult = Observable.merge(getOutResult(),
                    getSafeResult(),
                    getBackResult())
                    .doOnNext(result -> {
                        // Any confirmation collapses the view and restores the left margin before
                        // subscribers see the result.
                        resetRunnerView();
                    })
                    .doOnError(Timber::e)
                    .share();
        }
        return confirmationResult;
    }

    public Runner getRunner() {
        return player;
    }

    /**
     * Unlike showSafeLayout, this widens without calling shiftOnScreen, so it can reach past the
     * screen edge.
     */
    public void showBackLayout() {
        setOutSafeVisible(true);
        setBackVisible(true);
        setHeightToWidthRatio(3.4f);
    }

    public void setDisabled(boolean disabled) {
        // An open menu is dismissed and dropped when the view is disabled. Enabling does not bring
        // it back.
        if (disabled && runnerMenu != null) {
            runnerMenu.dismiss();
            runnerMenu = null;
        }
        this.disabled = disabled;
    }

    public void setOffBase(boolean offBase) {
        this.offBase = offBase;
    }

    public void setPlayer(Runner runner) {
        player = runner;
        String name = runner.getName();

        // An empty or null name or number hides its field instead of showing blank text.
        if (TextUtils.isEmpty(name)) {
            runnerName.setVisibility(GONE);
        } else {
            runnerName.setVisibility(VISIBLE);
            runnerName.setText(name);
        }

        String number = runner.getNumber();
        if (TextUtils.isEmpty(number)) {
            runnerNumber.setVisibility(GONE);
        } else {
            runnerNumber.setVisibility(VISIBLE);
            // The number is shown with a "#" prefix.
            runnerNumber.setText("#"+number);
        }
    }

    public void setRunnerMenu(PopupMenu runnerMenu) {
        // Only one menu is kept: a previous one is dismissed before it is replaced.
        if (this.runnerMenu != null) {
            this.runnerMenu.dismiss();
        }
        this.runnerMenu = runnerMenu;
    }

    /**
     * Only RUNNING and the default case fall through to resetRunnerView. The other cases return
     * early and keep their expanded or current layout. RUNNING disables without changing alpha.
     * SAFE, OUT and SCORED take the default: solid, enabled and collapsed.
     */
    public void setViewMode(Runner.RunnerStatus viewMode) {
        switch (viewMode) {
            case RUNNING:
                setDisabled(true);
                break;
            case WAITING_TO_SCORE:
            case DISABLED:
                setRunnerAlpha(false);
                setDisabled(true);
                return;
            case PENDING_WITH_BACK:
                showBackLayout();
                setRunnerAlpha(true);
                setDisabled(true);
                return;
            case PENDING:
                showSafeLayout();
                setRunnerAlpha(true);
                setDisabled(true);
                return;
            default:
                setRunnerAlpha(true);
                setDisabled(false);
        }
        resetRunnerView();
    }
}
