/*
 * Hosts the form for adding or editing one player and forwards each input to a presenter that a
 * subclass supplies. onCreate binds the views and, once ready, attaches the presenter. It then
 * restores a saved player, looks one up by id or starts a new one, picks add or edit mode and
 * applies the entry scope and kind given by the intent action. The presenter drives the form
 * through the AddEditPlayerView methods and ends it through the finish methods, which set the
 * activity result. Save clicks do nothing while saveEnabled is false, and that flag follows
 * whether the number or either name holds text.
 */
package com.gc.androidbats.shared.ui.addeditplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseActivity;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.scorekeeping.ui.lineup.DpFlexDialogs;
import com.gc.androidbats.scorekeeping.ui.model.DpFlexState;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.shared.ui.widget.MenuSelector;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding.widget.RxTextView;

import f.d.a.g.display.PlayerName;
import app.util.StringUtils;

import java.util.List;

import rx.Observable;

public abstract class BaseAddEditPlayerActivity extends BaseActivity implements AddEditPlayerView {
    /**
     * Extra and action keys are prefixed with the simple class name, so EXTRA_TEAM_ID is
     * "BaseAddEditPlayerActivity.EXTRA_TEAM_ID".
     */
    public static final String TAG = BaseAddEditPlayerActivity.class.getSimpleName();
    public static final String EXTRA_TEAM_ID = TAG + ".EXTRA_TEAM_ID";
    public static final String EXTRA_PLAYER_ID = TAG + ".EXTRA_PLAYER_ID";
    public static final String RESULT_EXTRA_PLAYER = TAG + ".RESULT_EXTRA_PLAYER";
    public static final String RESULT_EXTRA_PLAYER_ID = TAG + ".RESULT_EXTRA_PLAYER_ID";
    // Intent actions that select the entry scope and kind passed to the presenter.
    public static final String ACTION_QUICK_ENTRY = TAG + ".ACTION_QUICK_ENTRY";
    public static final String ACTION_FULL_ENTRY = TAG + ".ACTION_FULL_ENTRY";
    public static final String ACTION_FULL_LINEUP_ENTRY = TAG + ".ACTION_FULL_LINEUP_ENTRY";
    public static final String ACTION_FULL_PREGAME_LINEUP_ENTRY = TAG + ".ACTION_FULL_PREGAME_LINEUP_ENTRY";

    /**
     * Work passed to postWhenReady; onCreate puts all setup that needs the presenter inside one of
     * these.
     */
    public interface ReadyCallback {
        void run();
    }

    /**
     * Gates both save paths and the add-another/delete button: while false, their clicks do
     * nothing. It is always set together with the buttons' alpha, which is 1.0 when enabled and
     * 0.5 when not.
     */
    private boolean saveEnabled;

    /**
     * Package-private so the binding class can assign these views and clear them in unbind; they
     * are null before binding and after unbinding.
     */
    Toolbar toolbar;
    TextView doneButton;
    EditText number;
    EditText firstName;
    EditText lastName;
    TextInputLayout positionLayout;
    TextInputEditText position;
    TextInputLayout dpFlexLayout;
    TextInputEditText dpFlex;
    View divider;
    TextInputLayout battingSideLayout;
    EditText battingSide;
    TextInputLayout throwingHandLayout;
    EditText throwingHand;
    TextView playerRequirement;
    Button saveAndClose;
    TextView saveAndAddAnotherOrDelete;

    /**
     * Enables saving and restores full opacity on the three action views; it undoes
     * registerNetworkReceiver.
     */
    private void cancelTimeout() {
        saveEnabled = true;
        doneButton.setAlpha(1.0f);
        saveAndClose.setAlpha(1.0f);
        saveAndAddAnotherOrDelete.setAlpha(1.0f);
    }

