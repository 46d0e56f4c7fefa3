/*
 * Checks that tapping the create-team group on the role split starts account creation with
 * EXTRA_ROLE set to ADMIN and finishes the role split.
 */
package com.gc.androidbats.onboarding.ui.accountcreate;

import android.content.Intent;

import com.gc.android.R;
import com.gc.androidbats.repository.models.basic.UserRole;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The role split sends "create a team" to account creation as an admin. */
@RunWith(RobolectricTestRunner.class)
public class RoleSplitActivityTest {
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
    public void createTeamOpensAccountCreateAsAdmin() {
        // Built directly, so the role split is the only activity under test.
        RoleSplitActivity activity = Robolectric.buildActivity(RoleSplitActivity.class).setup().get();
        activity.findViewById(R.id.group_create_team).performClick();
        // Waits up to 5 s for the activity started by the click.
        Intent next = harness.nextStartedActivity(5_000);
        assertEquals(AccountCreateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(UserRole.Role.ADMIN, next.getSerializableExtra("EXTRA_ROLE"));
        // Finishing keeps the role split off the back stack.
        assertTrue(activity.isFinishing());
    }
}
