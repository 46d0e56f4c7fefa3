/*
 * Immutable pair of thresholds that the tracker compares against: the number of events needed, and
 * the number of whole days since first launch, which the tracker converts to seconds.
 */
package app.rating;

public final class Settings {
    private final int minimumDaysUntilPrompt;
    private final int minimumSignificantEvents;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Settings)) {
            return false;
        }
        Settings that = (Settings) other;
        return this.minimumSignificantEvents == that.minimumSignificantEvents && this.minimumDaysUntilPrompt == that.minimumDaysUntilPrompt;
    }

    /**
     * Arguments come in the order events, then days, the reverse of the field declarations; the
     * builder passes them in this order.
     */
    public Settings(int minimumSignificantEvents, int minimumDaysUntilPrompt) {
        this.minimumSignificantEvents = minimumSignificantEvents;
        this.minimumDaysUntilPrompt = minimumDaysUntilPrompt;
    }

    public final int getMinimumDaysUntilPrompt() {
        return this.minimumDaysUntilPrompt;
    }

    public final int getMinimumSignificantEvents() {
        return this.minimumSignificantEvents;
    }

    public int hashCode() {
        // Combines the two fields with multiplier 31; for example, 5 events and 3 days hash to
        // 5*31+3 = 158.
        return (this.minimumSignificantEvents * 31) + this.minimumDaysUntilPrompt;
    }

    public String toString() {
        return "Settings(minimumSignificantEvents=" + this.minimumSignificantEvents + ", minimumDaysUntilPrompt=" + this.minimumDaysUntilPrompt + ")";
    }
}
