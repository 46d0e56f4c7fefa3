/*
 * Implements TeamHomeView by showing dialogs and an action sheet through which a user picks a
 * membership type and a player, and turns each choice into a TeamHomeAction pushed through one
 * relay that callers read from getEvents. The action sheet emits StartPlayerFlow with a role.
 * showPlayers emits RequestPlayerRelationship with the tapped player's id and the role it was
 * given. The sheet is shown under the "membershipType" tag, which is the tag dismiss looks up to
 * close it.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.presenter

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import f.d.a.g.display.PlayerName
import app.util.ListUtils
import com.gc.android.R
import com.gc.androidbats.core.network.models.requests.PlayerRelationshipRequest.Role
import com.gc.androidbats.repository.models.basic.Player
import com.gc.androidbats.shared.ui.widget.ActionSheet
import com.afollestad.materialdialogs.MaterialDialog.Builder
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
import com.jakewharton.rxrelay.PublishRelay

class MembershipPresenter(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val isFan: Boolean = false
) : TeamHomeView {
    /**
     * PublishRelay keeps no buffer, so actions emitted before anyone subscribes to getEvents are
     * lost.
     */
    private val actions = PublishRelay.create<TeamHomeAction>()

    override fun getEvents() = actions.asObservable()

    override fun showPlayers(players: List<Player>, typeSwapEnabled: Boolean, role: Role) {
        // An empty list gets a plain notice instead of a selection dialog with no rows.
        if (players.isEmpty()) {
            Builder(context).apply {
                content(R.string.empty_player_list_message)
                positiveText(R.string.dialog_action_ok)
            }.show()
        } else {
            // Names keep the order of players, so the tapped row index maps straight back: tapping
            // the third row emits players[2].id.
            val playerNames = ListUtils.map(players, PlayerNameMapper(typeSwapEnabled))

            AlertDialog.Builder(context).apply {
                setTitle(R.string.player_selection_title)
                setItems(playerNames.toTypedArray()) { _, which ->
                    actions.call(TeamHomeAction.RequestPlayerRelationship(players[which].id, role))
                }
                // The cancel button only closes the dialog and emits no action.
                setNegativeButton(R.string.dialog_action_cancel, DismissClickListener)
            }.show()
        }
    }

    override fun setYouthPlayersVisible(visible: Boolean) {
        ActionSheet.ActionSheetBuilder().apply {
            setTitle(context.getString(R.string.membership_request_title_team))
            // The fan option emits only DismissAction, not a player flow.
            if (isFan) {
                addAction(R.string.fan_membership_selection, {
                    actions.call(TeamHomeAction.DismissAction.INSTANCE)
                })
            }
            addAction(R.string.family_membership_selection, {
                actions.call(TeamHomeAction.StartPlayerFlow(Role.FAMILY))
            })
            // The SELF option appears only when visible is false, so with visible true the sheet
            // offers family and, for fans, fan.
            if (!visible) {
                addAction(R.string.player_membership_selection, {
                    actions.call(TeamHomeAction.StartPlayerFlow(Role.SELF))
                })
            }
        }.build().show(fragmentManager, "membershipType")
    }

    override fun hideProgress() {
        Builder(context).apply {
            title(R.string.request_cancellation_title)
            content(R.string.request_cancellation_detail)
            positiveText(R.string.remove_option)
            // Only "remove" emits RefreshAction, and "not now" has no callback, so it just closes
            // the dialog.
            onPositive(SingleButtonCallback { _, _ ->
                actions.call(TeamHomeAction.RefreshAction.INSTANCE)
            })
            negativeText(R.string.not_now_option)
        }.show()
    }

    override fun dismiss() {
        val fragment = fragmentManager.findFragmentByTag("membershipType")
        // This does nothing when the sheet is not currently in the FragmentManager, because
        // findFragmentByTag then returns null.
        if (fragment is DialogFragment) {
            fragment.dismiss()
        }
    }

    override fun notifyUpdated() {
        Builder(context).apply {
            content(R.string.request_confirmation_title)
            positiveText(R.string.dialog_action_ok)
        }.show()
    }

    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    private class PlayerNameMapper(
        private val abbreviated: Boolean
    ) : ListUtils.Mapper<Player, String> {

        /**
         * abbreviated comes from typeSwapEnabled in showPlayers.
         */
        override fun call(player: Player): String = PlayerName(player, abbreviated).displayName
    }
}
