/*
 * Turns base-to-base movement into screen animations. computeBasePath lists the screen points a
 * runner passes through, starting at its current base, and createRunnerAnimations turns those
 * points into one centering animator per point. The animators are returned unstarted for the
 * caller to sequence.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners;

import android.animation.Animator;
import android.graphics.Point;
import android.util.Size;
import android.view.View;

import app.util.animation.ViewAnimations;

import com.gc.androidbats.gamestream.ui.live.baserunner.BaseRunnerView;
import com.gc.sabertooth.baseball.models.enums.Base;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RunnerPaths {
    /**
     * For a BaseRunnerView the first point is skipped, so n points give n-1 animators. For other
     * views the first animator has duration 0, which snaps the view to the start before the timed
     * moves.
     */
    public static List<Animator> createRunnerAnimations(View view,
                                                        List<Point> shown,
                                                        Size runnerSize,
                                                        int duration) {
        List<Animator> animations = new ArrayList<>();

        for (int i = 0; i < shown.size(); ++i) {
            Point p = shown.get(i);
            if (view instanceof BaseRunnerView && i == 0) {
                continue;
            }

            Animator animator = ViewAnimations.centerOnAnimator(view, p, runnerSize,
                    (i == 0 ? 0 : duration));
            animations.add(animator);
        }
        return animations;
    }

    /**
     * Tracing with currentBase.toInt()=3, nextBase.toInt()=1 and no flags: step is 1, index
     * becomes 2, then 3 (Base.get(4)), then 0 (Base.get(1)), where the loop stops. That gives
     * three points. If current and next are equal and advance is false, only the start point is
     * returned.
     */
    public static List<Point> computeBasePath(Base currentBase,
                                              Base nextBase,
                                              Map<Base, Point> basePoints,
                                              boolean scoreAtHome,
                                              boolean advance) {
        int index = currentBase.toInt();
        int endIndex = nextBase.toInt();
        int step;

        // Walks backwards only for a score-at-home move to a lower base. Any other move walks
        // forward and wraps through % 4.
        if (scoreAtHome && nextBase.toInt() < currentBase.toInt()) {
            step = -1;
        } else {
            step = 1;
        }

        List<Point> positions = new ArrayList<>();
        positions.add(basePoints.get(currentBase));

        // With advance set, the walk starts before base 1, so the path lists every base from 1
        // through nextBase after the start point.
        index = advance ? 0 : index;
        --index; // zero-based base index

        while (index != endIndex - 1) {
            index = (index + step) % 4;
            Base base = Base.get(index + 1);

            positions.add(basePoints.get(base));
        }

        return positions;
    }
}
