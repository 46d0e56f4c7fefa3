/*
 * Looks up the insert-batter dialog's views by id in the source view and stores them in the
 * fragment's fields, which the fragment then uses in bindListeners and onViewCreated. The
 * placeholder button is both stored and wired to onInsertPlaceholdersClick.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class InsertBatterDialogFragment_ViewBinding implements Unbinder {
  public InsertBatterDialogFragment_ViewBinding(final InsertBatterDialogFragment target, View source) {
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_insert_batter_title, "field 'title'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.et_number_add_player, "field 'number'", EditText.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.et_first_name_add_player, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.et_last_name_add_player, "field 'lastName'", EditText.class);
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.btn_done_add_player, "field 'doneButton'", Button.class);
    // The separator is kept as a plain View, since the fragment only toggles its visibility.
    target.separator = Utils.findRequiredView(source, R.id.separator_insert_placeholders, "field 'separator'");
    // This lookup's View is reused: it is cast for the field, then given the debounced click
    // listener, so rapid double taps call the handler once.
    view = Utils.findRequiredView(source, R.id.btn_insert_placeholders, "field 'insertPlaceholders' and method 'onInsertPlaceholdersClick'");
    target.insertPlaceholders = Utils.castView(view, R.id.btn_insert_placeholders, "field 'insertPlaceholders'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsertPlaceholdersClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
