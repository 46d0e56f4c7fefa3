/*
 * Binds DetailsFormFragment's form views. For each view id it looks up the view, checks its type,
 * stores it in the fragment's field and wires it to the fragment's handler. Picker fields and the
 * next button get debounced click listeners. League, mascot, division and franchise get
 * TextWatchers that call the matching *Changed method on every text change, and league gets both
 * kinds. unbind clears the fragment's view fields and the target, and may run only once.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class DetailsFormFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards marks the binding as released.
   */
  private DetailsFormFragment target;


  /**
   * The watchers are kept in fields; the one named division here is a watcher, separate from the
   * fragment's division EditText.
   */
  private TextWatcher league2;
  private TextWatcher mascotWatcher;
  private TextWatcher division;
  private TextWatcher franchiseWatcher;

  public DetailsFormFragment_ViewBinding(DetailsFormFragment target, View view) {
    this.target = target;
    // findRequiredView fails with the given description when the layout lacks the id, so every
    // view bound here must exist in the layout.
    View organizationView = Utils.findRequiredView(view, R.id.et_organization_team_create,
        "field 'organization' and method 'organizatioClicked'");
    // castView fails with the description when the view is not an EditText.
    target.organization = Utils.castView(organizationView, R.id.et_organization_team_create,
        "field 'organization'", EditText.class);
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap reaches the handler once.
    organizationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.organizatioClicked();
      }
    });

    View leagueView = Utils.findRequiredView(view, R.id.et_league_team_create,
        "field 'league', method 'leagueClicked', and method 'leagueChanged'");
    target.league = Utils.castView(leagueView, R.id.et_league_team_create, "field 'league'", EditText.class);
    leagueView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leagueClicked();
      }
    });
    // Only onTextChanged acts; the fragment then reads the field's full text itself instead of
    // using the callback arguments.
    league2 = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // setText also fires this, so text the presenter sets through setLeagueText comes back as
        // leagueChanged.
        target.leagueChanged();
      }
    };
    ((TextView) leagueView).addTextChangedListener(league2);

    // mascot gets only a watcher and no click listener, so it is a plain typed field.
    View mascotView = Utils.findRequiredView(view, R.id.et_mascot_team_create,
        "field 'mascot' and method 'mascotChanged'");
    target.mascot = Utils.castView(mascotView, R.id.et_mascot_team_create, "field 'mascot'", EditText.class);
    mascotWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.mascotChanged();
      }
    };
    ((TextView) mascotView).addTextChangedListener(mascotWatcher);

    View associationView = Utils.findRequiredView(view, R.id.et_association_team_create,
        "field 'association' and method 'associationClicked'");
    target.association = Utils.castView(associationView, R.id.et_association_team_create,
        "field 'association'", EditText.class);
    associationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.associationClicked();
      }
    });

    View divisionView = Utils.findRequiredView(view, R.id.et_division_team_create,
        "field 'division' and method 'divisionChanged'");
    target.division = Utils.castView(divisionView, R.id.et_division_team_create, "field 'division'", EditText.class);
    // Assigned to this binding's watcher field, not to target.division.
    this.division = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.divisionChanged();
      }
    };
    ((TextView) divisionView).addTextChangedListener(this.division);

    View franchiseView = Utils.findRequiredView(view, R.id.et_franchise_team_create,
        "field 'franchise' and method 'franchiseChanged'");
    target.franchise = Utils.castView(franchiseView, R.id.et_franchise_team_create,
        "field 'franchise'", EditText.class);
    franchiseWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.franchiseChanged();
      }
    };
    ((TextView) franchiseView).addTextChangedListener(franchiseWatcher);

    // Level, season and syncWithMaxPreps are click-only pickers, with no text watcher.
    View levelView = Utils.findRequiredView(view, R.id.et_level_team_create,
        "field 'level' and method 'levelClicked'");
    target.level = Utils.castView(levelView, R.id.et_level_team_create, "field 'level'", EditText.class);
    levelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.levelClicked();
      }
    });

    View seasonView = Utils.findRequiredView(view, R.id.et_season_team_create,
        "field 'season' and method 'seasonClicked'");
    target.season = Utils.castView(seasonView, R.id.et_season_team_create, "field 'season'", EditText.class);
    seasonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seasonClicked();
      }
    });

    View syncWithMaxPrepsView = Utils.findRequiredView(view, R.id.et_syncwithmaxpreps_team_create,
            "field 'syncWithMaxPreps' and method 'syncWithMaxPrepsClicked'");
    target.syncWithMaxPreps = Utils.castView(syncWithMaxPrepsView, R.id.et_syncwithmaxpreps_team_create,
            "field 'syncWithMaxPreps'", EditText.class);
    syncWithMaxPrepsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.syncWithMaxPrepsClicked();
      }
    });

    // The next view is cast to Button, unlike the EditText fields above.
    View nextView = Utils.findRequiredView(view, R.id.btn_next_team_create_details,
        "field 'next' and method 'nextClicked'");
    target.next = Utils.castView(nextView, R.id.btn_next_team_create_details, "field 'next'", Button.class);
    nextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DetailsFormFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Only the fragment's view fields are nulled; its presenter and other state are left as they
    // are.
    target.organization = null;
    target.league = null;
    target.mascot = null;
    target.association = null;
    target.division = null;
    target.franchise = null;
    target.level = null;
    target.season = null;
    target.syncWithMaxPreps = null;
    target.next = null;
  }
}
