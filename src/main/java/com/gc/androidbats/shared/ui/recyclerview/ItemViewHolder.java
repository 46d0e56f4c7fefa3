/*
 * Holds a row with a main text and optional detail and accessory texts, all bound by ButterKnife.
 * Detail and accessory start hidden and become visible once a setter gives them text. setActive
 * grays all three texts and removes the row's click listener. It keeps the listener so that
 * reactivating restores it.
 */
package com.gc.androidbats.shared.ui.recyclerview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {
  TextView text;
  TextView detail;
  TextView accessory;

  /**
   * While false, setItemClickListener only stores the listener and does not attach it.
   */
  private boolean clickEnabled = true;
  private View.OnClickListener clickListener;

  public ItemViewHolder(View itemView) {
    super(itemView);

    ButterKnife.bind(this, itemView);

    detail.setVisibility(View.GONE);
    accessory.setVisibility(View.GONE);
  }

  public void setTextColor(int textColor) {
    text.setTextColor(textColor);
  }

  /**
   * Formats the string resource resId with the given arguments before showing it.
   */
  public void setTextFormatted(int resId, Object... text) {
    this.text.setText(this.text.getResources().getString(resId, text));
  }

  public void setText(CharSequence text) {
    this.text.setText(text);
  }

  public void setAccessoryFormatted(int resId, Object... text) {
    this.accessory.setText(this.accessory.getResources().getString(resId, text));
    this.accessory.setVisibility(View.VISIBLE);
  }

  public void setItemClickListener(View.OnClickListener listener) {
    clickListener = listener;

    if (clickEnabled) {
      itemView.setOnClickListener(listener);
    }
  }

  public void setAccessoryText(CharSequence text) {
    accessory.setText(text);
    accessory.setVisibility(View.VISIBLE);
  }

  public void setActive(boolean active) {
    Context ctx = text.getContext();

    clickEnabled = active;

    // Both colors are looked up from the text view's context on every call.
    int grayed = ContextCompat.getColor(ctx, R.color.cool_gray);
    int normal = ContextCompat.getColor(ctx, R.color.off_black);

    // these get greyed together
    text.setTextColor(active ? normal : grayed);
    detail.setTextColor(active ? normal : grayed);
    accessory.setTextColor(active ? normal : grayed);

    // Reactivating restores the stored listener, which is null if none was ever set.
    itemView.setOnClickListener(active ? clickListener : null);
  }

  public void setDetailFormatted(int resId, Object... text) {
    detail.setText(detail.getResources().getString(resId, text));
    detail.setVisibility(View.VISIBLE);
  }

  public void setDetailText(CharSequence text) {
    detail.setText(text);
    detail.setVisibility(View.VISIBLE);
  }
}
