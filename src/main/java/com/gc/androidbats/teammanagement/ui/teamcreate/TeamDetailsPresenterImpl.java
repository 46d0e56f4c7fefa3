/*
 * Keeps the team-details form state in a UIDetails value, rebuilt through its builder on every
 * change, and mirrors it onto a TeamDetailsView. setFormConfig must run first while a view is
 * attached: it stores the DetailsFormConfig, fills still-empty fields from it, resolves any preset
 * league, and redraws. Picker methods subscribe to a view-provided observable and redraw on each
 * choice. The text setters only recompute whether submit is allowed. Partner leagues come from
 * lookups by postal code, or by state for USA Softball; these are observed on the main thread and
 * their subscriptions are kept in compositeSubscription.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import android.content.Context;

import com.gc.androidbats.core.lookups.PartnerLeagueLookup;
import com.gc.androidbats.core.lookups.StateLeagueLookup;
import com.gc.androidbats.core.models.enums.AgeGroupDesc;
import com.gc.androidbats.core.models.enums.Partner;
import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.core.models.enums.TeamType;
import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.Association;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.DetailsFormConfig;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.Level;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.UIDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import app.convert.SeasonUtils;
import app.util.StringUtils;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class TeamDetailsPresenterImpl extends BasePresenter<TeamDetailsView> implements TeamCreateMarker2 {

  @Inject
  public TeamDetailsPresenterImpl(){}

  /**
   * Starts as an empty UIDetails so builder() works before any config arrives; each edit assigns a
   * newly built instance here.
   */
  private UIDetails details = new UIDetails();

  /**
   * Null until setFormConfig; updateView, getOrganizationOptions, requiresLeagueInput and the
   * loaders dereference it without a check, so they need it set first.
   */
  private DetailsFormConfig formConfig;

  /**
   * Redraws every field from details and formConfig, then recomputes submit enabling. League text
   * is the typed league when input is required, otherwise the partner league's name, or null when
   * none is chosen yet. Example: a domestic LOCAL_LEAGUE team with Little League as organization
   * does not require input, so the partner league name is shown. The league field stays disabled
   * until an organization is non-blank.
   */
  private void updateView() {
    TeamDetailsView view = getView();
    if (view == null) return;
    view.showFormConfig(formConfig);

    view.setOrganizationText(details.nationalOrganization);
    String leagueName = null;
    if (requiresLeagueInput()) {
      leagueName = details.league;
    } else {
      if (details.partnerLeague != null) {
        leagueName = details.partnerLeague.name;
      }
    }
    view.setLeagueText(leagueName);
    view.setLeagueEnabled(hasNationalOrganization());
    // The league input flag follows the same rule, so it is on whenever league input is required.
    view.setLeagueInputRequired(requiresLeagueInput());
    // Above require fields
    view.setMascotText(details.mascot);
    view.setAssociationText(StringUtils.toStringOrNull(details.association));
    view.setDivisionText(details.division);
    view.setFranchiseText(details.franchise);
    view.setLevelText(StringUtils.toStringOrNull(details.level));
    view.setSeasonText(SeasonUtils.formatSeason(details.seasonYearIndex));
    view.setSyncWithMaxPreps(details.syncWithMaxPreps);

    updateSyncEligibility();
  }

  /**
   * Fetches the leagues for the config's state abbreviation and, on the main thread, opens a
   * league picker over them. A picked league sets both partnerLeague and the league name, so
   * updateView shows it and eligibility sees a non-blank league.
   */
  private void loadStatePartnerLeagues() {
    TeamDetailsView view = getView();
    if (view == null) return;
    Subscription carrier = new StateLeagueLookup(view.getActivity())
            .findLeaguesByState(formConfig.getStateAbbreviation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<List<PartnerLeagueLookup.League>>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                timber.log.Timber.e(e);
              }

              @Override
              public void onNext(List<PartnerLeagueLookup.League> leagues) {
                // The lookup finishes later, so the view is fetched again here because it may have
                // detached in the meantime.
                TeamDetailsView view = getView();
                if (view == null) return;
                view.observeLeagues(leagues)
                        .subscribe((league) -> {
                          details = details.builder()
                                  .setPartnerLeague(league)
                                  .setLeague(league.name)
                                  .build();
                          updateView();
                        }, timber.log.Timber::e);
              }
            });
    compositeSubscription.add(carrier);
  }

  /**
   * Same flow as the state loader, but searches by the config's postal code. The program passed to
   * the lookup comes from resolveLeagueType, so it depends on the current organization and sport.
   */
  @SuppressWarnings("ConstantConditions")
  private void loadPostalPartnerLeagues() {
    TeamDetailsView view = getView();
    if (view == null) return;
    Subscription carrier = new PartnerLeagueLookup(view.getActivity(), resolveLeagueType())
            .findLeaguesByZip(formConfig.getPostalCode())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<List<PartnerLeagueLookup.League>>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                timber.log.Timber.e(e);
              }

              @Override
              public void onNext(List<PartnerLeagueLookup.League> leagues) {
                TeamDetailsView view = getView();
                if (view == null) return;
                view.observeLeagues(leagues)
                        .subscribe((league) -> {
                          details = details.builder()
                                  .setPartnerLeague(league)
                                  .setLeague(league.name)
                                  .build();
                          updateView();
                        }, timber.log.Timber::e);
              }
            });
    compositeSubscription.add(carrier);
  }

  /**
   * Copies config values only into fields that are still null, so values the user already chose
   * survive a later setFormConfig. For level, a config level wins; otherwise high-school and
   * college teams default to VARSITY. Example: a SCHOOL_HIGH config with no level and no sync flag
   * gives level VARSITY and syncWithMaxPreps false.
   */
  private void fillDefaults() {
    if (details == null || formConfig == null) return; // Cannot fill anything without a form config
    UIDetails.Builder builder = details.builder();
    // An unset season defaults to the current season.
    if (details.seasonYearIndex == null) {
      builder.setSeasonYearIndex(SeasonUtils.currentSeason());
    }
    if (details.level == null && formConfig.getLevel() != null) {
      builder.setLevel(formConfig.getLevel());
    } else if ((formConfig.getAgeGroupDesc() == AgeGroupDesc.SCHOOL_HIGH
                || formConfig.getAgeGroupDesc() == AgeGroupDesc.SCHOOL_COLLEGE)
            && details.level == null) {
      builder.setLevel(Level.VARSITY);
    }
    if (details.syncWithMaxPreps == null && formConfig.getSyncMaxPreps() != null) {
      builder.setSyncWithMaxPreps(formConfig.getSyncMaxPreps());
    } else if (formConfig.getAgeGroupDesc() == AgeGroupDesc.SCHOOL_HIGH
            && details.syncWithMaxPreps == null) {
      builder.setSyncWithMaxPreps(false);
    }
    if (details.association == null) {
      builder.setAssociation(formConfig.getAssociation());
    }
    if (details.mascot == null) {
      builder.setMascot(formConfig.getMascot());
    }
    // The config organization is copied only if it appears in the options this config offers.
    // Otherwise the organization stays null and the user must pick one.
    if (details.nationalOrganization == null && getOrganizationOptions().contains(formConfig.getOrganization())) {
      builder.setNationalOrganization(formConfig.getOrganization());
    }
    if (details.division == null) {
      builder.setDivision(formConfig.getDivision());
    }
    if (details.franchise == null) {
      builder.setFranchise(formConfig.getFranchise());
    }
    details = builder.build();
    // Runs after details is rebuilt because applyLeague reads the organization just filled in.
    applyLeague();
  }

  /**
   * Builds a fresh list in display order. The three youth partner programs appear only for
   * LOCAL_LEAGUE teams aged LOCAL_12U or LOCAL_13_18. USSSA always follows, USA Softball appears
   * only for softball, and "Not Applicable" is last. Example: a softball SELECT team gets USSSA,
   * USA Softball and Not Applicable.
   */
  private List<String> getOrganizationOptions() {
    List<String> organizations = new ArrayList<>();
    if (formConfig.getTeamType() == TeamType.LOCAL_LEAGUE
            && (formConfig.getAgeGroupDesc() == AgeGroupDesc.LOCAL_12U
            || formConfig.getAgeGroupDesc() == AgeGroupDesc.LOCAL_13_18)) {
      organizations.add(Partner.LITTLE_LEAGUE.toDisplayValue());
      organizations.add(Partner.BABE_RUTH.toDisplayValue());
      organizations.add(Partner.CAL_RIPKEN.toDisplayValue());
    }
    organizations.add("USSSA");
    if (formConfig.getSport() == Sport.SOFTBALL) {
      organizations.add(Partner.USA_SOFTBALL.toDisplayValue());
    }
    organizations.add("Not Applicable");
    return organizations;
  }

  /**
   * Maps the organization display value to a lookup program, and Babe Ruth is split further by
   * sport. Any other organization or sport gives null. It calls equals on nationalOrganization, so
   * that value must be non-null here.
   */
  private PartnerLeagueLookup.LeagueProgram resolveLeagueType() {
    if (details.nationalOrganization.equals(Partner.LITTLE_LEAGUE.toDisplayValue())) {
      return PartnerLeagueLookup.LeagueProgram.LITTLE_LEAGUE;
    } else if (details.nationalOrganization.equals(Partner.CAL_RIPKEN.toDisplayValue())) {
      return PartnerLeagueLookup.LeagueProgram.CAL_RIPKEN;
    } else if (details.nationalOrganization.equals(Partner.BABE_RUTH.toDisplayValue())) {
      switch (formConfig.getSport()) {
        case BASEBALL:
          return PartnerLeagueLookup.LeagueProgram.BABE_RUTH_BASEBALL;
        case SOFTBALL:
          return PartnerLeagueLookup.LeagueProgram.BABE_RUTH_SOFTBALL;
      }
    }
    return null;
  }

  private boolean hasNationalOrganization() {
    return !StringUtils.isBlank(details.nationalOrganization);
  }

  /**
   * A typed league is needed unless the team is a domestic local league whose organization is
   * blank or one of the four partner programs; in that case the league comes from a partner lookup
   * instead. Example: a domestic LOCAL_LEAGUE team with USSSA gives true, with Cal Ripken gives
   * false; an international team with Little League gives true.
   */
  private boolean requiresLeagueInput() {
    return !(isLocalDomesticLeague() && isPartnerOrganization());
  }

  private boolean isLocalDomesticLeague() {
    return !formConfig.isInternational() && formConfig.getTeamType() == TeamType.LOCAL_LEAGUE;
  }

  /**
   * A blank organization counts as a partner here. "Not Applicable" and USSSA are not partners.
   */
  private boolean isPartnerOrganization() {
    return StringUtils.isBlank(details.nationalOrganization)
            || details.nationalOrganization.equals(Partner.LITTLE_LEAGUE.toDisplayValue())
            || details.nationalOrganization.equals(Partner.BABE_RUTH.toDisplayValue())
            || details.nationalOrganization.equals(Partner.CAL_RIPKEN.toDisplayValue())
            || details.nationalOrganization.equals(Partner.USA_SOFTBALL.toDisplayValue());
  }

  /**
   * Carries the config's league name into details. If the league is typed, the name is copied
   * directly. If it comes from a partner, it is looked up by state for USA Softball or by postal
   * code for the others, and it is set only when a returned league's name matches. Nothing happens
   * when the organization or the config league is null.
   */
  private void applyLeague() {
    if (details.nationalOrganization == null || formConfig.getLeague() == null) return;
    if (!requiresLeagueInput()) {
      if (details.nationalOrganization.equals(Partner.USA_SOFTBALL.toDisplayValue())) {
        findStatePartnerLeague(formConfig.getLeague());
      } else {
        findPartnerLeague(formConfig.getPostalCode(), formConfig.getLeague());
      }
    } else {
      details = details.builder()
              .setLeague(formConfig.getLeague())
              .build();
    }
  }

  /**
   * Submit needs a non-blank mascot and a season in all cases. Domestic teams add type rules:
   * LOCAL_LEAGUE needs an organization and a league, SELECT needs an organization and a franchise,
   * high school needs a level and a sync flag, and college needs a level. Example: a domestic
   * SELECT team with mascot, season and organization but a blank franchise stays disabled.
   */
  private void updateSyncEligibility() {
    boolean eligible = !StringUtils.isBlank(details.mascot)
            && details.seasonYearIndex != null;

    // International teams only need the common fields
    switch (formConfig.getTeamType()) {
      case LOCAL_LEAGUE:
        if (!formConfig.isInternational()) {
          eligible = eligible
                  && !StringUtils.isBlank(details.nationalOrganization)
                  && !StringUtils.isBlank(details.league);
        }
        break;
      case SELECT:
        if (!formConfig.isInternational()) {
          eligible = eligible
                  && !StringUtils.isBlank(details.nationalOrganization)
                  && !StringUtils.isBlank(details.franchise);
        }
        break;
      case SCHOOL:
        if (!formConfig.isInternational()) {
          if (formConfig.getAgeGroupDesc() == AgeGroupDesc.SCHOOL_HIGH) {
            // A sync flag of false counts as answered; only null blocks submit.
            eligible = eligible
                    && details.level != null && details.syncWithMaxPreps != null;
          } else if (formConfig.getAgeGroupDesc() == AgeGroupDesc.SCHOOL_COLLEGE) {
            eligible = eligible
                    && details.level != null;
          }
        }
        break;
      default:
        break;
    }
    // Eligibility is computed before the view check but has no other effect, so a detached view
    // simply skips the update.
    TeamDetailsView view = getView();
    if (view == null) return;
    view.setSubmitEnabled(eligible);
  }

  /**
   * Searches leagues near the zip code with the program from resolveLeagueType and takes the first
   * league whose name exactly equals leagueName. If none matches, details is left unchanged and
   * nothing is redrawn.
   */
  private void findPartnerLeague(String zipCode, String leagueName) {
    TeamDetailsView view = getView();
    if (view == null) return;
    Context context = view.getActivity();
    PartnerLeagueLookup lookup = new PartnerLeagueLookup(context, resolveLeagueType());
    compositeSubscription.add(lookup.findLeaguesByZip(zipCode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<List<PartnerLeagueLookup.League>>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                timber.log.Timber.e(e);
              }

              @Override
              public void onNext(List<PartnerLeagueLookup.League> leagues) {
                TeamDetailsView view = getView();
                if (view == null) return;
                for (PartnerLeagueLookup.League league : leagues) {
                  if (league.name.equals(leagueName)) {
                    details = details.builder()
                            .setPartnerLeague(league)
                            .setLeague(league.name)
                            .build();
                    updateView();
                    break;
                  }
                }
              }
            }));
  }

  /**
   * State-based variant of findPartnerLeague, used for USA Softball. It matches a league by exact
   * name among the leagues of the config's state.
   */
  private void findStatePartnerLeague(String leagueName) {
    TeamDetailsView view = getView();
    if (view == null) return;
    Context context = view.getActivity();
    StateLeagueLookup lookup = new StateLeagueLookup(context);
    compositeSubscription.add(lookup.findLeaguesByState(formConfig.getStateAbbreviation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<List<PartnerLeagueLookup.League>>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                timber.log.Timber.e(e);
              }

              @Override
              public void onNext(List<PartnerLeagueLookup.League> leagues) {
                TeamDetailsView view = getView();
                if (view == null) return;
                for (PartnerLeagueLookup.League league : leagues) {
                  if (league.name.equals(leagueName)) {
                    details = details.builder()
                            .setPartnerLeague(league)
                            .setLeague(league.name)
                            .build();
                    updateView();
                    break;
                  }
                }
              }
            }));
  }

  /**
   * The value comes from observeSyncWithMaxPreps and is stored as the sync flag.
   */
  @SuppressWarnings("ConstantConditions")
  public void pickSyncWithMaxPreps() {
    TeamDetailsView view = getView();
    if (view == null) return;
    // Each call starts a new subscription. Every emitted value replaces the sync flag and redraws
    // the form.
    view.observeSyncWithMaxPreps()
            .subscribe((maxPreps) -> {
              details = details.builder()
                      .setSyncWithMaxPreps(maxPreps)
                      .build();
              updateView();
            }, timber.log.Timber::e);
  }

  /**
   * The config is stored even without a view, but defaults and redraw run only when a view is
   * attached. If it is set before attach, details stays unfilled until it is called again.
   */
  public void setFormConfig(DetailsFormConfig formConfig) {
    this.formConfig = formConfig;
    if (getView() == null) return;
    fillDefaults();
    updateView();
  }

  /**
   * The text setters replace one field and only recompute submit enabling. They do not call
   * updateView, so the other fields are not rewritten while the user types.
   */
  public void setDivision2(String division) {
    details = details.builder()
            .setDivision(division)
            .build();
    updateSyncEligibility();
  }

  public void setFranchise2(String franchise) {
    details = details.builder()
            .setFranchise(franchise)
            .build();
    updateSyncEligibility();
  }

  /**
   * Only the typed league name changes here; partnerLeague is left as it was.
   */
  public void setLeague2(String league) {
    details = details.builder()
            .setLeague(league)
            .build();
    updateSyncEligibility();
  }

  public void setMascot2(String mascot) {
    details = details.builder()
            .setMascot(mascot)
            .build();
    updateSyncEligibility();
  }

  public UIDetails getDetails() {
    return details;
  }

  @SuppressWarnings("ConstantConditions")
  public void pickAssociation() {
    TeamDetailsView view = getView();
    if (view == null) return;
    view.observeAssociations(Arrays.asList(
            Association.NCAA,
            Association.NAIA,
            Association.NJCAA,
            Association.NONE
    )).subscribe((association) -> {
      details = details.builder()
              .setAssociation(association)
              .build();
      updateView();
    }, timber.log.Timber::e);
  }

  /**
   * Acts only when the league comes from a partner lookup. USA Softball loads by state, and other
   * organizations load by postal code.
   */
  public void loadPartnerLeagues() {
    if (!requiresLeagueInput()) {
      if (details.nationalOrganization.equals(Partner.USA_SOFTBALL.toDisplayValue())) {
        loadStatePartnerLeagues();
      } else {
        loadPostalPartnerLeagues();
      }
    }
  }

  @SuppressWarnings("ConstantConditions")
  public void pickLevel() {
    TeamDetailsView view = getView();
    if (view == null) return;
    view.observeLevels(formConfig.isInternational() ? Arrays.asList(
            Level.INTRAMURAL,
            Level.FRESHMAN,
            Level.JV,
            Level.VARSITY,
            Level.NONE
    ) : Arrays.asList(
            Level.INTRAMURAL,
            Level.FRESHMAN,
            Level.JV,
            Level.VARSITY
    )).subscribe((level) -> {
      details = details.builder()
              .setLevel(level)
              .build();
      updateView();
    }, timber.log.Timber::e);
  }

  @SuppressWarnings("ConstantConditions")
  public void submitDetails() {
    TeamDetailsView view = getView();
    if (view == null) return;
    view.submitDetails(details);
  }

  @SuppressWarnings("ConstantConditions")
  public void pickNationalOrganization() {
    TeamDetailsView view = getView();
    if (view == null) return;
    // Organization options are shown through observeOrganizations.
    view.observeOrganizations(getOrganizationOptions()).subscribe((organization) -> {
      UIDetails.Builder builder = details.builder();
      // A changed organization invalidates the chosen league
      if (details.nationalOrganization != null
              && !details.nationalOrganization.equals(organization)) {
        builder.setNationalOrganization(organization)
                .setLeague(null)
                .setPartnerLeague(null);
      } else {
        // A first pick (no previous organization) or picking the same organization again keeps any
        // league already set, such as one filled from the config.
        builder.setNationalOrganization(organization);
      }
      details = builder.build();
      updateView();
    }, timber.log.Timber::e);
  }

  /**
   * Offers seven seasons from two before to four after the current one. For example, a current
   * season of 10 gives 8 through 14.
   */
  public void pickSeasonYear() {
    TeamDetailsView view = getView();
    if (view == null) return;
    Integer year = SeasonUtils.currentSeason();
    view.observeSeasonYears(Arrays.asList(
            year - 2,
            year - 1,
            year,
            year + 1,
            year + 2,
            year + 3,
            year + 4
    )).subscribe((seasonYear) -> {
      details = details.builder()
              .setSeasonYearIndex(seasonYear)
              .build();
      updateView();
    }, timber.log.Timber::e);
  }

}