    /**
     * Recomputes on every text change whether number, first name or last name holds non-blank
     * text; combineLatest emits only after all three fields have produced an event. For example,
     * number "7" with both names blank gives true and enables saving, and clearing the number
     * again gives false and disables it.
     */
    private void observeRequiredFields() {
        // combine observables of any inputs
        Observable.combineLatest(RxTextView.textChangeEvents(number),
                RxTextView.textChangeEvents(firstName),
                RxTextView.textChangeEvents(lastName),
                (numberEvent, firstNameEvent, lastNameEvent)
                        -> !StringUtils.isBlank(numberEvent.text().toString())
                        || !StringUtils.isBlank(firstNameEvent.text().toString())
                        || !StringUtils.isBlank(lastNameEvent.text().toString()))
                .subscribe(hasInput -> {
                    if (hasInput) {
                        cancelTimeout();
                    } else {
                        registerNetworkReceiver();
                    }
                });
    }

    /**
     * With no key listener, the four choice fields take no typing, so their text changes only
     * through the menus opened by their click handlers.
     */
    private void disableTextInputs() {
        position.setKeyListener(null);
        dpFlex.setKeyListener(null);
        battingSide.setKeyListener(null);
        throwingHand.setKeyListener(null);
    }

    /**
     * Add mode starts with saving disabled until the input observer sees some text.
     */
    private void showAddMode() {
        registerNetworkReceiver();
        doneButton.setText(R.string.add);
        toolbar.setTitle(R.string.add_player);
    }

