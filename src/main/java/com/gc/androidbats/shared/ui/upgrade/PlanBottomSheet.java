/*
 * Bottom sheet that lets the user pick a monthly or annual billing period for one plan type and
 * confirm it. The plan type decides which layout is inflated. The radio buttons only record the
 * choice in billingPeriod, and the complete button emits on selectionSubject without closing the
 * sheet. The caller subscribes to selectionSubject, reads billingPeriod and dismisses the sheet
 * itself.
 */
package com.gc.androidbats.shared.ui.upgrade;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gc.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PlanBottomSheet extends BottomSheetDialogFragment {

  public enum BillingPeriod {
    MONTHLY,
    ANNUAL
  };

  public enum PlanType {
    PREMIUM,
    PLUS
  }

  /**
   * Starts as ANNUAL to match the annual radio button that onCreateView checks.
   */
  public BillingPeriod billingPeriod = BillingPeriod.ANNUAL;
  /**
   * A PublishSubject emits only to subscribers present at that moment, so the caller must
   * subscribe before the complete button is tapped.
   */
  public rx.subjects.PublishSubject<Void> selectionSubject = rx.subjects.PublishSubject.create();
  public PlanType planType;

  public PlanBottomSheet(PlanType planType) {
    super();
    this.planType = planType;
  }

  private CharSequence firstTimeText() {
    // The "<br>" tags are stripped before HTML parsing, so the text renders without those line
    // breaks.
    return Html.fromHtml(
        getResources().getString(R.string.ft_first_time_subscribers).replace("<br>", ""));
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    int layout = planType == PlanType.PREMIUM ?
        R.layout.bottom_sheet_premium_with_trial :
        R.layout.bottom_sheet_plus_with_trial;

    View rootView = inflater.inflate(layout, container, false);

    ImageButton cancel = rootView.findViewById(R.id.cancel_button);
    RadioButton annualRadio = rootView.findViewById(R.id.annual_radio_button);
    RadioButton monthlyRadio = rootView.findViewById(R.id.monthly_radio_button);
    Button complete = rootView.findViewById(R.id.complete_purchase);
    TextView firstTimeText = rootView.findViewById(R.id.first_time_subscribers);
    firstTimeText.setText(firstTimeText());

    // Checked here so the screen agrees with the ANNUAL default before any tap.
    annualRadio.setChecked(true);

    cancel.setOnClickListener(v -> dismiss());
    annualRadio.setOnClickListener(v -> {
      billingPeriod = BillingPeriod.ANNUAL;
    });
    monthlyRadio.setOnClickListener(v -> {
      billingPeriod = BillingPeriod.MONTHLY;
    });
    complete.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        selectionSubject.onNext(null);
      }
    });


    return rootView;
  }
}
