package com.gc.androidbats.teammanagement.ui.teamcreate;

import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.DetailsFormConfig;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.UILocation;

import app.holder.UserTeamRole;

/**
 * View contract for the team-create form, driven by its presenter.
 */
public interface TeamCreateFormView extends MvpView {
    void showProgress();

    void hideProgress();

    void showGenderQuestion();

    void hideError();

    void showLoading();

    void showEmptyState();

    void hideEmptyState();

    /**
     * Shows the location step for the given school type, prefilled with the location.
     */
    void showLocationForm(LocationFormFragment.SchoolType type, UILocation location);

    void showDetailsForm(DetailsFormConfig detailsFormConfig);

    void showFormState(UserTeamRole role);

    void showTeamNames(String oldTeamName, String newTeamName);

    void clearForm();

    void enableSubmit();

    void showTitle(String string);

    /**
     * Asks for stat visibility; true asks the youth variant.
     */
    void setSubmitEnabled(boolean b);

    void navigateBack();

    void navigateNext();

    void showSaveResult();

    /**
     * Tells the user that saving failed; the activity's base class shows it as a toast.
     */
    void showNetworkError();
}
