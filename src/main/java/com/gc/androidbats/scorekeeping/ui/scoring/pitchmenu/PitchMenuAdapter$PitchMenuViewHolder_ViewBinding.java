/*
 * Fills a PitchMenuViewHolder's icon, label and chevron fields from its item layout; it runs from
 * the holder's constructor through ButterKnife.bind, and each lookup fails with an error naming
 * the field if its id is missing.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class PitchMenuAdapter$PitchMenuViewHolder_ViewBinding implements Unbinder {
  public PitchMenuAdapter$PitchMenuViewHolder_ViewBinding(PitchMenuAdapter.PitchMenuViewHolder target,
      View view) {
    target.icon = Utils.findRequiredViewAsType(view, R.id.pitch_menu_icon, "field 'icon'", ImageView.class);
    target.optionName = Utils.findRequiredViewAsType(view, R.id.tv_option_label_pitch_menu, "field 'optionName'", TextView.class);
    target.chevron = Utils.findRequiredViewAsType(view, R.id.chevron_pitch_menu, "field 'chevron'", ImageView.class);
  }

  @Override
  public void unbind() {
    }
}
