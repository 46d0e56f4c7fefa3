/*
 * Team-details step of team creation: a form whose fields are shown or hidden by team type, age
 * group and international flag, with picker fields that open menus. The fragment is the passive
 * view for TeamDetailsPresenterImpl. Field clicks and text changes, wired through ButterKnife,
 * call the presenter, and the presenter calls back through the TeamDetailsView setters and
 * observe* menus. On submit it calls submitDetails, which forwards to the host activity's
 * DetailsFormListener along with the id from the arguments. Create the fragment only through
 * newInstance, because onCreate reads the id and config from the arguments.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.core.lookups.PartnerLeagueLookup;
import com.gc.androidbats.core.ui.BaseFragment;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.shared.ui.widget.MenuSelector;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.Association;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.DetailsFormConfig;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.Level;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.UIDetails;

import f.d.a.h.z0.snowplow.SnowplowTracker;
import app.analytics.onboarding.TeamCreateEvents;
import app.convert.SeasonUtils;

import org.parceler.Parcels;

import java.util.List;

import rx.Observable;

public class DetailsFormFragment extends BaseFragment
    implements TeamDetailsView {
  public static final String TAG = DetailsFormFragment.class.getSimpleName();
  /**
   * Bundle keys are prefixed with the class's simple name.
   */
  private static final String ID_KEY = TAG + ".BUNDLE_ID";
  private static final String CONFIG_KEY = TAG + ".BUNDLE_CONFIG";
  private static final String VALUES_KEY = TAG + ".BUNDLE_VALUES";

  EditText organization;
  EditText league;
  EditText mascot;
  EditText association;
  EditText season;
  EditText division;
  EditText franchise;
  EditText level;
  EditText syncWithMaxPreps;
  Button next;
  /**
   * Injected in onCreateView from the activity's session holder, not constructed here.
   */
  TeamDetailsPresenterImpl presenter;

  DetailsFormListener actionListener;
  /**
   * Id given to newInstance and handed back unchanged with the submitted details.
   */
  String argId;
  DetailsFormConfig config;

  public static DetailsFormFragment newInstance(String argId, DetailsFormConfig config) {
    DetailsFormFragment fragment = new DetailsFormFragment();
    Bundle args = new Bundle();
    args.putString(ID_KEY, argId);
    args.putParcelable(CONFIG_KEY, config);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public Observable<Association> observeAssociations(List<Association> list) {

    // One menu entry per association, labelled by toString(); the returned Observable is whatever
    // MenuSelector.show() produces for the chosen entry.
    MenuSelector associationMenu =
        new MenuSelector<Association>(this.association);
    for (Association a : list) {
      associationMenu.addItem(a.toString(), a);
    }
    return associationMenu.show();
  }

  @Override
  public void submitDetails(UIDetails details) {
    actionListener.submitDetails(argId, details);
  }

  @Override
  public Observable<Integer> observeSeasonYears(List<Integer> list) {
    // Labels come from SeasonUtils.formatSeason, while the raw year is the value.
    MenuSelector seasonMenu = new MenuSelector<>(this.season);
    for (Integer a : list) {
      seasonMenu.addItem(SeasonUtils.formatSeason(a), a);
    }
    return seasonMenu.show();
  }

  @Override
  public void setSyncWithMaxPreps(Boolean sync) {
    // null counts as "Yes", so an unset flag is shown as on.
    if (sync==null || sync.booleanValue()) {
      syncWithMaxPreps.setText("Yes");
    } else {
      syncWithMaxPreps.setText("No");
    }
  }

  @Override
  public Observable<Boolean> observeSyncWithMaxPreps() {
    MenuSelector syncMenu = new MenuSelector<Boolean>(syncWithMaxPreps);
    syncMenu.addItem("Yes", true);
    syncMenu.addItem("No", false);
    return syncMenu.show();
  }

  @Override
  public void setLeagueInputRequired(boolean required) {
    // Only controls whether the field can take focus by touch; whether it is enabled is set
    // separately in setLeagueEnabled.
    league.setFocusableInTouchMode(required);
  }

  @Override
  public void setFranchiseText(String v) {
    franchise.setText(v);
  }

  @Override
  public void setSeasonText(String v) {
    season.setText(v);
  }

  @Override
  public void setDivisionText(String v) {
    division.setText(v);
  }

  @Override
  public void setAssociationText(String v) {
    association.setText(v);
  }

  @Override
  public void setOrganizationText(String s) {
    // Every call logs an analytics event, including calls from the presenter and not only user
    // picks.
    SnowplowTracker.fromContext(getContext()).track(TeamCreateEvents.getADD_NATIONAL_ORGANIZATION());
    organization.setText(s);
  }

  @Override
  public void setLevelText(String s) {
    level.setText(s);
  }

  @Override
  public void setLeagueEnabled(boolean v) {
    league.setEnabled(v);
  }

  @Override
  public void setLeagueText(String s) {
    // Logs an analytics event on every call, whoever sets the text.
    SnowplowTracker.fromContext(getContext()).track(TeamCreateEvents.getADD_LEAGUE());
    league.setText(s);
  }

  @Override
  public void setMascotText(String s) {
    mascot.setText(s);
  }

  @Override
  public void setSubmitEnabled(boolean enabled) {
    next.setEnabled(enabled);
  }

  @Override
  public Observable<PartnerLeagueLookup.League> observeLeagues(List<PartnerLeagueLookup.League> list) {
    MenuSelector leagueMenu = new MenuSelector<PartnerLeagueLookup.League>(league);
    for (PartnerLeagueLookup.League l : list) {
      // The league's name field is the label, and the League object is the value.
      leagueMenu.addItem(l.name, l);
    }
    return leagueMenu.show();
  }

  @Override
  public Observable<String> observeOrganizations(List<String> organizations) {
    // The organization choices are anchored to the organization field, and each string is both
    // label and value.
    MenuSelector organizationMenu = new MenuSelector<String>(organization);
    for (String s : organizations) {
      organizationMenu.addItem(s,s);
    }
    return organizationMenu.show();
  }

  @Override
  public Observable<Level> observeLevels(List<Level> list) {
    MenuSelector levelMenu =
            new MenuSelector<Level>(this.level);
    for (Level a : list) {
      // Level entries are labelled by toString(), with the Level as the value.
      levelMenu.addItem(a.toString(), a);
    }
    return levelMenu.show();
  }

  /**
   * Makes the keyboard's Next action on field move focus to the view with nextFieldId, looked up
   * across the whole activity. Returning true consumes the action; any other action returns false
   * and gets the default handling.
   */
  void bindNextFocus(EditText field, final int nextFieldId) {
    field.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
          getActivity().findViewById(nextFieldId).requestFocus();
          return true;
        }
        return false;
      }
    });
  }

  @Override
  public void showFormConfig(DetailsFormConfig c) {
    // Every optional field starts hidden, and each case below shows only what it needs; mascot and
    // season are never hidden here.
    organization.setVisibility(View.GONE);
    league.setVisibility(View.GONE);
    association.setVisibility(View.GONE);
    division.setVisibility(View.GONE);
    franchise.setVisibility(View.GONE);
    level.setVisibility(View.GONE);
    syncWithMaxPreps.setVisibility(View.GONE);

    // Switching on a null team type or age group throws NullPointerException, so the config must
    // carry both.
    switch (c.getTeamType()) {
      case SCHOOL:
        // Elementary and middle school show no extra fields, so mascot ends the form. High school
        // shows level, plus sync for non-international teams. College shows level, plus
        // association for non-international teams. Any other age group returns with nothing extra
        // shown.
        switch (c.getAgeGroupDesc()) {
          case SCHOOL_ELEMENTARY:
          case SCHOOL_MIDDLE:
            mascot.setImeOptions(EditorInfo.IME_ACTION_DONE);
            return;
          case SCHOOL_HIGH:
            level.setVisibility(View.VISIBLE); // division
            if (!c.isInternational()) syncWithMaxPreps.setVisibility(View.VISIBLE);
            return;
          case SCHOOL_COLLEGE:
            if (!c.isInternational()) association.setVisibility(View.VISIBLE);
            level.setVisibility(View.VISIBLE);
            return;
        }
        return;
      case SELECT:
        // International select teams break out to the end, where mascot only gets Done. Otherwise
        // organization and franchise appear, and Next moves from mascot to franchise.
        if (c.isInternational()) break;
        organization.setVisibility(View.VISIBLE);
        franchise.setVisibility(View.VISIBLE);
        mascot.setImeOptions(EditorInfo.IME_ACTION_NEXT); // mascot
        bindNextFocus(mascot, R.id.et_franchise_team_create);
        franchise.setImeOptions(EditorInfo.IME_ACTION_DONE);
        return;
      case LOCAL_LEAGUE:
        // Local league teams always get division, but organization and league only when not
        // international. Example: an international local-league team sees mascot, season and
        // division, with Next going from mascot to division.
        if (!c.isInternational()) {
          organization.setVisibility(View.VISIBLE);
          league.setVisibility(View.VISIBLE);
        }
        division.setVisibility(View.VISIBLE);
        mascot.setImeOptions(EditorInfo.IME_ACTION_NEXT); // mascot
        bindNextFocus(mascot, R.id.et_division_team_create);
        division.setImeOptions(EditorInfo.IME_ACTION_DONE);
        return;
      case OTHER:
        // OTHER, like international SELECT, falls through to give mascot the Done action; the
        // default case returns without touching it.
        break;
      default:
        return;
    }
    mascot.setImeOptions(EditorInfo.IME_ACTION_DONE); // mascot
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // The host activity must implement DetailsFormListener; otherwise the cast fails and is
      // rethrown with the context's description.
      actionListener = (DetailsFormListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement DetailsFormActionListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    // Arguments must exist, as written by newInstance; a fragment created any other way fails
    // here.
    argId = args.getString(ID_KEY);
    config = args.getParcelable(CONFIG_KEY);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_team_create_details_form, container, false);
    // Binding comes first so the field references exist before the presenter can call any setter.
    ButterKnife.bind(this, view);
    // Injection and presenter setup happen each time the view is created, also when it is
    // rebuilt from a saved state.
    ((BaseLoginActivity) getActivity()).getSessionHolder().inject(this);
    // presenter stays null until inject runs, so attachView must follow it; the config is handed
    // over only after the view is attached.
    presenter.attachView(this);
    presenter.setFormConfig(config);
    if (savedInstanceState != null) {
      // restore form's state that doesn't get recreated from API/user input (currently nothing)
      savedInstanceState.getParcelable(VALUES_KEY);
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    // presenter is still null if onCreateView never injected it, hence the check.
    if (presenter != null) presenter.detachView();
    super.onDestroyView();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Saves the presenter's current details, wrapped by Parcels; this relies on the presenter
    // having been injected in onCreateView.
    super.onSaveInstanceState(outState);
    // save form's state that doesn't get restored from API/user input (currently nothing)
    outState.putParcelable(VALUES_KEY, Parcels.wrap(presenter.getDetails()));
  }
  /**
   * The click and text-change handlers below are called from DetailsFormFragment_ViewBinding and
   * forward straight to the presenter.
   */
  public void associationClicked() {
    presenter.pickAssociation();
  }

  public void divisionChanged() {
    // Text handlers pass the field's whole current text on each change, including changes made by
    // the setters above.
    presenter.setDivision2(division.getText().toString());
  }

  public void leagueChanged() {
    presenter.setLeague2(league.getText().toString());
  }

  public void leagueClicked() {
    presenter.loadPartnerLeagues();
  }

  public void seasonClicked() {
    presenter.pickSeasonYear();
  }

  public void mascotChanged() {
    presenter.setMascot2(mascot.getText().toString());
  }

  public void organizatioClicked() {
    presenter.pickNationalOrganization();
  }

  public void franchiseChanged() {
    presenter.setFranchise2(franchise.getText().toString());
  }

  public void levelClicked() {
    presenter.pickLevel();
  }

  public void syncWithMaxPrepsClicked() {
    presenter.pickSyncWithMaxPreps();
  }

  public void nextClicked() {
    // The presenter decides what to submit; the result returns through submitDetails above.
    presenter.submitDetails();
  }

  public interface DetailsFormListener {
    /**
     * Implemented by the host activity; receives the argId from newInstance together with the form
     * values.
     */
    void submitDetails(String argId, UIDetails details);
  }


}
