package com.gc.androidbats.scorekeeping.ui.messagefans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.base.ScorekeepingBaseActivity;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;

import f.d.a.h.z0.snowplow.SnowplowEvent;

/**
 * Hosts MessageFansFragment, opened from the scoring overflow menu.
 */
public class MessageFansActivity extends ScorekeepingBaseActivity {
    public static final String EXTRA_SENDER = "EXTRA_SENDER";

    public static Intent createIntent(Context context) {
        return new Intent(context, MessageFansActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_fans);
        Toolbar toolbar = findViewById(R.id.toolbar_message_fans);
        toolbar.setTitle(R.string.message_fans_title);
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        toolbar.setNavigationOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.sk_message_fans_content,
                            MessageFansFragment.newInstance(getIntent().getStringExtra(EXTRA_SENDER)))
                    .commit();
        }
        showProgressIfNotReady();
    }

    @Override
    protected void onSessionLaunched(ScorekeepingComponent component, ScorekeepingActivity.LaunchReason launchReason) {
        // The fragment injects itself through the launch callback holder.
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }
}
