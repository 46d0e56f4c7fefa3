/*
 * Callbacks the practice presenter drives: showEvent with the details and whether the user is an
 * admin, and close once the practice is gone; PracticeEventDetailsActivity implements both.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.practice;

import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetails;

/**
 * View of one practice's detail screen: shows the details (with edit rights for admins) or closes
 * when the practice is gone.
 */
public interface PracticeEventDetailsView extends MvpView {
    void showEvent(EventDetails eventDetails, boolean isAdmin);

    void close();
}
