/*
 * Builds a 12-button keypad into the layout's grid and turns key presses into TimeEvents on a
 * single PublishSubject, which callers read through keyEvents(). Digits 1–9 use
 * DigitClickListener. Delete, 0 and set use inline listeners that push DeleteEvent, DigitEvent(0)
 * and ConfirmEvent. showMinutes is the way back in: it renders a minute count as hours and minutes
 * in the tv_time text.
 */
package com.gc.androidbats.shared.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gc.android.R;

import app.resources.ResourceIds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

import rx.Observable;
import rx.subjects.PublishSubject;

final class KeypadViewImpl implements TimeView {

  private final View rootView;
  /**
   * A PublishSubject delivers only to current subscribers, so key presses made before anyone
   * subscribes to keyEvents() are lost.
   */
  private final PublishSubject<TimeEvent> events;
  private final TextView timeText;
  private final Observable<TimeEvent> keyEvents;

  public KeypadViewImpl(View root) {
    Intrinsics.checkParameterIsNotNull(root, "root");
    this.rootView = root;
    this.events = PublishSubject.create();
    // Exposed as a plain Observable so subscribers cannot push events into the subject themselves.
    this.keyEvents = this.events.asObservable();
    this.timeText = (TextView) this.rootView.findViewById(ResourceIds.tv_time);
    GridLayout grid = (GridLayout) this.rootView.findViewById(ResourceIds.grid_dialer);

    // keypad buttons 1-9, then delete, 0 and set
    for (int i = 1; i <= 9; i++) {
      Context context = this.rootView.getContext();
      Intrinsics.checkExpressionValueIsNotNull((Object) context, "root.context");
      Button button = this.createKeypadButton(context, String.valueOf(i));
      button.setOnClickListener(new DigitClickListener(i, this));
      grid.addView(button);
    }

    Context context = this.rootView.getContext();
    Intrinsics.checkExpressionValueIsNotNull((Object) context, "root.context");
    // Labels for delete and set come from string resources; digit labels are plain numerals.
    String deleteText = this.rootView.getResources().getString(R.string.keypad_delete);
    Intrinsics.checkExpressionValueIsNotNull((Object) deleteText, "root.resources.getString(R.string.keypad_delete)");
    Button deleteButton = this.createKeypadButton(context, deleteText);

    deleteButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        events.onNext((TimeEvent) TimeEvent.DeleteEvent.INSTANCE);
      }
    });
    grid.addView((View) deleteButton);

    Context context0 = this.rootView.getContext();
    Intrinsics.checkExpressionValueIsNotNull((Object) context0, "root.context");
    // 0 is added after delete rather than inside the 1–9 loop so it sits between delete and set;
    // it emits the same DigitEvent type a DigitClickListener would.
    Button zeroButton = this.createKeypadButton(context0, "0");

    zeroButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        events.onNext(new TimeEvent.DigitEvent(0));
      }
    });
    grid.addView((View) zeroButton);

    Context context1 = this.rootView.getContext();
    Intrinsics.checkExpressionValueIsNotNull((Object) context1, "root.context");
    String confirmText = this.rootView.getResources().getString(R.string.keypad_set);
    Intrinsics.checkExpressionValueIsNotNull((Object) confirmText, "root.resources.getString(R.string.keypad_set)");
    Button confirmButton = this.createKeypadButton(context1, confirmText);

    confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        events.onNext((TimeEvent) TimeEvent.ConfirmEvent.INSTANCE);
      }
    });
    grid.addView((View) confirmButton);
  }

  private final Button createKeypadButton(Context context, String text) {
    // Each button gets a fixed width and height from dimension resources, so the grid's overall
    // size depends on those values.
    Button button = new Button(context);
    button.setLayoutParams(
            new ViewGroup.LayoutParams(
                    context.getResources().getDimensionPixelSize(R.dimen.clock_keypad_button_width),
                    context.getResources().getDimensionPixelSize(R.dimen.clock_keypad_button_height)));
    button.setText((CharSequence) text);
    button.setTextSize(2, (float) 24);
    button.setTextColor(ContextCompat.getColor(context, R.color.gray_dark));
    button.setGravity(17);
    return button;
  }

  /**
   * Static accessor that lets DigitClickListener reach the private subject; it returns the subject
   * itself, not the read-only keyEvents view.
   */
  public static final PublishSubject getEvents(KeypadViewImpl keypad) {
    return keypad.events;
  }

  @Override
  public Observable<TimeEvent> keyEvents() {
    return this.keyEvents;
  }

  @Override
  public void showMinutes(int minutes) {
    TextView time = timeText;
    Intrinsics.checkExpressionValueIsNotNull(time, "this.time");
    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
    Object[] args = new Object[2];
    // Splits minutes into hours and remainder: 135 gives 2 and 15, shown as "02:15"; 6000 gives
    // "100:00", since %02d only pads and never cuts digits.
    args[0] = minutes / 60;
    args[1] = minutes % 60;
    String formatted = String.format("%02d:%02d", Arrays.copyOf(args, args.length));
    Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
    time.setText((CharSequence) formatted);
  }
}
