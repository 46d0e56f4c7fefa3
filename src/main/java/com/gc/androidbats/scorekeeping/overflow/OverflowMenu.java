/*
 * Inflates the scorekeeping overflow layout into a popup of fixed width and content height, and
 * shows it dropped down from the anchor view. It then binds each of the eight menu item ids to its
 * OverflowMenuListener method. Every item tap first dismisses the popup and then calls the
 * listener, so handlers never run with the menu still open. The shown PopupWindow is returned so
 * the caller can keep or dismiss it.
 */
package com.gc.androidbats.scorekeeping.overflow;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.gc.android.R;

import rx.functions.Action0;
import rx.functions.Action2;

public final class OverflowMenu {

  /**
   * Creates and shows a popup menu with info and actions
   */
  public static PopupWindow createPopup(final Context context, final View anchorView,
      final OverflowMenuListener listener) {
    final View dialogView = View.inflate(context, R.layout.dialog_scorekeeping_overflow, null);
    int menuDimen = (int) context.getResources()
        .getDimension(R.dimen.scorekeeping_overflow_menu_width);
    final PopupWindow popupWindow = new PopupWindow(dialogView, menuDimen,
        WRAP_CONTENT);
    popupWindow.setElevation(
        (int) context.getResources().getDimension(R.dimen.scorekeeping_overflow_menu_elevation));
    // Outside-touchable and focusable are set together with a background drawable. With these, a
    // touch outside the popup can close it and the popup takes input focus.
    popupWindow.setOutsideTouchable(true);
    popupWindow.setFocusable(true);
    popupWindow.setBackgroundDrawable(new BitmapDrawable());

    int smallDimen = (int) context.getResources().getDimension(R.dimen.small);
    // The x offset is negated and the y offset is positive, both by the small dimension. With
    // TOP|RIGHT gravity, this aligns the menu to the anchor's right side, nudged inward and down.
    popupWindow.showAsDropDown(anchorView, -1 * smallDimen, smallDimen, Gravity.TOP | Gravity.RIGHT);

    // A shared helper: it looks up the item by id in the inflated layout and installs a click
    // handler. If an id is absent from the layout, findViewById returns null and setting the
    // listener fails.
    Action2<Integer, Action0> onClick = (viewId, callback) -> dialogView.findViewById(viewId).setOnClickListener(view -> {
      popupWindow.dismiss();
      callback.call();
    });

    onClick.call(R.id.scorekeeping_overflow_exit_game, listener::exitGame);

    onClick.call(R.id.scorekeeping_overflow_game_over, listener::gameOver);

    onClick.call(R.id.scorekeeping_overflow_end_half, listener::endHalf);

    onClick.call(R.id.scorekeeping_overflow_swap_sides, listener::swapSides);

    onClick.call(R.id.scorekeeping_overflow_manual_overrides, listener::showManualOverrides);

    onClick.call(R.id.scorekeeping_overflow_message_fans, listener::showMessageFans);

    onClick.call(R.id.scorekeeping_overflow_settings, listener::openSettings);

    onClick.call(R.id.scorekeeping_overflow_help_and_feedback, listener::showHelpAndFeedback);

    return popupWindow;
  }
}
