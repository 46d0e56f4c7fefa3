/*
 * Robolectric test of buying premium from the upgrade screen. After sign-in, the test taps the
 * try-premium button and waits for the purchase sheet fragment, then taps complete purchase. It
 * then expects the Play services update dialog instead of a completed purchase. The upgrade screen
 * must still be open, and the server must record no purchase order for the account.
 */
package com.gc.androidbats.util.iabservice;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.gc.android.R;
import com.gc.androidbats.gamestream.StreamSeed;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.androidbats.shared.ui.upgrade.UpgradeActivity;
import com.gc.androidbats.userhome.ui.UserHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Buying from the upgrade screen goes through Play Billing, which answers "unpaid" here. */
@RunWith(RobolectricTestRunner.class)
public class PlayBillingServiceTest {
    private final AppHarness harness = new AppHarness();

    @Before
    public void start() throws Exception {
        harness.start();
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    @Test
    public void premiumPurchaseWithoutPaymentUnlocksNothing() throws Exception {
        // The account is seeded with no subscription, so the upgrade screen offers the premium
        // button.
        new StreamSeed(harness, "fan@example.com", "secret123");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(UserHomeActivity.class.getName(), harness.nextStartedActivity(10_000).getComponent().getClassName());
        UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        activity.findViewById(R.id.btn_try_premium).performClick();
        // Waits only for some fragment to be attached; the next line takes the first one to be the
        // purchase sheet and casts it to DialogFragment.
        assertTrue(harness.waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty(), 5_000));
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The complete-purchase view lives in the sheet's dialog window, not in the activity, so
        // it is looked up through getDialog.
        View sheetView = sheet.getDialog().findViewById(R.id.complete_purchase);
        sheetView.performClick();
        // Play answers "billing unavailable": the upgrade screen offers to update Play services.
        assertTrue(harness.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.play_services_update_dialog_positive) != null, 10_000));
        // The upgrade screen stays open because nothing was bought, and the server check confirms
        // no order was created for the account.
        assertFalse(activity.isFinishing());
        assertTrue(harness.server.purchaseOrders("fan@example.com").isEmpty());
    }
}
