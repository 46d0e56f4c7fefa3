/*
 * UI contract: ask the user, and report the answers back through the given controller.
 */
package app.rating;

import android.content.Context;

public interface PromptView {
    void showPrompt(Context context, RatingController ratingController);
}
