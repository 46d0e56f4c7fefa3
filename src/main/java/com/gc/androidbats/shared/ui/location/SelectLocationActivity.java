/*
 * Screen that lets the user choose a location for a team and returns it to the caller.
 * IntentHelper builds the start intent with the team id and the current location as JSON under
 * geocoded_location, and reads the chosen location back from the result. onCreate injects
 * dependencies from the session component and passes them to a presenter, together with the
 * activity as controller and the initial location. onLocation sends the choice back with RESULT_OK
 * and closes the screen, and onDestroy releases the presenter.
 */
package com.gc.androidbats.shared.ui.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.repository.models.location.Location;
import com.gc.androidbats.repository.models.location.LocationFactory;

import app.resources.ResourceIds;
import app.di3.AppComponent;
import app.game.sync.TeamRepository;
import app.location.TeamLocationSource;
import app.places.LocationSearch;
import app.util.Releasable;
import f.d.a.h.z0.snowplow.SnowplowEvent;
import f.d.a.h.z0.snowplow.SnowplowTracker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SelectLocationActivity extends AppCompatActivity implements LocationController {
    /**
     * Shared helper for building the launch intent and reading the result; the geocoded_location
     * key is used in both directions.
     */
    public static final IntentHelper intents = new IntentHelper(null);
    /**
     * geocodeService and repository are filled by sessionComponent.inject in onCreate and must be
     * non-null afterwards.
     */
    public LocationSearch geocodeService;
    private SelectLocationPresenter presenter;
    public TeamRepository repository;
    private HashMap viewCache;

    private final void setupBackButton() {
        ((ImageView) findView(ResourceIds.back_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SelectLocationActivity.this.finish();
            }
        });
    }

    public final SnowplowEvent createComponent() {
        return null;
    }

    /**
     * Memoizes findViewById per id; a stored null counts as a miss, so that id is looked up again.
     */
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onLocation(Location location) {
        // The result carries the same JSON form under the same key that the intent helper reads
        // back; -1 is RESULT_OK.
        Intent putExtra = new Intent().putExtra("geocoded_location", LocationFactory.toJson(location));
        setResult(-1, putExtra);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_location);
        SnowplowTracker.fromContext(this).track(createComponent());
        GameChangerApp instance = GameChangerApp.getInstance(this);
        Intrinsics.checkExpressionValueIsNotNull(instance, "GameChangerApp.getInstance(this)");
        AppComponent sessionComponent = instance.getSessionComponent();
        // Without a session component the screen closes at once and no presenter is created, which
        // onDestroy allows for.
        if (sessionComponent != null) {
            sessionComponent.inject(this);
            String stringExtra = getIntent().getStringExtra("team_id");
            // A missing team id becomes an empty string rather than null before it reaches
            // TeamLocationSource.
            if (stringExtra == null) {
                stringExtra = "";
            }
            Intrinsics.checkExpressionValueIsNotNull((Object) stringExtra, "intent.getStringExtra(TEAM_ID) ?: \"\"");
            TeamRepository teamRepository = this.repository;
            if (teamRepository != null) {
                TeamLocationSource teamLocationSource = new TeamLocationSource(teamRepository, stringExtra);
                LocationSearch locationSearch = this.geocodeService;
                if (locationSearch == null) {
                    // If injection left a field null, the exception names that property instead of
                    // failing later.
                    Intrinsics.throwUninitializedPropertyAccessException("geocodeService");
                    throw null;
                }
                LocationViewImpl locationView = new LocationViewImpl(this);
                // The location passed in by the caller becomes the presenter's starting value.
                Location fromJson = LocationFactory.fromJson(getIntent().getStringExtra("geocoded_location"));
                this.presenter = new LocationPresenter(this, teamLocationSource, locationSearch, locationView, fromJson);
                setupBackButton();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("repository");
                throw null;
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null when onCreate ended early, which is why it is checked before release.
        Releasable releasable = this.presenter;
        if (releasable != null) {
            releasable.release();
        }
    }

    public static final class IntentHelper {
        private IntentHelper() {
        }

        public IntentHelper(DefaultConstructorMarker marker) {
            this();
        }

        public final Location getResultLocation(Intent intent) {
            return LocationFactory.fromJson(intent != null ? intent.getStringExtra("geocoded_location") : null);
        }

        /**
         * The location is stored as JSON through LocationFactory, so getResultLocation and
         * onCreate can rebuild it with fromJson.
         */
        public final Intent startIntent(Context context, String str, Location location) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(str, "teamID");
            Intent putExtra = new Intent(context, SelectLocationActivity.class).putExtra("team_id", str).putExtra("geocoded_location", LocationFactory.toJson(location));
            if (putExtra != null) {
                Intrinsics.checkExpressionValueIsNotNull(putExtra, "Intent(context, SelectLo…actory.toJson(current))!!");
                return putExtra;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
