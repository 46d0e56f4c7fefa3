/*
 * Connects HelpActivity's layout to the activity. The constructor finds each row by id, assigns
 * toolbar and uploadDebuggingData, and gives every row a debouncing click listener that calls its
 * handler. A missing id or a wrong view type throws at bind time.
 */
package com.gc.androidbats.shared.ui.help;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class HelpActivity_ViewBinding implements Unbinder {
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_help, "field 'toolbar'", Toolbar.class);
    View view;
    // The upload row is kept as a field so onCreate can hide it when there is no session. It is
    // also a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_upload_debugging_data, "field 'uploadDebuggingData' and method 'uploadDebuggingDataClicked'");
    target.uploadDebuggingData = Utils.castView(view, R.id.tv_upload_debugging_data, "field 'uploadDebuggingData'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadDebuggingDataClicked();
      }
    });
    // The training, email, help and about rows get only listeners; their views are not stored.
    view = Utils.findRequiredView(source, R.id.tv_scorekeeper_training, "method 'scorekeeperTrainingClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scorekeeperTrainingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email_support, "method 'emailSupportClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emailSupportClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gc_help, "method 'helpClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.helpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'aboutClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aboutClicked();
      }
    });
  }

  /**
   * Nothing is released here, so the fields still point at the views after unbind.
   */
  @Override
  public void unbind() {
  }
}
