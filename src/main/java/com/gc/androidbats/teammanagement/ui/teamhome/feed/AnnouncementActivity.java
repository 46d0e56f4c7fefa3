/*
 * Shows one team announcement on its own screen. createIntent packs the announcement's date as
 * epoch milliseconds, plus its title and message text, into intent extras. onCreate inflates the
 * layout, binds the views, sets up the close toolbar, then reads those extras back to fill the
 * date, title and body views.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.repository.models.basic.TeamAnnouncement;

import app.injector.main.MainActivityInjector;
import f.d.a.h.z0.snowplow.SnowplowEvent;

import java.util.Date;

public class AnnouncementActivity extends BaseLoginActivity {

    Toolbar toolbar;

    TextView date;
    TextView title;
    TextView body;

    private void initSession() {
        toolbar.setTitle(R.string.announcement);
        setupToolbar(toolbar, R.drawable.ic_close_white_24dp, R.color.white);
        // The close icon finishes with RESULT_CANCELED, so a caller started for result never
        // receives RESULT_OK from this screen.
        toolbar.setNavigationOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    public static Intent createIntent(Context context, TeamAnnouncement item) {
        // Calls getTime on item.getDate(), so an announcement with a null date throws a
        // NullPointerException here.
        return new Intent(context, AnnouncementActivity.class)
            .putExtra("EXTRA_DATE", item.getDate().getTime())
            .putExtra("EXTRA_TITLE", item.getTitle())
            .putExtra("EXTRA_BODY", item.getMessage());
    }

    private void showAnnouncement(Date date, String title, String body) {
        // The pattern gives an abbreviated month name, the day without a leading zero and a
        // four-digit year.
        this.date.setText(DateFormat.format("MMM d, yyyy", date).toString());
        this.title.setText(title);
        this.body.setText(body);
    }

    @Override
    protected void onSessionReady(MainActivityInjector injector) {
        injector.inject(this);
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);
        // Binding must come after setContentView and before initSession, because the toolbar and
        // text fields stay null until bound.
        ButterKnife.bind(this);
        initSession();
        // A missing date extra falls back to 0 milliseconds, the epoch start; a missing title or
        // body is read as null.
        showAnnouncement(new Date(getIntent().getLongExtra("EXTRA_DATE", 0)), getIntent().getStringExtra("EXTRA_TITLE"), getIntent().getStringExtra("EXTRA_BODY"));
    }
}
