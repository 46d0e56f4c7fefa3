/*
 * Offers a list of placeholder counts to add to one team's lineup. Each row shows how many
 * placeholders it adds and the lineup size that would result. Choosing a row passes that count,
 * the team id and the latest state to the injected service's saveState. Success finishes with
 * result code 10; errors become toasts in handleError. The base lineup size comes from the latest
 * state once the session launches.
 */
package com.gc.androidbats.scorekeeping.ui.substitution;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.base.ScorekeepingBaseActivity;
import com.gc.androidbats.scorekeeping.base.exceptions.ErrorCodeException;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.shared.ui.recyclerview.GenericAdapter;
import com.gc.androidbats.shared.ui.recyclerview.ItemViewHolder;

import app.error.ResolveException;
import f.d.a.h.z0.snowplow.SnowplowEvent;

import java.util.Arrays;
import java.util.List;

import rx.functions.Actions;

public class LineupPlaceholdersActivity extends ScorekeepingBaseActivity {


    /**
     * The list has this many rows, offering counts 1 through 21.
     */
    private static final int MAX_PLACEHOLDERS = 21;

    class PlaceholderAdapter extends GenericAdapter<Integer> {

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int i) {
            // Row positions are zero-based, so row 0 offers 1 placeholder.
            final int count = i + 1;
            holder.setText(getResources().getQuantityString(R.plurals.add_placeholder, count, count));

            // For example, with displayLength 9, row 2 (count 3) shows a lineup of 12.
            // displayLength is 0 until onSessionLaunched sets it and triggers a rebind.
            final int total = count + displayLength;

            holder.setDetailText(getResources().getQuantityString(R.plurals.lineup_will_have, total, total));

            holder.itemView.setOnClickListener(view -> {
                requestPlaceholders(count);
            });
        }
    }

    Toolbar toolbar;

    RecyclerView recyclerView;


    ScorekeepingView placeholderService;

    ScorekeepingUpdateAccessor updateAccessor;

    PlaceholderAdapter adapter;
    private String teamId;

    private int displayLength;

    private void setupRecyclerView() {
        adapter = new PlaceholderAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // An array of 21 nulls; the items only set the row count and their values are never read.
        List<Integer> items = Arrays.asList(new Integer[MAX_PLACEHOLDERS]);
        adapter.setItems(items);
    }

    private void configureToolbar() {
        setupToolbar(toolbar, R.drawable.ic_close_white_24dp, R.color.white);
        toolbar.setTitle(R.string.lineup_placeholders);
        toolbar.setNavigationOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    private void requestPlaceholders(int quantity) {
        placeholderService.saveState(
                quantity,
                teamId,
                updateAccessor.lastUpdate().getState())
                .subscribe(Actions.empty(),
                        throwable -> handleError(throwable, quantity),
                        () -> {
                            // Result code 10 tells the caller the placeholders were saved.
                            setResult(10);
                            finish();
                        });
    }

    private void handleError(Throwable throwable, int quantity) {

        if (throwable instanceof ErrorCodeException) {
            int code = ((ErrorCodeException) throwable).code;

            // Code 0 means no placeholders can be added, so the screen cancels and closes. Any
            // other code is shown with the requested quantity, and the screen stays open for a
            // smaller choice.
            if (code == 0) {
                Toast.makeText(getApplicationContext(), R.string.out_of_placeholders, Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
                finish();
            } else {
                String msg = getString(R.string.low_on_placeholders, quantity, code);
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        } else if (throwable instanceof ResolveException) {
            // ResolveException gets a generic toast and a log entry; any other error is only
            // logged.
            Toast.makeText(getApplicationContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            timber.log.Timber.e(throwable);
        } else {
            timber.log.Timber.e(throwable);
        }
    }

    @Override
    protected void onSessionLaunched(ScorekeepingComponent component, ScorekeepingActivity.LaunchReason reason) {
        if (component != null) {
            component.inject(this);
            // Sets the base size used in every row's "lineup will have" text.
            displayLength = updateAccessor.lastUpdate().getState().currentLineupDisplayLength();
            // Guards the refresh in case the session launches before the adapter exists.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lineup_placeholders);
        teamId = getIntent().getStringExtra("EXTRA_TEAM_ID");
        ButterKnife.bind(this);
        configureToolbar();
        setupRecyclerView();

        showProgressIfNotReady();
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }
}
