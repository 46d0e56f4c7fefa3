/*
 * Shows the signed-in user's first name, last name and email under a toolbar titled with the
 * profile string. onSessionReady hands this activity to the session injector. onCreate stops early
 * if the base class has begun finishing; otherwise it builds the views and copies the user's
 * fields into them.
 */
package com.gc.androidbats.userhome.ui.userprofile;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.repository.models.basic.User;

import app.injector.main.MainActivityInjector;

/**
 * Shows the signed-in user's name and email, reached from the account screen.
 */
public class UserProfileActivity extends BaseLoginActivity {
    /**
     * The signed-in user, set by the session injector.
     */
    User user;

    @Override
    protected void onSessionReady(MainActivityInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseLoginActivity finishes when there is no session.
        if (isFinishing()) {
            return;
        }
        // The layout is inflated only after the finishing check, so a closing activity never
        // builds its views.
        setContentView(R.layout.activity_user_profile);
        Toolbar toolbar = findViewById(R.id.toolbar_user_profile);
        toolbar.setTitle(R.string.your_profile);
        setSupportActionBar(toolbar);
        // Tapping the navigation icon simply finishes this activity.
        toolbar.setNavigationOnClickListener(v -> finish());
        // Without a user, the three text views keep the layout's own text.
        if (user != null) {
            ((TextView) findViewById(R.id.tv_profile_first_name)).setText(user.getFirstName());
            ((TextView) findViewById(R.id.tv_profile_last_name)).setText(user.getLastName());
            ((TextView) findViewById(R.id.tv_profile_email)).setText(user.getEmail());
        }
    }
}
