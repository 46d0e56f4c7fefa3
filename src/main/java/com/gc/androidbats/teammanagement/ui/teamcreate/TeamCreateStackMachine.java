/*
 * Drives a step-by-step team creation flow as a presenter over a TeamCreateFormView. Each public
 * handler names the stage it answers, is ignored unless that stage is current, folds the answer
 * into a UITeam, picks the next stage and renders it. A map from stage to UITeam keeps the team as
 * built up to each stage, and transitionTo copies the current stage's team forward, so earlier
 * stages keep their own snapshot. A flow starts with startTeamCreation or loadExistingTeam and
 * ends at CREATE_TEAM. There it saves the team and user role and, for a team with a previous team
 * id, the season link and players, before navigating.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import static com.gc.androidbats.teammanagement.ui.teamcreate.models.Stage.*;

import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.models.enums.AgeGroupDesc;
import com.gc.androidbats.core.models.enums.Gender;
import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.core.models.enums.StatVisibility;
import com.gc.androidbats.core.models.enums.TeamCreatorRole;
import com.gc.androidbats.core.models.enums.TeamType;
import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.repository.models.basic.NewSeasonLink;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.UserRole;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.Association;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.DetailsFormConfig;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.ItemSelectItem;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.Stage;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.UIDetails;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.UILocation;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.UITeam;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.UITeam.Builder;

import app.game.sync.TeamRepository;
import app.convert.SeasonUtils;
import app.holder.UserTeamRole;
import app.util.StringUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamCreateStackMachine extends BasePresenter<TeamCreateFormView> implements TeamCreateMarker {
  private TeamRepository teamRepository;
  /**
   * Snapshot per stage: holds the team as it arrived at that stage, replaced by the version that
   * carries the stage's answer once that answer is applied.
   */
  private Map<Stage, UITeam> stageTeams = new HashMap<>();
  /**
   * Stage whose answers are accepted; null until the first transition, which requires it to still
   * be null.
   */
  private Stage currentStage;
  /**
   * Set only by loadExistingTeam. When present, new stages start from a copy of it, the location
   * form is prefilled and the details stage leads to the roster instead of stat visibility.
   */
  private Team existingTeam;

  public TeamCreateStackMachine(TeamRepository teamRepository) {
    this.teamRepository = teamRepository;
    currentStage = null;
  }

  /**
   * Applies the selection first, so nextStageForTeam reads a team that already holds the new
   * answer. Only the search-redirect question is decided by the raw value; any other value there
   * returns the same stage, which transitionTo renders again.
   */
  private Stage nextStageForItem(Stage stage, ItemSelectItem selected) {
    UITeam team = applyItemSelection(stage, selected);

    switch (stage) {
      case QUERY_SEARCH_REDIRECT:
        if (selected.value.equals("FIND_TEAMS")) {
          return FLOW_REDIRECT_TO_SEARCH;
        } else if (selected.value.equals("CONTINUE_CREATE")) {
          return COLLECT_GENDER;
        }
        break;
      default:
        // Other stages are decided by the team collected so far.
        return nextStageForTeam(stage, team);
    }

    return stage;
  }

  private Stage advanceWithDetails(Stage stage, UIDetails details) {
    UITeam succ;
    UITeam team = stageTeams.get(stage);

    // An association of NONE or null is stored as a null name, and a missing partner league as a
    // null league id.
    String associationName = details.association != null && details.association != Association.NONE
        ? details.association.toString()
        : null;
    succ = new Builder(team)
        .setOrganization(details.nationalOrganization)
        .setLeagueName(details.league)
        .setLeagueId(details.partnerLeague != null ? details.partnerLeague.leagueId : null)
        .setMascot(details.mascot)
        .setAssociation(associationName)
        .setDivision(details.division)
        .setFranchise(details.franchise)
        .setLevel(details.level)
        .setSeasonYearIndex(details.seasonYearIndex)
        .setSyncMaxPreps(details.syncWithMaxPreps)
        .build();

    GameChangerApp.getAppDependencies()
        .logTeamDetails(SeasonUtils.seasonName(details.seasonYearIndex),
            details.nationalOrganization);

    // Save progress.
    stageTeams.put(stage, succ);
    return nextStageForTeam(stage, succ);
  }

  private Stage advanceWithLocation(Stage stage, UILocation location) {
    UITeam team = stageTeams.get(stage);
    // The team stores the state abbreviation; the full state name is only logged.
    UITeam succ = new Builder(team)
        .setCountry(location.country)
        .setState(location.stateAbbreviation)
        .setZipCode(location.postalCode)
        .setCity(location.city)
        .setSchoolName(location.school)
        .setMaxPrepsId(location.maxPrepsId)
        .build()
        ;

    GameChangerApp.getAppDependencies()
        .logTeamLocation(location.country, location.postalCode, location.state, location.city);

    // Save progress.
    stageTeams.put(stage, succ);

    return nextStageForTeam(stage, succ);
  }

  /**
   * Routing table from a stage and its answered team to the next stage. Any case that breaks out,
   * or a stage with no case, returns the given stage and keeps the flow where it is. Example: a
   * SCHOOL team that picks SCHOOL_MIDDLE is not a youth team, so it goes to COLLECT_YOUTH_TEAM;
   * answering HAVE_YOUTH_PLAYERS there leads to WARN_YOUTH_TEAM, any other answer to
   * COLLECT_LOCATION.
   */
  private Stage nextStageForTeam(Stage stage, UITeam team) {
    switch (stage) {
      case COLLECT_SPORT:
        return COLLECT_CREATOR_ROLE;

      case COLLECT_CREATOR_ROLE:
        // A role other than the five listed reaches the break and keeps the flow on this stage.
        switch (team.role) {
          case PLAYER:  // Fall-through
          case FAN:  // Fall-through
          case OTHER:
            return QUERY_SEARCH_REDIRECT;
          case COACH:
          case SCOREKEEPER:
            return COLLECT_GENDER;
        }
        break;

      case COLLECT_GENDER:
        return COLLECT_TEAM_TYPE;

      case COLLECT_YOUTH_TEAM:
        if (team.youthTeam) {
          return WARN_YOUTH_TEAM;
        }
        return COLLECT_LOCATION;

      case COLLECT_STAT_VISIBILITY:
        return CREATE_TEAM;
      case COLLECT_STAT_VISIBILITY_YOUTH:
        // Stay on this stage while stats remain open.
        if (team.statAccessValue == Team.StatAccess.OPEN) {
          break;
        }
        return CREATE_TEAM;

      case COLLECT_LOCATION:
        return COLLECT_TEAM_DETAILS;

      case COLLECT_TEAM_TYPE:
        // Each listed team type leads to the age question that matches it.
        switch (team.teamType) {
          case LOCAL_LEAGUE:  // Fall-through
          case OTHER:
            return COLLECT_TEAM_AGE_LOCAL;
          case SCHOOL:
            return COLLECT_TEAM_AGE_SCHOOL;
          case SELECT:
            return COLLECT_TEAM_AGE_TRAVEL;
        }
        // Any other team type continues with the age group checks.
        // Fall-through
      case COLLECT_TEAM_AGE_LOCAL:
        // Fall-through
      case COLLECT_TEAM_AGE_SCHOOL:
        // Fall-through
      case COLLECT_TEAM_AGE_TRAVEL:
        // applyItemSelection has already set youthTeam from the age group. For example, SELECT_10U
        // goes to WARN_YOUTH_TEAM, while SELECT_13U is not marked youth and goes on to ask about
        // youth players.
        if (team.youthTeam) {
          return WARN_YOUTH_TEAM;
        }
        if (team.ageGroupDesc == AgeGroupDesc.SCHOOL_MIDDLE ||
            team.ageGroupDesc == AgeGroupDesc.SELECT_13U) {
          return COLLECT_YOUTH_TEAM;
        }
        return COLLECT_LOCATION;

      case COLLECT_TEAM_DETAILS:
        // An existing team skips both stat visibility questions and moves to roster selection.
        if (existingTeam != null) {
          return COLLECT_ROSTER;
        }
        if (team.youthTeam) {
          return COLLECT_STAT_VISIBILITY_YOUTH;
        }
        return COLLECT_STAT_VISIBILITY;
      case COLLECT_ROSTER:
        // Terminal stage to create Team.
        return CREATE_TEAM;
    }

    return stage;
  }

  /**
   * Replaces the team's players with the submitted list. From COLLECT_ROSTER this leads to
   * CREATE_TEAM.
   */
  private Stage advanceWithPlayers(Stage stage, List<? extends UIPlayer> players) {
    UITeam team = stageTeams.get(stage);
    UITeam succ = new Builder(team)
        .setPlayers(players)
        .build()
        ;

    // Save progress.
    GameChangerApp.getAppDependencies().logTeamRoster(players);
    stageTeams.put(stage, succ);

    return nextStageForTeam(stage, succ);
  }

  /**
   * Maps a stage to the view call that shows it and does nothing while no view is attached.
   * CREATE_TEAM starts the save instead of showing a screen.
   */
  private void renderStage(final Stage stage) {
    final TeamCreateFormView view = getView();
    if (view == null) {
      return;
    }

    switch (stage) {
      case QUERY_SEARCH_REDIRECT:
        view.showSearchRedirectQuestion();
        break;
      case FLOW_REDIRECT_TO_SEARCH:
        view.redirectToTeamSearch();
        break;

      // ----------------------------------------
      case WARN_YOUTH_TEAM:
        view.showYouthWarning();
        break;

      // ----------------------------------------
      case COLLECT_SPORT:
        view.showSportQuestion();
        break;
      case COLLECT_CREATOR_ROLE:
        view.showCreatorRoleQuestion();
        break;
      case COLLECT_GENDER:
        view.showGenderQuestion();
        break;
      case COLLECT_TEAM_TYPE:
        view.showTeamTypeQuestion();
        break;
      case COLLECT_TEAM_AGE_LOCAL:
        view.showLocalAgeGroupQuestion();
        break;
      case COLLECT_TEAM_AGE_SCHOOL:
        view.showSchoolAgeGroupQuestion();
        break;
      case COLLECT_TEAM_AGE_TRAVEL:
        view.showTravelAgeGroupQuestion();
        break;
      case COLLECT_YOUTH_TEAM:
        view.showYouthTeamQuestion();
        break;
      case COLLECT_STAT_VISIBILITY:
      case COLLECT_STAT_VISIBILITY_YOUTH:
        view.showStatVisibilityQuestion(stage == COLLECT_STAT_VISIBILITY_YOUTH);
        break;
      case COLLECT_LOCATION:
        showLocationForm();
        break;
      case COLLECT_TEAM_DETAILS:
        showTeamDetailsForm();
        break;

      // ----------------------------------------
      case CREATE_TEAM:
        createTeam();
        break;
      case COLLECT_ROSTER:
        // nextStageForTeam leads here only when existingTeam is set, so its id is passed along
        // with the id of the team being built.
        view.showRosterSelection(existingTeam.getId(), stageTeams.get(stage).id);
        break;
    }
  }

  /**
   * The mismatch check throws; the public handlers filter out mismatched stages first. It
   * therefore fires only when startTeamCreation or loadExistingTeam runs while a stage is already
   * set. currentStage moves before the render.
   */
  private void transitionTo(Stage stage, Stage succ) {
    if (currentStage != stage) {
      throw new RuntimeException("TeamCreateStackMachine state error. currentStage doesn't match");
    }
    currentStage = succ;

    // Carry the prior stage's team forward, or start from the existing team.
    UITeam team = stage != null ? stageTeams.get(stage) : null;
    // With no prior stage, or no snapshot for it, the next stage starts from a copy of
    // existingTeam when one is loaded, and otherwise from an empty UITeam.
    if (team == null) {
      if (existingTeam != null) {
        team = new Builder(existingTeam).build();
      } else {
        team = new UITeam();
      }
    }
    // Overwrites any snapshot left from an earlier visit to succ.
    stageTeams.put(succ, team);

    renderStage(succ);
  }

  /**
   * Maps each player's previous id to the new id; a repeated previous id keeps the last player.
   * Then it saves the link and every player. An empty player list completes at once and navigates.
   */
  private void saveSeasonLink(final UITeam team) {
    Map<String, String> playerMap = new HashMap<>();
    for (UIPlayer player : team.players) {
      playerMap.put(player.previousId, player.id);
    }
    NewSeasonLink link = new NewSeasonLink(team.id, team.previousTeamId, playerMap);
    teamRepository.saveSeasonLink(link);
    // Player saves run through flatMap, so they may overlap. Navigation waits for all of them, and
    // the first error ends the stream and shows the network error instead.
    compositeSubscription.add(Observable.from(team.players)
        .flatMap(uiPlayer -> teamRepository.savePlayer(uiPlayer.createModel()))
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Void>() {
          @Override
          public void onCompleted() {
            GameChangerApp.getAppDependencies().logTeamCreateComplete();
            navigateToTeam(team.id);
          }

          @Override
          public void onError(Throwable throwable) {
            timber.log.Timber.e(throwable);
            final TeamCreateFormView view = getView();
            if (view != null) {
              view.showNetworkError();
            }
          }

          @Override
          public void onNext(Void aVoid) {
          }
        }));
  }

  /**
   * Parses the selected value with the stage's enum valueOf, so a value that is not a constant
   * name throws IllegalArgumentException. Stages without a case leave the team unchanged. In every
   * case the result is stored back under the same stage and returned.
   */
  private UITeam applyItemSelection(Stage stage, ItemSelectItem selected) {
    UITeam team = stageTeams.get(stage);

    switch (stage) {
      case COLLECT_SPORT:
        Sport sport = Sport.valueOf(selected.value);
        team = new Builder(team).setSport(sport).build();
        GameChangerApp.getAppDependencies().logTeamSportSelected(sport);
        break;

      case COLLECT_GENDER:
        Gender gender = Gender.valueOf(selected.value);
        team = new Builder(team).setGender(gender).build();
        GameChangerApp.getAppDependencies().logTeamGenderSelected(gender);
        break;

      case COLLECT_TEAM_TYPE:
        TeamType teamType = TeamType.valueOf(selected.value);
        team = new Builder(team).setTeamType(teamType).build();
        GameChangerApp.getAppDependencies().logTeamTypeSelected(teamType);
        break;

      case COLLECT_CREATOR_ROLE:
        TeamCreatorRole role = TeamCreatorRole.valueOf(selected.value);
        team = new Builder(team).setRole(role).build();
        GameChangerApp.getAppDependencies().logTeamRoleSelected(role);
        break;

      case COLLECT_TEAM_AGE_LOCAL:
        // Fall-through
      case COLLECT_TEAM_AGE_SCHOOL:
        // Fall-through
      case COLLECT_TEAM_AGE_TRAVEL:
        // Example: LOCAL_12U marks a youth team and forces CONFIRMED_FULL stat access. Any age
        // group not listed sets youthTeam false and keeps the existing access.
        AgeGroupDesc ageGroupDesc = AgeGroupDesc.valueOf(selected.value);
        boolean youngPlayers = false;
        // The younger age groups are youth teams.
        switch (ageGroupDesc) {
          case SELECT_8U:
          case SELECT_9U:
          case SELECT_10U:
          case SELECT_11U:
          case SELECT_12U:
          case LOCAL_12U:  // Fall-through
          case SCHOOL_ELEMENTARY:
            youngPlayers = true;
            break;
          default:
            break;
        }
        team = new Builder(team)
            .setAgeGroupDesc(ageGroupDesc)
            .setYouthTeam(youngPlayers)
            .setStatAccessValue(youngPlayers ? Team.StatAccess.CONFIRMED_FULL : team.statAccessValue)
            .build();
        GameChangerApp.getAppDependencies().logTeamAgeSelected(ageGroupDesc);
        break;

      case COLLECT_YOUTH_TEAM:
        // Any value other than HAVE_YOUTH_PLAYERS counts as no youth players.
        boolean haveYouthPlayers = selected.value.equals("HAVE_YOUTH_PLAYERS");
        team = new Builder(team)
            .setYouthTeam(haveYouthPlayers)
            .setStatAccessValue(haveYouthPlayers ? Team.StatAccess.CONFIRMED_FULL : team.statAccessValue)
            .build();
        GameChangerApp.getAppDependencies().logTeamU12(haveYouthPlayers);
        break;

      case COLLECT_STAT_VISIBILITY:
        // Any value other than MEMBERS_ONLY_STATS makes stats OPEN. The members-only choice also
        // sets player and family visibility to FULL.
        boolean statsCollaborators = selected.value.equals("MEMBERS_ONLY_STATS");
        team = (statsCollaborators
            ? new Builder(team)
                .setStatAccessValue(Team.StatAccess.CONFIRMED_FULL)
                .setPlayerStatVisibility(StatVisibility.FULL)
                .setFamilyStatVisibility(StatVisibility.FULL)
            : new Builder(team)
                .setStatAccessValue(Team.StatAccess.OPEN))
            .build();
        GameChangerApp.getAppDependencies().logTeamPrivacy(statsCollaborators);
        break;
      case COLLECT_STAT_VISIBILITY_YOUTH:
        // Only the members-only answer changes the team. In this class youthTeam is set true only
        // together with CONFIRMED_FULL access.
        if (selected.value.equals("MEMBERS_ONLY_STATS")) {
          team = new Builder(team)
              .setStatAccessValue(Team.StatAccess.CONFIRMED_FULL)
              .setPlayerStatVisibility(StatVisibility.FULL)
              .setFamilyStatVisibility(StatVisibility.FULL)
              .build();
          GameChangerApp.getAppDependencies().logTeamPrivacy(true);
        }
        break;
    }

    stageTeams.put(stage, team);

    return team;
  }

  private void navigateToTeam(String teamId) {
    final TeamCreateFormView view = getView();
    if (view == null) {
      return;
    }

    view.openTeamOrFinish(teamId);
  }

  /**
   * The team and the user role are saved together through merge; navigation happens only after
   * both complete, and an error from either is logged and shown.
   */
  private void createTeam() {
    // Reads the snapshot under CREATE_TEAM, which transitionTo stored just before rendering this
    // stage.
    final UITeam team = stageTeams.get(Stage.CREATE_TEAM);
    Team createTeam = team.createTeam();
    final String teamId = createTeam.getId();

    UserRole userRole = team.createUserRole();

    Subscription subscription = Observable
        .merge(
            teamRepository.saveTeam(createTeam),
            teamRepository.saveUserRole(userRole)
        )
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Void>() {
          @Override
          public void onCompleted() {
            // A team with no previous team id is finished here. Otherwise it continues a previous
            // season, and its season link and players are saved before navigating.
            if (StringUtils.isBlank(team.previousTeamId)) {
              GameChangerApp.getAppDependencies().logTeamCreateComplete();
              navigateToTeam(teamId);
            } else {
              saveSeasonLink(team);
            }
          }

          @Override
          public void onError(Throwable throwable) {
            timber.log.Timber.e(throwable);
            final TeamCreateFormView view = getView();
            if (view != null) {
              view.showNetworkError();
            }
          }

          @Override
          public void onNext(Void aVoid) {
          }
        });

    compositeSubscription.add(subscription);
  }

  private void showTeamDetailsForm() {
    // The config is built from this stage's team, so values already collected, or copied from an
    // existing team, appear in the form.
    UITeam team = stageTeams.get(Stage.COLLECT_TEAM_DETAILS);

    final TeamCreateFormView view = getView();
    final DetailsFormConfig teamFormConfig = new DetailsFormConfig(
        team.sport,
        team.teamType,
        team.ageGroupDesc,
        team.isInternational(),
        team.zipCode,
        team.state,
        team.mascot,
        team.level,
        team.syncMaxPreps,
        Association.fromString(team.association),
        team.organization,
        team.leagueName,
        team.division,
        team.franchise
    );
    // Unlike renderStage, this does not check that a view is attached.
    view.showDetailsForm(teamFormConfig);
  }

  private void showLocationForm() {
    UITeam team = stageTeams.get(Stage.COLLECT_LOCATION);

    UILocation prefill = null;
    // The location is prefilled only when an existing team is loaded.
    if (existingTeam != null) {
      prefill = new UILocation(team.country, team.zipCode, team.state, team.state, team.city, team.schoolName, team.maxPrepsId);
    }

    LocationFormFragment.SchoolType schoolType;
    // The age group is checked first: SCHOOL_HIGH gives HIGH_SCHOOL whatever the team type. Any
    // other SCHOOL team gives OTHER_SCHOOL, and everything else gives NO_SCHOOL.
    if (team.ageGroupDesc == AgeGroupDesc.SCHOOL_HIGH) {
      schoolType = LocationFormFragment.SchoolType.HIGH_SCHOOL;
    } else if (team.teamType == TeamType.SCHOOL) {
      schoolType = LocationFormFragment.SchoolType.OTHER_SCHOOL;
    } else {
      schoolType = LocationFormFragment.SchoolType.NO_SCHOOL;
    }

    final TeamCreateFormView view = getView();
    view.showLocationForm(schoolType, prefill);
  }

  public void onItemSelected(final String stageName, final ItemSelectItem selected) {
    // valueOf throws on an unknown stage name. A known stage that is not current is dropped
    // without error.
    final Stage stage = Stage.valueOf(stageName);
    if (currentStage != stage) {
      return;
    }
    Stage succ = nextStageForItem(stage, selected);
    transitionTo(stage, succ);
  }

  /**
   * Same guard as onItemSelected, then folds the submitted details into the stage's team.
   */
  public void onDetailsSubmitted(String stageName, UIDetails details) {
    final Stage stage = Stage.valueOf(stageName);
    if (currentStage != stage) {
      return;
    }
    Stage succ = advanceWithDetails(stage, details);
    transitionTo(stage, succ);
  }

  /**
   * Same guard, then folds the submitted location into the stage's team.
   */
  public void onLocationSubmitted(String stageName, UILocation location) {
    final Stage stage = Stage.valueOf(stageName);
    if (currentStage != stage) {
      return;
    }
    Stage succ = advanceWithLocation(stage, location);
    transitionTo(stage, succ);
  }

  /**
   * Same guard, then stores the submitted players on the stage's team.
   */
  public void onPlayersSubmitted(String stageName, List<? extends UIPlayer> players) {
    final Stage stage = Stage.valueOf(stageName);
    if (currentStage != stage) {
      return;
    }
    Stage succ = advanceWithPlayers(stage, players);
    transitionTo(stage, succ);
  }

  /**
   * Opens team home for each role emitted while a view is attached. Errors are logged, and nothing
   * is shown to the user.
   */
  public void loadTeamSummary(String teamId) {
    Subscription subscription = teamRepository.getTeamRole(teamId)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<UserTeamRole>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable throwable) {
            timber.log.Timber.e(throwable);
          }

          @Override
          public void onNext(UserTeamRole userTeamRole) {
            final TeamCreateFormView view = getView();
            if (view == null) {
              return;
            }
            view.openTeamHome(userTeamRole);
          }
        });

    compositeSubscription.add(subscription);
  }

  /**
   * Starts at the age question that matches the cached team's type and requires that no stage is
   * current yet. A type outside the four listed starts no stage, but the start is still logged.
   */
  public void loadExistingTeam(String teamId) {
    compositeSubscription.add(teamRepository.getTeamCached(teamId)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(team -> {
          this.existingTeam = team;
          switch (TeamType.fromString(team.getTeamType())) {
            case SCHOOL:
              transitionTo(null, COLLECT_TEAM_AGE_SCHOOL);
              break;
            case SELECT:
              transitionTo(null, COLLECT_TEAM_AGE_TRAVEL);
              break;
            case LOCAL_LEAGUE:  // Fall-through
            case OTHER:
              transitionTo(null, COLLECT_TEAM_AGE_LOCAL);
              break;
          }
          GameChangerApp.getAppDependencies().logTeamCreateStart();
        }, timber.log.Timber::e));
  }

  /**
   * Sets only currentStage and leaves stageTeams untouched. Later answers for the restored stage
   * read whatever snapshot the map holds for it.
   */
  public void restoreStage(String tag) {
    currentStage = Stage.valueOf(tag);
  }

  /**
   * Delegates to the view; currentStage is not changed here.
   */
  public void onBackPressed() {
    final TeamCreateFormView view = getView();
    if (view == null) {
      return;
    }

    view.popStage();
  }

  /**
   * No other handler in this class moves the flow past WARN_YOUTH_TEAM.
   */
  public void onYouthWarningAccepted() {
    final Stage stage = Stage.WARN_YOUTH_TEAM;
    if (currentStage != stage) {
      return;
    }

    Stage succ = Stage.COLLECT_LOCATION;
    transitionTo(stage, succ);
  }

  /**
   * Begins at COLLECT_SPORT and, like loadExistingTeam, requires currentStage to be null.
   */
  public void startTeamCreation() {
    transitionTo(null, COLLECT_SPORT);
    GameChangerApp.getAppDependencies().logTeamCreateStart();
  }
}
