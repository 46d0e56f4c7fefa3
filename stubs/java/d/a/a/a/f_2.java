// Stand-in for an unidentified view-animation library (obfuscated name d.a.a.a.f_2, kept because
// the app calls it so): a fade helper written from its caller (DataTable.ShadowDecorator). It
// animates a view's alpha to a target over a duration, runs a start action when the fade begins,
// and tells its listener at the end whether the fade completed (false when it was cancelled).
package d.a.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class f_2 {
    private final View view;
    private final long duration;
    private float alpha = 1f;
    private Runnable startAction;
    private c_2 listener;

    private f_2(View view, long duration) {
        this.view = view;
        this.duration = duration;
    }

    /** A fade of the view over duration milliseconds. */
    public static f_2 a(View view, long duration) {
        return new f_2(view, duration);
    }

    /** Target alpha (0 hidden .. 1 opaque). */
    public f_2 a(float alpha) {
        this.alpha = alpha;
        return this;
    }

    /** Runs when the fade starts. */
    public f_2 a(Runnable startAction) {
        this.startAction = startAction;
        return this;
    }

    /** Told when the fade ends. */
    public f_2 a(c_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Starts the fade, replacing any running animation of the view. */
    public void b() {
        view.animate().cancel();
        view.animate().alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                if (startAction != null) {
                    startAction.run();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.a(!cancelled);
                }
            }
        }).start();
    }

    public interface c_2 {
        void a(boolean wasFaded);
    }
}
