/*
 * Shows one subscription plan as a selectable row. The plan comes from two custom XML attributes
 * read once during construction: a billing cycle and an access level. From these two values the
 * view sets the title text and colour, the recurrence label, the price, and a savings line that is
 * hidden when BillingProducts reports zero savings. Callers then mark the row as current, which
 * swaps the radio drawable, and toggle the free-trial label. The getters return the parsed plan
 * and the current-subscription flag.
 */
package com.gc.androidbats.userhome.ui.account;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.core.models.enums.BillingCycle;
import com.gc.androidbats.util.iabservice.BillingProducts;


/**
 * Generates content for a subscription option::
 * > Title depending on plan
 * > Recurrence
 * > Subscription price
 * > Yearly savings if applicable
 */

public class SubscriptionOptionView extends RelativeLayout {

  ImageView selectedIndicator;

  TextView planTitle;

  TextView planRecurrence;

  TextView freeTrial;

  TextView planPrice;

  TextView savings;

  /**
   * Fixed once in initView from the attributes. Nothing in this class changes it afterwards.
   */
  private AccessLevel accessLevel;
  private BillingCycle billingCycle;
  private boolean freeTrialEnabled;
  /**
   * Set only by setAsCurrentSubscription and reported by isCurrentSubscription. It is false until
   * a caller marks the row.
   */
  private boolean currentSubscription;

  public SubscriptionOptionView(Context context) {
    this(context, null);
  }

  public SubscriptionOptionView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SubscriptionOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  /**
   * Every shorter constructor funnels here, so initView runs exactly once whichever one the layout
   * inflater or code calls.
   */
  public SubscriptionOptionView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(attrs);
  }

  private AccessLevel parseAccessLevel(TypedArray attributes) {
    // Reads index 0 of the styleable array. A value of 1 gives FULL, and any other value,
    // including the default 0 when the attribute is absent, gives PARTIAL.
    int parsedPlan = attributes.getInt(0, 0);
    if (parsedPlan == 1) {
      return AccessLevel.FULL;
    } else {
      return AccessLevel.PARTIAL;
    }
  }

  private String formatSavings(int savingsCents) {
    // Cents become a float before formatting, so 2500 cents passes 25.0 to save_amount, and that
    // result is then wrapped by the parenthesize string.
    float fsavings = savingsCents/100f;
    String savingsString = getContext().getString(R.string.save_amount, fsavings);
    savingsString = getContext().getString(R.string.parenthesize, savingsString);
    return savingsString;
  }

  private String formatPrice(int priceCents, BillingCycle billingCycle) {
    // For example, 999 cents with MONTH becomes 9.99 formatted by the price string, then "/" plus
    // the month string. Only MONTH and YEAR add a suffix. Any other cycle gets the bare price.
    float fprice = priceCents/100f;
    String priceString = getContext().getString(R.string.price, fprice);
    switch(billingCycle) {
      case MONTH:
        priceString += "/" + getContext().getString(R.string.month);
        return priceString;
      case YEAR:
        priceString += "/" + getContext().getString(R.string.year);
        return priceString;
    }
    return priceString;
  }

  private void initView(AttributeSet attributes) {
    // The layout must be inflated into this view before ButterKnife.bind, or the required views
    // would not be found and binding would throw.
    inflate(getContext(), R.layout.partial_subscription_option, this);
    ButterKnife.bind(this);

    // Uses no default style attribute and no default style resource, so only values set on the XML
    // tag or by the theme apply.
    TypedArray parsedAttributes =
        getContext().getTheme().obtainStyledAttributes(attributes, R.styleable.SubscriptionOptionView, 0, 0);

    billingCycle = parseBillingCycle(parsedAttributes);
    accessLevel = parseAccessLevel(parsedAttributes);

    // Only PARTIAL and FULL are produced by parseAccessLevel, so these two cases cover every value
    // initView can see.
    switch(accessLevel) {
      case PARTIAL:
        planTitle.setText(R.string.gamechanger_plus);
        break;
      case FULL:
        planTitle.setText(R.string.gamechanger_premium);
        break;
    }

    planTitle.setTextColor(BillingProducts.getAccessLevelColor(getResources(), accessLevel));

    switch(billingCycle) {
      case MONTH:
        planRecurrence.setText(R.string.monthly);
        break;
      case YEAR:
        planRecurrence.setText(R.string.yearly);
        break;
    }

    int priceCents = BillingProducts.getPriceInCents(billingCycle, accessLevel);
    planPrice.setText(formatPrice(priceCents, billingCycle));

    int savingsInCents = BillingProducts.getYearlySavings(billingCycle, accessLevel);
    // Zero savings removes the line from the layout. Otherwise the text is set and the visibility
    // keeps whatever the layout declares.
    if (savingsInCents == 0) {
      savings.setVisibility(GONE);
    } else {
      savings.setText(formatSavings(savingsInCents));
    }
  }

  private BillingCycle parseBillingCycle(TypedArray attributes) {
    // Reads index 1 of the styleable array. A value of 1 gives YEAR, and anything else, including
    // a missing attribute, gives MONTH.
    int parsedCycle = attributes.getInt(1, 0);
    if (parsedCycle == 1) {  // 0: month, 1: year
      return BillingCycle.YEAR;
    } else {
      return BillingCycle.MONTH;
    }
  }

  public boolean isCurrentSubscription() {
    return currentSubscription;
  }

  public AccessLevel getAccessLevel() {
    return accessLevel;
  }

  public BillingCycle getBillingCycle() {
    return billingCycle;
  }

  /**
   * isCurrent is unboxed, so passing null throws a NullPointerException. A current FULL plan shows
   * the green radio, any other current plan shows teal, and a row that is not current shows the
   * off radio.
   */
  public void setAsCurrentSubscription(Boolean isCurrent) {
    currentSubscription = isCurrent;
    int drawable;
    if (isCurrent) {
      if (accessLevel == AccessLevel.FULL) {
        drawable = R.drawable.radio_on_green;
      } else {
        drawable = R.drawable.radio_on_teal;
      }
    } else {
      drawable = R.drawable.radio_off;
    }
    // The drawable is loaded with no theme.
    selectedIndicator.setImageDrawable(getResources().getDrawable(drawable, null));
  }

  public void setFreeTrial(boolean freeTrialEnabled) {
    this.freeTrialEnabled = freeTrialEnabled;
    // GONE removes the label from layout rather than just hiding it.
    freeTrial.setVisibility(freeTrialEnabled ? VISIBLE : GONE);
  }
}
