/*
 * The ButterKnife binding for AlertDeliveryActivity. The constructor looks up the toolbar, ten
 * switches and a title view in the source view by id, and assigns each to its activity field.
 * Switch ids follow a prefix plus _email or _push pattern, and each prefix matches one field pair.
 * Each lookup fails immediately, naming the field, if the id is missing or the view has another
 * type. All fields are therefore non-null once ButterKnife.bind returns, which onCreate and the
 * switch mapping methods rely on.
 */
package com.gc.androidbats.userhome.ui.account.alerts.delivery;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class AlertDeliveryActivity_ViewBinding implements Unbinder {

    public AlertDeliveryActivity_ViewBinding(final AlertDeliveryActivity target, View source) {
        // onCreate sets the back-navigation listener on this toolbar right after bind.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                androidx.appcompat.widget.Toolbar.class);

        // The ten switch lookups must stay paired with getEmailSwitch and getPushSwitch in the
        // activity. Swapping two ids here would silently send a route for the wrong alert type.
        target.switchTeamAnnouncementsEmail = Utils.findRequiredViewAsType(source, R.id.switch_ta_email, "field "
                + "'switchTeamAnnouncementsEmail'", SwitchCompat.class);

        target.switchTeamAnnouncementsPush = Utils.findRequiredViewAsType(source, R.id.switch_ta_push, "field "
                + "'switchTeamAnnouncementsPush'", SwitchCompat.class);

        target.switchScheduleUpdatesEmail = Utils.findRequiredViewAsType(source, R.id.switch_su_email, "field "
                + "'switchScheduleUpdatesEmail'", SwitchCompat.class);

        target.switchScheduleUpdatesPush = Utils.findRequiredViewAsType(source, R.id.switch_su_push, "field "
                + "'switchScheduleUpdatesPush'", SwitchCompat.class);

        target.switchGameStatusEmail = Utils.findRequiredViewAsType(source, R.id.switch_gs_email, "field "
                + "'switchGameStatusEmail'", SwitchCompat.class);

        target.switchGameStatusPush = Utils.findRequiredViewAsType(source, R.id.switch_gs_push, "field "
                + "'switchGameStatusPush'", SwitchCompat.class);

        // This pair and the switch_pa pair are the ones showAlertSettings enables or disables from
        // the premium flag.
        target.switchInGameUpdatesEmail = Utils.findRequiredViewAsType(source, R.id.switch_igu_email, "field "
                + "'switchInGameUpdatesEmail'", SwitchCompat.class);

        target.switchInGameUpdatesPush = Utils.findRequiredViewAsType(source, R.id.switch_igu_push, "field "
                + "'switchInGameUpdatesPush'", SwitchCompat.class);

        target.switchPlayerActivityEmail = Utils.findRequiredViewAsType(source, R.id.switch_pa_email, "field "
                + "'switchPlayerActivityEmail'", SwitchCompat.class);

        target.switchPlayerActivityPush = Utils.findRequiredViewAsType(source, R.id.switch_pa_push, "field "
                + "'switchPlayerActivityPush'", SwitchCompat.class);
        // Bound like the switches, and required in the layout even though nothing else in the
        // shown code reads it.
        target.scheduleUpdatesTitle = Utils.findRequiredViewAsType(source, R.id.schedule_updates_title, "field "
                + "'scheduleUpdatesTitle'", TextView.class);
    }

    /**
     * Clears nothing, so every activity field stays assigned after unbind.
     */
    @Override
    public void unbind() {
    }
}
