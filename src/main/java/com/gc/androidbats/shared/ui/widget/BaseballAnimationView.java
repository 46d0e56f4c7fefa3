/*
 * A layout that plays a one-shot animation of a baseball image sliding across it while a title is
 * shown. init() inflates the child layout, binds the title and prepares the ball's size, layout
 * parameters and duration. Each playAnimation call adds a fresh ball view and slides it; when the
 * animation ends it hides the title and removes that ball again.
 */
package com.gc.androidbats.shared.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;

import app.util.animation.ViewAnimations;

public class BaseballAnimationView extends RelativeLayout {
  TextView title;

  /**
   * Shared by every ball this view creates: a square of ballSize pixels, centred vertically.
   */
  private LayoutParams ballLayoutParams;
  private int ballSize;
  private int animationDuration;

  public BaseballAnimationView(Context context) {
    super(context);
    init(context);
  }

  public BaseballAnimationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public BaseballAnimationView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  public BaseballAnimationView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    init(context);
  }

  private ImageView createBallView() {
    ImageView ball = new ImageView(getContext());
    ball.setLayoutParams(ballLayoutParams);
    ball.setImageDrawable(getResources().getDrawable(R.drawable.field_baseball));
    return ball;
  }

  private void init(Context context) {
    inflate(context, R.layout.partial_baseball_animation_view, this);
    ButterKnife.bind(this);

    ballSize = getResources().getDimensionPixelSize(R.dimen.medium);
    animationDuration = getResources().getInteger(R.integer.pitch_menu_baseball_animation_duration_ms);

    ballLayoutParams = new LayoutParams(ballSize, ballSize);
    ballLayoutParams.addRule(CENTER_VERTICAL, TRUE);

    // The title stays hidden until playAnimation shows it.
    title.setVisibility(GONE);
  }

  public void playAnimation(int titleRes) {
    title.setVisibility(VISIBLE);

    // Each call adds its own ball, so overlapping calls put several balls on screen, and the first
    // one to finish hides the shared title.
    ImageView ball = createBallView();
    addView(ball);

    title.setText(titleRes);

    // The slide target is getRight() minus ballSize; with getRight() at 1080 and a 48-pixel ball
    // that is 1032.
    Animator ballAnim = ViewAnimations.slideXAnimator(ball, getRight() - ballSize, animationDuration);

    AnimatorSet group = new AnimatorSet();
    group.play(ballAnim);
    group.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {}
      @Override public void onAnimationEnd(Animator animation) {
        title.setVisibility(GONE);
        removeView(ball);
      }
      @Override public void onAnimationCancel(Animator animation) {}
      @Override public void onAnimationRepeat(Animator animation) {}
    });
    group.start();
  }
}
