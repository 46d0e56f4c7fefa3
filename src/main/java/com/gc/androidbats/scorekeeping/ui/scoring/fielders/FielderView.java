/*
 * Shows one fielder badge with a label, background and glove, and turns drags of it into drop
 * points for an Rx subscriber. observeTouches attaches the touch handler only when subscribed.
 * reset detaches the handler, completes the subscriber and snaps the badge back. The touch handler
 * moves the badge with the finger and, on release, emits the badge's center in parent coordinates.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.fielders;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.scorekeeping.ui.scoring.field.IntPair;
import com.gc.sabertooth.baseball.models.enums.Position;

import rx.Subscriber;

public class FielderView extends RelativeLayout {

	private boolean isDragging = false;
	/**
	 * Distance from the badge's corner to the finger at touch-down, kept while the finger moves.
	 */
	private float TOUCH_OFFSET_X;
	private float TOUCH_OFFSET_Y;
	/**
	 * Badge position before the first drag since the last reset; reset returns the badge here.
	 */
	private float START_X;
	private float START_Y;

	private Position position;
	private boolean canMove;
	private Subscriber<? super IntPair> subscriber;
	private OnFielderDragListener dragListener;

	ImageView background;
	TextView text;
	ImageView glove;

	private boolean emptyStyle;

	public FielderView(Context context, Position position) {
		super(context);

		setPosition(position);
		init();
	}

	private void moveView(View view, float x, float y) {
		view.animate().x(x).y(y).setDuration(0).start();
	}

	private OnTouchListener touchHandler = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {

			if (!canMove) {
				// Consumes the touch without moving the badge while it is locked.
				return true;
			}

			getParent().requestDisallowInterceptTouchEvent(true);
			switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {

				case MotionEvent.ACTION_DOWN:

					// Skipped once a drag has happened, so a second grab keeps the original start
					// point for reset.
					if (!isDragging) {
						START_X = view.getX();
						START_Y = view.getY();

						TOUCH_OFFSET_X = (float) (motionEvent.getRawX() - START_X);
						TOUCH_OFFSET_Y = (float) (motionEvent.getRawY() - START_Y);
					}

					break;

				case MotionEvent.ACTION_MOVE:
					if (!isDragging && dragListener != null) {
						dragListener.onDragStateChanged(true);
					}

					isDragging = true;

					// Keeps the finger's offset: a badge at x=100 touched at rawX=130 has an
					// offset of 30, and moving the finger to 250 places the badge at 220.
					moveView(
							view,
							(motionEvent.getRawX() - TOUCH_OFFSET_X),
							(motionEvent.getRawY() - TOUCH_OFFSET_Y)
					);
					break;

				case MotionEvent.ACTION_UP:
					if (dragListener != null) {
						dragListener.onDragStateChanged(false);
					}

					if (subscriber != null) {
						// Raw position minus the offset is the badge's left and top in parent
						// coordinates, and adding half the size gives its center, e.g.
						// 250-30+40=260 for an 80-wide badge. A release without a move also emits
						// the current center.
						subscriber.onNext(new IntPair(
								(int) (motionEvent.getRawX() - TOUCH_OFFSET_X + getWidth() / 2),
								(int) (motionEvent.getRawY() - TOUCH_OFFSET_Y + getHeight() / 2)
						));
					}

					break;
			}

			return true;
		}
	};

	private void init() {
		canMove = true;
		inflate(getContext(), R.layout.field_fielder_position, this);

		// Binding fills background, text and glove, which applyEmptyStyle needs; the constructor
		// sets position first because applyEmptyStyle reads it.
		ButterKnife.bind(this);
		applyEmptyStyle();
	}

	private void applyPlayerStyle() {
		background.setImageDrawable(null);
		emptyStyle = false;

		// The one-argument setTextAppearance exists only from API 23.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			text.setTextAppearance(R.style.ScoreKeepingTextStyle_Player);
		} else {
			text.setTextAppearance(getContext(), R.style.ScoreKeepingTextStyle_Player);
		}
	}

	public rx.Observable<IntPair> observeTouches() {
		return rx.Observable.create(new rx.Observable.OnSubscribe<IntPair>() {
			@Override
			public void call(Subscriber<? super IntPair> s) {
				glove.setVisibility(View.VISIBLE);
				subscriber = s;
				setOnTouchListener(touchHandler);
			}
		});
	}

	public void setPlayer(String number, String lastName, Player.Hand throwingHand) {
		// Builds the label: '#12' when there is no name, the name followed by a line break and
		// '#12' when both exist, and the name alone when the number is empty.
		if (TextUtils.isEmpty(lastName)) {
			lastName = '#' + number;
		} else if (!TextUtils.isEmpty(number)) {
			lastName = lastName + '\n' + '#' + number;
		}

		glove.setScaleX(throwingHand == Player.Hand.LEFT ? -1 : 1);//flip if they throw left
		text.setText(lastName);
		applyPlayerStyle();
	}

	public void reset() {
		if (subscriber != null) {
			subscriber.onCompleted();
		}

		glove.setVisibility(View.GONE);

		// The emptyStyle flag restores the background that matches the current style.
		if (emptyStyle) {
			background.setImageResource(R.drawable.fielder_background);
		} else {
			background.setImageDrawable(null);
		}

		setOnTouchListener(null);

		if (isDragging) {
			moveView(this, START_X, START_Y);
		}

		isDragging = false;
	}

	public void applyEmptyStyle() {
		text.setText(position.getValue());
		background.setImageResource(R.drawable.fielder_background);
		emptyStyle = true;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			text.setTextAppearance(R.style.ScoreKeepingTextStyle_Empty);
		} else {
			text.setTextAppearance(getContext(), R.style.ScoreKeepingTextStyle_Empty);
		}

		glove.setScaleX(1);
	}

	public Position getPosition() {
		return position;
	}

	public void setCanMove(boolean canMove) {
		this.canMove = canMove;
	}

	public void setOnFielderDragListener(OnFielderDragListener onFielderDragListener) {
		dragListener = onFielderDragListener;
	}

	public interface OnFielderDragListener {
		void onDragStateChanged(final boolean dragging);
	}

	public void setPosition(Position position) {
		this.position = position;
	}
}