    /**
     * Edit mode turns the add-another button into a red delete button and enables saving at once.
     * observeRequiredFields runs after this and can disable saving again if all three text fields
     * are blank.
     */
    private void showEditMode() {
        doneButton.setText(R.string.save);
        toolbar.setTitle(R.string.edit_player);

        saveAndAddAnotherOrDelete.setText(R.string.delete_player);
        saveAndAddAnotherOrDelete.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.red));
        cancelTimeout();
    }

    private void setupCloseButton() {
        setupToolbar(toolbar, R.drawable.ic_close_white_24dp, R.color.white);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity target = BaseAddEditPlayerActivity.this;
                // When the activity is embedded in a parent, the cancelled result is set on the
                // parent so that the parent's caller receives it.
                if (getParent() != null) {
                    target = getParent();
                }

                target.setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
    }

    /**
     * Maps the intent action to a scope and kind. Quick entry gives SINGLE with REGULAR, and the
     * three full actions give MULTIPLE with REGULAR, LINEUP or PREGAME_LINEUP. Any other action
     * calls onUnknownAction and returns before applyEditState.
     */
    private void handleIntentAction(Intent intent) {
        String action = intent.getAction();

        EntryScope scope;
        EntryKind kind;

        if (action.equals(ACTION_QUICK_ENTRY)) {
            scope = EntryScope.SINGLE;
            kind = EntryKind.REGULAR;
        } else if (action.equals(ACTION_FULL_ENTRY)) {
            scope = EntryScope.MULTIPLE;
            kind = EntryKind.REGULAR;
        } else if (action.equals(ACTION_FULL_LINEUP_ENTRY)) {
            scope = EntryScope.MULTIPLE;
            kind = EntryKind.LINEUP;
        } else if (action.equals(ACTION_FULL_PREGAME_LINEUP_ENTRY)) {
            scope = EntryScope.MULTIPLE;
            kind = EntryKind.PREGAME_LINEUP;
        } else {
            onUnknownAction();
            return;
        }

        getPresenter().applyEditState(scope,kind);
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden parts take no space in the layout.
     */
    private void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Dims the three action views to half opacity and makes their clicks do nothing until
     * cancelTimeout runs.
     */
    private void registerNetworkReceiver() {
        doneButton.setAlpha(0.5f);
        saveAndClose.setAlpha(0.5f);
        saveAndAddAnotherOrDelete.setAlpha(0.5f);
        saveEnabled = false;
    }

    /**
     * The presenter's onSave runs whether this view is labelled for adding another or for
     * deleting. Nothing happens while saving is disabled or no presenter is available.
     */
    public void saveAddAnotherOrDeleteClicked() {
        if (saveEnabled && getPresenter() != null) {
            getPresenter().onSave();
        }
    }

    /**
     * The binding routes both the toolbar action and the save-and-close button here.
     */
    public void doneButtonClicked() {
        if (saveEnabled && getPresenter() != null) {
            getPresenter().saveAndFinish();
        }
    }

    /**
     * Called by the binding's watcher on each text change, including text set by showPlayer; it
     * sends the field's full current text.
     */
    public void jerseyNumberChanged() {
        if (getPresenter() != null) {
            getPresenter().setJerseyNumber(number.getText().toString());
        }
    }

    public void firstNameChanged() {
        if (getPresenter() != null) {
            getPresenter().setFirstName(firstName.getText().toString());
        }
    }

    public void lastNameChanged() {
        if (getPresenter() != null) {
            getPresenter().setLastName(lastName.getText().toString());
        }
    }

    public void positionClicked() {
        if (getPresenter() != null) {
            getPresenter().onPositionClick();
        }
    }

    public void dpFlexClicked() {
        if (getPresenter() != null) {
            getPresenter().onDpFlexClick();
        }
    }

    public void battingSideClicked() {
        if (getPresenter() != null) {
            getPresenter().pickBattingSide();
        }
    }

    public void throwingHandClicked() {
        if (getPresenter() != null) {
            getPresenter().pickThrowingHand();
        }
    }

    @Override
    public Observable<Position> positionOptions(List<Position> positions) {
        // The menu is anchored on the position field and labels each position with getValue.
        MenuSelector<Position> menu = new MenuSelector<>(this.position);
        for (Position position : positions) {
            menu.addItem(position.getValue(), position);
        }
        return menu.show();
    }

    @Override
    public Observable<DpFlexState> dpFlexOptions() {
        // Offers fixed choices in this order: neither, DP, flex.
        MenuSelector<DpFlexState> menu = new MenuSelector<>(dpFlex);
        menu.addItem(R.string.neither, DpFlexState.NEITHER);
        menu.addItem(R.string.dp, DpFlexState.DP);
        menu.addItem(R.string.flex, DpFlexState.FLEX);
        return menu.show();
    }

    @Override
    public Observable<Player.Hand> battingSideOptions() {
        MenuSelector<Player.Hand> menu = new MenuSelector<>(battingSide);
        menu.addItem(Player.Hand.RIGHT.displayValue(), Player.Hand.RIGHT);
        menu.addItem(Player.Hand.LEFT.displayValue(), Player.Hand.LEFT);
        menu.addItem(Player.Hand.BOTH.displayValue(), Player.Hand.BOTH);
        return menu.show();
    }

    @Override
    public Observable<Player.Hand> throwingHandOptions() {
        // Throwing offers only right and left; the batting menu also offers both.
        MenuSelector<Player.Hand> menu = new MenuSelector<>(throwingHand);
        menu.addItem(Player.Hand.RIGHT.displayValue(), Player.Hand.RIGHT);
        menu.addItem(Player.Hand.LEFT.displayValue(), Player.Hand.LEFT);
        return menu.show();
    }

    @Override
    public Observable<DpFlexDialogs.DpFlexChoice> selectDpFlex(DpFlexState first) {
        // Passes the given state straight to DpFlexDialogs and returns its Observable unchanged.
        return DpFlexDialogs.createRemoveDpFlexDialog(this, first);
    }

    /**
     * Confirming calls the presenter's loadPlayer. Cancelling calls cancelTimeout, which enables
     * saving and restores full opacity on the action views.
     */
    @Override
    public void showDeleteConfirmation(final UIPlayer player) {
        String playerName = new PlayerName(player).getDisplayName();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.are_you_sure);
        builder.content(getString(R.string.player_deletion_message, playerName));
        builder.positiveText(R.string.delete);
        builder.positiveColorRes(R.color.red);
        builder.onPositive((dialog, which) -> {
            if (getPresenter() != null) {
                getPresenter().loadPlayer();
            }
        });
        builder.negativeText(R.string.dialog_action_cancel);
        builder.onNegative((dialog, which) -> cancelTimeout());
        builder.show();
    }

    @Override
    public void showDuplicateError(final UIPlayer player) {
        String playerName = new PlayerName(player).getDisplayName();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        // Only the title names the player; the body text is the same for any duplicate.
        builder.title(getString(R.string.already_exists, playerName));
        builder.content(R.string.player_edit_name_or_number_to_continue);
        builder.positiveText(R.string.dialog_action_ok);
        builder.show();
    }

    @Override
    public void showPositionWarning(UIPlayer player) {
        Position position = player.position;
        // Only extra hitters and designated hitters get a warning, each with its own title and
        // message; any other position shows nothing.
        if (position == Position.EXTRA_HITTER) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title(R.string.player_is_eh);
            builder.content(R.string.dp_flex_unavailable_warning_eh, player.lastOrFirstCommaNumber());
            builder.positiveText(R.string.dialog_action_ok);
            builder.show();
        } else if (position == Position.DESIGNATED_HITTER) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title(R.string.player_is_dh);
            builder.content(R.string.dp_flex_unavailable_warning, player.lastOrFirstCommaNumber());
            builder.positiveText(R.string.dialog_action_ok);
            builder.show();
        }
    }

    @Override
    public void finishWithPlayer(UIPlayer uiPlayer, int resultCode) {
        // Parceler wraps the UIPlayer so it can travel in the result intent under
        // RESULT_EXTRA_PLAYER; the result code is whatever the caller passes.
        Parcelable parcel = org.parceler.Parcels.wrap(uiPlayer);

        Intent data = new Intent();
        data.putExtra(RESULT_EXTRA_PLAYER, parcel);
        setResult(resultCode, data);

        // close the activity and pass player
        finish();
    }

    @Override
    public void finishWithPlayerId(String playerId) {
        Intent data = new Intent();
        data.putExtra(RESULT_EXTRA_PLAYER_ID, playerId);
        // Unlike finishWithPlayer, this always uses result code 12 and returns only the id.
        setResult(12, data);

        // close the activity and pass the player id
        finish();
    }

    @Override
    public void setRequirementVisible(boolean visible) {
        setVisible(playerRequirement, visible);
    }

    @Override
    public void setSaveAndCloseVisible(boolean visible) {
        setVisible(saveAndClose, visible);
    }

    @Override
    public void setPositionVisible(boolean visible) {
        setVisible(positionLayout, visible);
    }

    @Override
    public void setDpFlexVisible(boolean visible) {
        setVisible(dpFlexLayout, visible);
    }

    @Override
    public void setBattingAndThrowingVisible(boolean visible) {
        setVisible(divider, visible);
        setVisible(battingSideLayout, visible);
        setVisible(throwingHandLayout, visible);
    }

    @Override
    public void setDeleteVisible(boolean visible) {
        setVisible(saveAndAddAnotherOrDelete, visible);
    }

    @Override
    public void setDoneVisible(boolean visible) {
        setVisible(doneButton, visible);
    }

    @Override
    public void showBattingSide(Player.Hand hand) {
        battingSide.setText(hand.displayValue());
    }

    @Override
    public void showThrowingHand(Player.Hand hand) {
        throwingHand.setText(hand.displayValue());
    }

    @Override
    public void showPosition(Position position) {
        this.position.setText(position.getValue());
    }

    @Override
    public void showDpFlex(DpFlexState state) {
        // DP and FLEX get their own labels; NEITHER and any other state fall to the default label.
        switch (state) {
            case DP:
                dpFlex.setText(R.string.acting_as_dp);
                break;
            case FLEX:
                dpFlex.setText(R.string.acting_as_flex);
                break;
            default:
                dpFlex.setText(R.string.not_dp_nor_flex);
                break;
        }
    }

    /**
     * Filling the three text fields makes their watchers forward the values to the presenter. A
     * missing batting side or throwing hand shows a prompt instead. Position and DP/flex are not
     * touched here.
     */
    @Override
    public void showPlayer(UIPlayer player) {
        number.setText(player.number);
        firstName.setText(player.firstName);
        lastName.setText(player.lastName);
        if (player.battingSide != null) {
            battingSide.setText(player.battingSide.displayValue());
        } else {
            battingSide.setText(R.string.select_a_batting_side);
        }
        if (player.throwingHand != null) {
            throwingHand.setText(player.throwingHand.displayValue());
        } else {
            throwingHand.setText(R.string.select_a_throwing_hand);
        }
    }

    /**
     * Returns the presenter used by this screen.
     *
     * @return the instance of the presenter.
     */
    public abstract AddEditPlayerPresenter getPresenter();

    /**
     * Runs the callback once the activity is ready to attach the presenter.
     *
     * @param callback Callback to execute once the activity is ready.
     */
    public abstract void postWhenReady(ReadyCallback callback);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before postWhenReady, because the ready callback and the view methods
        // the presenter calls use them.
        setContentView(R.layout.activity_add_edit_player);
        ButterKnife.bind(this);

        postWhenReady(() -> {
            // If we are restoring state, grab the player
            UIPlayer player = null;
            if (savedInstanceState != null) {
                // Reads the player that onSaveInstanceState saved under "uiplayer".
                player = org.parceler.Parcels.unwrap(savedInstanceState.getParcelable("uiplayer"));
            }

            // The presenter is attached before setLookupId, startNewPlayer or setPlayer runs, so
            // it already has its view by then.
            getPresenter().attach(this);

            // Otherwise, find out which player, if any, was passed along
            String playerId = getIntent().getStringExtra(EXTRA_PLAYER_ID);

            // If we are just starting out or didn't restore from saved state,
            // get player/lookup id
            if (player == null) {
                // We are either starting new, or need to lookup
                // an existing player based on ID
                AddEditPlayerPresenter presenter = getPresenter();
                // A player id means an existing player to look up. Without one, a new player is
                // started for the team in EXTRA_TEAM_ID, which is null if that extra is absent.
                if (playerId != null) {
                    presenter.setLookupId(playerId);
                }
                else {
                    String teamId = getIntent().getStringExtra(EXTRA_TEAM_ID);
                    presenter.startNewPlayer(teamId);
                }
            } else {
                getPresenter().setPlayer(player);
            }

            // Editing or adding a player
            if (playerId != null) {
                // The mode depends only on the player id extra, so a restored screen keeps the
                // mode it started with.
                showEditMode();
            } else {
                showAddMode();
            }

            // Runs after the mode is set, so observeRequiredFields decides last whether saving is
            // enabled.
            setupCloseButton();
            observeRequiredFields();
            disableTextInputs();

            // Focus on the number and show the keyboard
            number.requestFocus();
            // Asks for the keyboard to be shown with the number field focused.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            // Runs last, so an unknown action closes the screen only after the rest of the setup
            // has run.
            handleIntentAction(getIntent());
        });
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter from this view before the activity is torn down, when a presenter
        // is available.
        if (getPresenter() != null) {
            getPresenter().detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (getPresenter() != null) {
            // Uses the same "uiplayer" key that onCreate reads to restore the player.
            bundle.putParcelable("uiplayer", org.parceler.Parcels.wrap(getPresenter().getPlayer2()));
        }
    }

    /**
     * An action this screen does not know is a caller error: it is logged and the screen closes
     * as cancelled.
     */
    protected void onUnknownAction() {
        timber.log.Timber.e("Unknown add/edit player action: %s", getIntent().getAction());
        closeScreen();
    }

    /**
     * Closes the screen with a cancelled result, as the close button does.
     */
    public void closeScreen() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
