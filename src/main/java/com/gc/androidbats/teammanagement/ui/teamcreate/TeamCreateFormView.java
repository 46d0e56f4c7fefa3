package com.gc.androidbats.teammanagement.ui.teamcreate;

import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.DetailsFormConfig;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.UILocation;

import app.holder.UserTeamRole;

/**
 * View contract for the team-create form, driven by its presenter.
 */
public interface TeamCreateFormView extends MvpView {
    void showLocalAgeGroupQuestion();

    void redirectToTeamSearch();

    void showGenderQuestion();

    void showSchoolAgeGroupQuestion();

    void showTeamTypeQuestion();

    void showYouthWarning();

    void showSearchRedirectQuestion();

    /**
     * Shows the location step for the given school type, prefilled with the location.
     */
    void showLocationForm(LocationFormFragment.SchoolType type, UILocation location);

    void showDetailsForm(DetailsFormConfig detailsFormConfig);

    void openTeamHome(UserTeamRole role);

    void showRosterSelection(String oldTeamId, String newTeamId);

    void popStage();

    void showYouthTeamQuestion();

    void openTeamOrFinish(String teamId);

    /**
     * Asks for stat visibility; true asks the youth variant.
     */
    void showStatVisibilityQuestion(boolean youth);

    void showCreatorRoleQuestion();

    void showSportQuestion();

    void showTravelAgeGroupQuestion();

    /**
     * Tells the user that saving failed; the activity's base class shows it as a toast.
     */
    void showNetworkError();
}
