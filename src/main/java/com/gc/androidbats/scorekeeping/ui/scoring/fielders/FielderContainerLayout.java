/*
 * Places one draggable fielder badge per field position and runs a drag session that reports each
 * drop in legacy scoring coordinates while a ball image flies to the drop point.
 * setFielderPositions builds the badges and the ball and must come before the other calls.
 * dragFielders must come before finishDrag, which reads the subject that dragFielders creates.
 * Each finished ball animation emits on movementDone, and finishDrag hides the ball once an
 * emission has arrived.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.fielders;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.field.IntPair;
import com.gc.sabertooth.baseball.models.enums.Position;

import app.util.CoordinateMapper;
import app.util.PointUtils;
import app.util.animation.ViewAnimations;

import rx.subjects.BehaviorSubject;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FielderContainerLayout extends RelativeLayout {

	private int fielderWidth, fielderHeight;
	private CoordinateMapper coordinateConverter;
	/**
	 * Size of the ball image, set in createBallView and used both to animate the ball and to
	 * center it on home plate.
	 */
	private Size fielderSize;
	private Map<Position, FielderView> fielders = new HashMap<>();
	EnumMap<Position, Point> fielderPositions;
	private OnFielderClickListener fielderClickListener;
	/**
	 * Fielder whose drop was reported last in the current drag session; it stays locked until
	 * another fielder is dropped.
	 */
	private FielderView draggedFielder;
	/**
	 * Recreated by each dragFielders call; a BehaviorSubject replays its latest value, so
	 * finishDrag still sees an animation that ended before it subscribed.
	 */
	private BehaviorSubject<Void> movementDone;
	private ImageView ballView;
	private Point homePlateLocation;

	public FielderContainerLayout(Context context) {
		super(context);
	}

	public FielderContainerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FielderContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private LayoutParams createLayoutParams(Position position) {
		// The margins come from PointUtils.centerPoint applied to the position's point and the
		// badge size, which places the badge around that point.
		final Point location = PointUtils.centerPoint(fielderPositions.get(position), fielderWidth, fielderHeight);

		final LayoutParams params = new LayoutParams(fielderWidth, fielderHeight);

		params.leftMargin = location.x;
		params.topMargin = location.y;

		return params;
	}

	private void animateBallTo(IntPair point) {
		final Point finalPoint = new Point(point.getFirst(), point.getSecond());

		final Animator fadeIn = ViewAnimations.fadeInAnimator(ballView, 0);
		// Fades the ball in, then moves it so it is centered on the drop point over the duration
		// from resources; playSequence signals movementDone when both steps finish.
		final Animator moveAnim = ViewAnimations.centerOnAnimator(
				ballView,
				finalPoint,
				fielderSize,
				getResources().getInteger(R.integer.baseball_movement_animation_duration_ms)
		);

		final List<Animator> animations = new ArrayList<>();
		animations.add(fadeIn);
		animations.add(moveAnim);

		playSequence(animations);
	}

	private void playSequence(List<Animator> animatorList) {

		AnimatorSet animatorSet = new AnimatorSet();

		animatorSet.playSequentially(animatorList);
		animatorSet.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Emits on the subject created by the current dragFielders call; this emission is
				// what lets finishDrag hide the ball.
				movementDone.onNext(null);
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});

		animatorSet.start();
	}

	private void enableAllFielders() {
		for (Map.Entry<Position, FielderView> entry : fielders.entrySet()) {
			entry.getValue().setCanMove(true);
		}
	}

	private void createBallView() {
		homePlateLocation = new Point();

		ballView = new ImageView(getContext());

		final int size = getResources().getDimensionPixelSize(R.dimen.fielders_baseball_size);
		fielderSize = new Size(size, size);

		final LayoutParams params = new LayoutParams(size, size);
		ballView.setLayoutParams(params);

		ballView.setImageResource(R.drawable.field_baseball);

		ballView.animate().setDuration(0).alpha(0);

		addView(ballView);
	}

	private void moveBallToHomePlate() {
		ballView.animate().x(homePlateLocation.x).y(homePlateLocation.y).setDuration(0).start();
	}

	private void setScrimVisibility(boolean on) {
		setBackgroundColor(on ? getResources().getColor(R.color.black_50) : Color.TRANSPARENT);
		// While the scrim is shown the layout is clickable, so taps that land outside any badge
		// are consumed here.
		setClickable(on);
	}

	public void setFielderPositions(EnumMap<Position, Point> fielderPositions, CoordinateMapper coordinateConverter, int fielderWidth, int fielderHeight) {
		// Drops the earlier badges and ball, so repeated calls rebuild from scratch.
		removeAllViews();

		this.coordinateConverter = coordinateConverter;
		this.fielderPositions = fielderPositions;
		final int heightMargin = getResources().getDimensionPixelOffset(R.dimen.fielders_glove_height_margin);

		this.fielderWidth = fielderWidth;
		this.fielderHeight = fielderHeight + heightMargin * 2;//gloves stick out of the top and bottom

		fielders = new HashMap<>();

		for (Position position : fielderPositions.keySet()) {
			final FielderView fielder = new FielderView(getContext(), position);
			fielder.setOnClickListener(fielderClickHandler);
			fielder.setLayoutParams(createLayoutParams(position));

			addView(fielder);
			fielders.put(position, fielder);
		}

		// Must follow the badge loop: it sets fielderSize, which setHomePlateLocation needs.
		createBallView();
	}

	public void setFieldersClickable(boolean clickable) {
		for (Map.Entry<Position, FielderView> entry : fielders.entrySet()) {
			entry.getKey();
			final FielderView fielderView = entry.getValue();
			fielderView.setClickable(clickable);
		}
	}

	public Observable<FielderLocation> dragFielders() {

		// Starts empty and gains one stream per fielder; the merged stream completes only after
		// every fielder stream completes, which finishDrag triggers through reset.
		Observable<FielderLocation> touch = Observable.empty();

		setScrimVisibility(true);
		moveBallToHomePlate();
		movementDone = BehaviorSubject.create();

		// All badges start movable, but a badge listens for touches only after the returned stream
		// is subscribed, because observeTouches attaches its handler on subscription.
		enableAllFielders();

		draggedFielder = null;

		for (Map.Entry<Position, FielderView> entry : fielders.entrySet()) {
			final Position position = entry.getKey();

			final FielderView fielder = entry.getValue();

			fielder.setOnFielderDragListener(new FielderView.OnFielderDragListener() {
				@Override
				public void onDragStateChanged(boolean dragging) {
					if (fielderClickListener != null) {
						fielderClickListener.onDragStateChanged(dragging);
					}
				}
			});

			touch = Observable.merge(
					touch,
					fielder.observeTouches()
							.filter(new Func1<IntPair, Boolean>() {
								@Override
								public Boolean call(IntPair s) {
									// Drops a release from the fielder just placed; that fielder
									// is also locked below, so this check blocks a second report
									// for it.
									return draggedFielder == null || draggedFielder.getPosition() != fielder.getPosition();
								}
							}).map(new Func1<IntPair, FielderLocation>() {
						@Override
						public FielderLocation call(IntPair pair) {
							// These side effects run for each emitted release: the ball flies to
							// the point, every other fielder is unlocked, and this one is locked
							// until another fielder is dropped.
							animateBallTo(pair);
							draggedFielder = fielder;
							enableAllFielders();
							fielder.setCanMove(false);

							timber.log.Timber.i("System X: " + pair.getFirst());
							timber.log.Timber.i("System Y: " + pair.getSecond());

							// Converts the screen point to legacy scoring coordinates through the
							// mapper passed to setFielderPositions.
							FielderLocation location = new FielderLocation(
									position,
									coordinateConverter.fromScreenX(pair.getFirst()),
									coordinateConverter.fromScreenY(pair.getSecond())
							);

							timber.log.Timber.i("Legacy X: " + location.legacyX);
							timber.log.Timber.i("Legacy Y: " + location.legacyY);

							return location;
						}
					})
			);
		}

		return touch;
	}

	public void finishDrag() {
		setScrimVisibility(false);

		for (Map.Entry<Position, FielderView> entry : fielders.entrySet()) {
			// Each reset completes that fielder's touch stream, detaches its handler and returns a
			// moved badge to where its drag began.
			entry.getValue().reset();
		}

		// If the ball animation has already ended, the replayed value hides the ball at once;
		// otherwise the ball is hidden when the animation finishes.
		movementDone.subscribe(new Subscriber<Void>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable throwable) {
				timber.log.Timber.e(throwable);
			}

			@Override
			public void onNext(Void aVoid) {
				ballView.animate().setDuration(0).alpha(0);
			}
		});
	}

	public void setFielderNames(Map<Position, UIPlayer> fielderNames) {
		for (Map.Entry<Position, FielderView> entry : fielders.entrySet()) {
			FielderView fielder = entry.getValue();

			UIPlayer player = fielderNames.get(entry.getKey());

			if (player != null) {
				fielder.setPlayer(player.number, player.nameFirstDotLast(), player.throwingHand);
			} else {
				fielder.applyEmptyStyle();
			}
		}
	}

	public void setHomePlateLocation(Point homePlatePoint) {
		homePlateLocation = PointUtils.centerPoint(homePlatePoint, fielderSize.getWidth(), fielderSize.getHeight());
		moveBallToHomePlate();
	}

	private View.OnClickListener fielderClickHandler = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			final Position position = ((FielderView) v).getPosition();

			if (fielderClickListener != null) {
				fielderClickListener.onFielderClick(position);
			}
		}
	};

	public void setOnFielderClickListener(OnFielderClickListener fielderClickListener) {
		this.fielderClickListener = fielderClickListener;
	}

	/**
	 * Receives badge taps and, during dragFielders, each badge's drag start and end.
	 */
	public interface OnFielderClickListener {
		void onFielderClick(Position position);

		void onDragStateChanged(final boolean dragging);
	}
}
