/*
 * Runs a two-step dialog conversation and reports the user's answers to a RatingController.
 * showPrompt asks whether the user is enjoying the app. A yes leads to a dialog asking for a
 * review, and a no leads to one asking for feedback. Each button on a follow-up dialog calls
 * exactly one controller method: onRated, onRateDeclined, onFeedbackGiven or onFeedbackDeclined.
 * The first dialog reports nothing to the controller itself.
 */
package app.rating;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogPromptView implements PromptView {


    /**
     * Follow-up for users who answered no to the first question; positive reports feedback given
     * and negative reports feedback declined.
     */
    private final void showFeedbackDialog(final Context context, final RatingController ratingController) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(StringResources.request_feedback);
        builder.positiveText(StringResources.yes);
        builder.negativeText(StringResources.no_thanks);
        // Each of the three dialogs disables cancelling, so it closes only through a button whose
        // callback reaches the controller or opens the next dialog.
        builder.cancelable(false);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(MaterialDialog dialog, DialogAction which) {
                Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
                Intrinsics.checkParameterIsNotNull(which, "<anonymous parameter 1>");
                ratingController.onFeedbackGiven();
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(MaterialDialog dialog, DialogAction which) {
                Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
                Intrinsics.checkParameterIsNotNull(which, "<anonymous parameter 1>");
                ratingController.onFeedbackDeclined();
            }
        });
        builder.show();
    }

    @Override
    public void showPrompt(final Context context, final RatingController ratingController) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(ratingController, "appirater");
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(StringResources.are_you_enjoying_gamechanger);
        builder.positiveText(StringResources.yes);
        builder.negativeText(StringResources.no);
        builder.cancelable(false);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(MaterialDialog dialog, DialogAction which) {
                Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
                Intrinsics.checkParameterIsNotNull(which, "<anonymous parameter 1>");
                // Yes chains to the review request, passing on the context and controller captured
                // from showPrompt.
                showRateDialog(context, ratingController);
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(MaterialDialog dialog, DialogAction which) {
                Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
                Intrinsics.checkParameterIsNotNull(which, "<anonymous parameter 1>");
                // No chains to the feedback request instead of reporting a decline, so answering
                // no to this question alone does not change the controller's status.
                showFeedbackDialog(context, ratingController);
            }
        });
        builder.show();
    }


    /**
     * Follow-up for users who answered yes; positive reports a rating, which makes the tracker run
     * its rate handler, and negative reports a decline.
     */
    private final void showRateDialog(final Context context, final RatingController ratingController) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(StringResources.request_review);
        builder.positiveText(StringResources.yes);
        builder.negativeText(StringResources.no_thanks);
        builder.cancelable(false);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(MaterialDialog dialog, DialogAction which) {
                Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
                Intrinsics.checkParameterIsNotNull(which, "<anonymous parameter 1>");
                ratingController.onRated();
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(MaterialDialog dialog, DialogAction which) {
                Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
                Intrinsics.checkParameterIsNotNull(which, "<anonymous parameter 1>");
                ratingController.onRateDeclined();
            }
        });
        builder.show();
    }
}
