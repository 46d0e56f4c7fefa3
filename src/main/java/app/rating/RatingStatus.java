/*
 * Stages of the prompt flow; RatingTracker allows the prompt to be shown only in NEVER_RATED and
 * SEEN_PROMPT.
 */
package app.rating;

public enum RatingStatus {
    NEVER_RATED,
    SEEN_PROMPT,
    RATED,
    GAVE_FEEDBACK,
    DECLINED;
}
