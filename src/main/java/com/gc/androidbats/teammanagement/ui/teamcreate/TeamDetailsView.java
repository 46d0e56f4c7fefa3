package com.gc.androidbats.teammanagement.ui.teamcreate;

import android.content.Context;

import com.gc.androidbats.core.lookups.PartnerLeagueLookup;
import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.Association;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.DetailsFormConfig;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.Level;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.UIDetails;

import java.util.List;

import rx.Observable;

/**
 * View of the team details step of team create, driven by TeamDetailsPresenterImpl. The set*
 * methods fill one form field each; the observe* methods show a choice menu and emit the pick.
 */
public interface TeamDetailsView extends MvpView {
    /**
     * The details are complete; the form hands them on.
     */
    void submitDetails(UIDetails details);

    void showFormConfig(DetailsFormConfig formConfig);

    /**
     * Whether the team's stats sync with MaxPreps; null shows as yes.
     */
    void setSyncWithMaxPreps(Boolean syncWithMaxPreps);

    /**
     * Whether the league must be typed in (no league list to pick from).
     */
    void setLeagueInputRequired(boolean requiresLeagueInput);

    /** Fills the franchise field. */
    void setFranchiseText(String franchise);

    /** Fills the season field. */
    void setSeasonText(String season);

    /** Fills the division field. */
    void setDivisionText(String division);

    /** Fills the association field. */
    void setAssociationText(String association);

    /** Fills the national organization field. */
    void setOrganizationText(String nationalOrganization);

    /** Fills the level field. */
    void setLevelText(String level);

    /** Enables the league field (a national organization is chosen). */
    void setLeagueEnabled(boolean hasNationalOrganization);

    /** Fills the league field. */
    void setLeagueText(String leagueName);

    void setMascotText(String mascot);

    void setSubmitEnabled(boolean enabled);

    Observable<Association> observeAssociations(List<Association> associations);

    Observable<Integer> observeSeasonYears(List<Integer> seasonYears);

    /** Asks whether to sync with MaxPreps. */
    Observable<Boolean> observeSyncWithMaxPreps();

    Observable<PartnerLeagueLookup.League> observeLeagues(List<PartnerLeagueLookup.League> leagues);

    /** Offers the national organizations. */
    Observable<String> observeOrganizations(List<String> organizations);

    Observable<Level> observeLevels(List<Level> levels);

    Context getActivity();
}
