/*
 * Contract between the prompt UI and the tracker: an event counter, a display check and four
 * answer callbacks.
 */
package app.rating;

import android.content.Context;

public interface RatingController {
    void onFeedbackDeclined();

    void onFeedbackGiven();

    void onEventOccurred();

    void showIfNeeded(Context context);

    void onRateDeclined();

    void onRated();
}
