/*
 * A single-line, end-ellipsized shadow text view that switches between two text sizes. It starts
 * at the larger size. After each text change it checks on the next frame whether the text would
 * fit at that size, and drops to the smaller size when it would not.
 */
package com.gc.androidbats.shared.ui.widget;

import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.gc.android.R;

public class AutofitShadowTextView extends ShadowTextView {

  private int maxTextSizeRes = R.dimen.text_small_body;
  private int minTextSizeRes = R.dimen.text_xxsmall_body;

  public AutofitShadowTextView(Context context) {
    super(context);
    init();
  }

  public AutofitShadowTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public AutofitShadowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    setLines(1);
    setEllipsize(TextUtils.TruncateAt.END);
    setSize(false);
  }

  private void setSize(boolean shrunk) {
    setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        getResources().getDimension(shrunk ? minTextSizeRes : maxTextSizeRes));
  }

  @Override public void onTextChanged(CharSequence text,
      int start,
      int lengthBefore,
      int lengthAfter) {
    AutofitShadowTextView view = this;
    // Posted so the check runs after the new text has been laid out; while getLayout() is still
    // null the size is left as it is.
    post(new Runnable() {
      @Override public void run() {
        Layout layout = view.getLayout();
        if (layout != null) {
          TextPaint maxPaint = new TextPaint(getPaint());
          maxPaint.setTextSize(getResources().getDimension(maxTextSizeRes));
          // Measured with a copy of the paint set to the larger size, so the test is the same
          // whichever size is current; e.g. text needing 320 px in a 300 px layout gives shrunk =
          // true.
          boolean shrunk = layout.getEllipsisCount(0) > 0
              || Layout.getDesiredWidth(getText(), maxPaint) > layout.getWidth();
          setSize(shrunk);
        }
      }
    });
  }
}
