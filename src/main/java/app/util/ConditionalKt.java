package app.util;

/**
 * Kotlin-style helpers that stand in for conditional expressions.
 */
public final class ConditionalKt {
    /** Returns value if the condition holds, otherwise null. */
    public static final <T> T nullUnless(boolean $this$nullUnless, T value) {
        // Both arguments are always evaluated, unlike a real if expression.
        return $this$nullUnless ? value : (T) null;
    }

    /** Convenience synonym for the ternary operator. */
    public static final <T> T ifElse(boolean $this$ifElse, T onTrue, T onFalse) {
        // Both branches are always evaluated before the choice is made.
        return $this$ifElse ? onTrue : onFalse;
    }
}
