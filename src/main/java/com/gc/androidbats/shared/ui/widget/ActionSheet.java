/*
 * Shows a bottom-sheet menu of tappable actions, with a title and an optional detail line. Callers
 * fill an ActionSheetBuilder, and build() hands that builder to a new sheet as its config.
 * onCreateView then reads the config, binds the views through ButterKnife and feeds the action
 * list to an ActionAdapter. Tapping a row runs that action's listener and then dismisses the
 * sheet.
 */
package com.gc.androidbats.shared.ui.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.recyclerview.GenericAdapter;
import com.gc.androidbats.shared.ui.recyclerview.ItemViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ActionSheet extends BottomSheetDialogFragment {
  public static final String TAG = ActionSheet.class.getSimpleName();
  /**
   * Set only by create(), so it lives in memory alone and is not kept in the fragment's arguments.
   */
  ActionSheetBuilder config;
  ActionAdapter adapter;
  TextView titleTextView;
  TextView detailTextView;
  RecyclerView recyclerView;

  private static ActionSheet create(ActionSheetBuilder builder) {
    ActionSheet sheet = new ActionSheet();
    sheet.config = builder;
    return sheet;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View layout = inflater.inflate(R.layout.dialog_action_sheet, container, false);
    ButterKnife.bind(this, layout);

    // A sheet not made through build() has no config and shows the bare layout with no title,
    // detail or actions. One example is a sheet the system re-creates with the no-argument
    // constructor.
    if( config == null) return layout;
    titleTextView.setText(config.title);
    // With no detail, the detail view keeps whatever visibility the layout gives it.
    if(config.detail != null) {
      detailTextView.setVisibility(View.VISIBLE);
      detailTextView.setText(config.detail);
    }
    adapter = new ActionAdapter();
    adapter.setItems(config.actions);

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
    return layout;
  }


  class ActionAdapter extends GenericAdapter<ActionItem> {
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
      ActionItem item = getItem(position);

      holder.setText(getString(item.titleRes));
      // iconRes is resolved as a color and used as the row's text color; for actions added without
      // one it is R.color.off_black.
      holder.setTextColor(ContextCompat.getColor(getContext(), item.iconRes));
      // The action's own listener runs first, then dismiss().
      holder.setItemClickListener(v -> {
        item.listener.onClick(v);
        dismiss();
      });
    }
  }


  public static class ActionSheetBuilder {
    String title;
    String detail;
    List<ActionItem> actions = new ArrayList<>();

    public ActionSheetBuilder addAction(int titleRes, int iconRes, View.OnClickListener listener) {
      actions.add(new ActionItem(titleRes, iconRes, listener));
      return this;
    }

    /**
     * Leaves the color to ActionItem's default.
     */
    public ActionSheetBuilder addAction(int titleRes, View.OnClickListener listener) {
      actions.add(new ActionItem(titleRes, listener));
      return this;
    }

    public ActionSheetBuilder setDetail(String detail) {
      this.detail = detail;
      return this;
    }

    public ActionSheet build() {
      return ActionSheet.create(this);
    }

    public ActionSheetBuilder setTitle(String title) {
      this.title = title;
      return this;
    }
  }



  private static class ActionItem {
    final int titleRes;
    final int iconRes;
    final View.OnClickListener listener;

    ActionItem(int titleRes, View.OnClickListener listener) {
      this(titleRes, R.color.off_black, listener);
    }

    ActionItem(int titleRes, int iconRes, View.OnClickListener listener) {
      this.titleRes = titleRes;
      this.iconRes = iconRes;
      this.listener = listener;
    }


  }
}
