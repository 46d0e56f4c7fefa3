/*
 * User input from the form view holder and from the buttons is merged into one stream that
 * ManagePlayerPresenter reads through events(); the presenter drives the screen back through the
 * ManagePlayerModel and ManagePlayerDialogs callbacks. onCreate wires the views first, then
 * creates the presenter and calls render and showNotice. The form state string comes from the
 * presenter in onSaveInstanceState and goes back to it when the activity is recreated. Contact
 * picking uses request codes 0 and 1, and the screen closes only through handleAction, which sets
 * the result and finishes.
 */
package com.gc.androidbats.shared.ui.manageplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.shared.ui.community.CommunityMemberView;
import com.gc.androidbats.shared.ui.selectusers.SelectUsersActivity;
import com.gc.androidbats.shared.ui.selectusers.SelectUsersContract;

import java.util.ArrayList;
import java.util.List;

import app.game.sync.TeamRepository;
import app.injector.main.MainActivityInjector;
import app.team.membership.TeamAssociationManager;
import f.d.a.h.z0.snowplow.SnowplowEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Adds a player to a team's roster or edits one, together with the player's own contact and the
 * family contacts. The form logic lives in ManagePlayerPresenter; this screen shows its state,
 * raises its dialogs and picks contacts through the select-users screen.
 */
public class ManagePlayerActivity extends BaseLoginActivity implements ManagePlayerModel, ManagePlayerDialogs {
    private static final String EXTRA_TEAM_ID = "EXTRA_TEAM_ID";
    private static final String EXTRA_PLAYER_ID = "EXTRA_PLAYER_ID";
    /**
     * Bundle key for the presenter's serialized form state, written in onSaveInstanceState and
     * read in onCreate.
     */
    private static final String STATE_FORM = "STATE_FORM";

    public static final ManagePlayerIntents FACTORY = new ManagePlayerIntents();
    /**
     * The same object as FACTORY, so either name builds the intents.
     */
    public static final ManagePlayerIntents Companion = FACTORY;

    TeamRepository repository;

    /**
     * Carries toolbar, back-key, button and row-removal actions; a PublishSubject drops anything
     * sent before the presenter subscribes.
     */
    private final PublishSubject<ManagePlayerModel.Event> buttonEvents = PublishSubject.create();
    private ManagePlayerViewHolder form;
    private ManagePlayerPresenter presenter;
    private Button saveButton;
    private TextView secondaryButton;
    private ViewGroup contactContainer;
    private ViewGroup familyContainer;
    private View addContactButton;
    private View addFamilyButton;

    /**
     * Builds the intents that open this screen; a null player id opens it in add mode.
     */
    public static final class ManagePlayerIntents {
        /**
         * Without a player id the extra is absent, so onCreate reads null and passes it on to the
         * presenter.
         */
        public final Intent createIntent(Context context, String teamId, String playerId) {
            Intent intent = new Intent(context, ManagePlayerActivity.class);
            intent.putExtra(EXTRA_TEAM_ID, teamId);
            if (playerId != null) {
                intent.putExtra(EXTRA_PLAYER_ID, playerId);
            }
            return intent;
        }
    }

    @Override
    protected void onSessionReady(MainActivityInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_player);

        Toolbar toolbar = findViewById(R.id.toolbar_manage_player);
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        // Sends CancelRequested instead of finishing, so closing goes through the presenter, which
        // ends the screen via handleAction.
        toolbar.setNavigationOnClickListener(v -> buttonEvents.onNext(ManagePlayerModel.Event.CancelRequested.INSTANCE));

        // The content frame holds the inflated layout, so the view holder finds its fields inside
        // it.
        View root = findViewById(android.R.id.content);
        form = new ManagePlayerViewHolder(root);
        saveButton = findViewById(R.id.manage_player_save);
        secondaryButton = findViewById(R.id.manage_player_secondary);
        contactContainer = findViewById(R.id.manage_player_contact);
        familyContainer = findViewById(R.id.manage_player_family);
        addContactButton = findViewById(R.id.manage_player_add_contact);
        addFamilyButton = findViewById(R.id.manage_player_add_family);

        saveButton.setOnClickListener(v -> buttonEvents.onNext(ManagePlayerModel.Event.SaveRequested.INSTANCE));
        // In add mode this button saves and starts a new player, in edit mode it removes the
        // player; the presenter decides which from its mode.
        secondaryButton.setOnClickListener(v -> buttonEvents.onNext(ManagePlayerModel.Event.DeleteRequested.INSTANCE));
        addContactButton.setOnClickListener(v -> buttonEvents.onNext(ManagePlayerModel.Event.AddAnotherRequested.INSTANCE));
        addFamilyButton.setOnClickListener(v -> buttonEvents.onNext(ManagePlayerModel.Event.DismissRequested.INSTANCE));

        String teamId = getIntent().getStringExtra(EXTRA_TEAM_ID);
        // No reference to the association manager is kept here; only presenter.release is called
        // in onDestroy.
        presenter = new ManagePlayerPresenter(this, repository, new TeamAssociationManager(repository, teamId));
        // Order matters: render(this) comes first, then showNotice with the player id (null in add
        // mode) and the saved form string (null on a first launch).
        presenter.render(this);
        presenter.showNotice(getIntent().getStringExtra(EXTRA_PLAYER_ID),
                savedInstanceState != null ? savedInstanceState.getString(STATE_FORM) : null);
        form.focusFirstName();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            // The presenter is null only if onCreate never reached it; the string comes back under
            // STATE_FORM on recreation.
            outState.putString(STATE_FORM, presenter.getState());
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the screen by itself; it is handled
        // the same way as the toolbar arrow.
        buttonEvents.onNext(ManagePlayerModel.Event.CancelRequested.INSTANCE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two request codes used by selectContact are handled; a cancelled picker or a
        // missing result leaves the contacts unchanged.
        if ((requestCode == 0 || requestCode == 1) && resultCode == RESULT_OK && data != null) {
            List<ManagePlayerContract.Contact> contacts = new ArrayList<>();
            for (SelectUsersContract.User user : SelectUsersActivity.FACTORY.parseResult(data)) {
                // A user entered as typed input may have no email, and then the raw input serves
                // as the address.
                String email = user.getEmail() != null ? user.getEmail() : user.getInput();
                contacts.add(ManagePlayerContract.Contact.Companion.create(email, user.getDisplayName()));
            }
            // The request code tells the presenter whether these users are the player's own
            // contact (0) or family contacts (1).
            presenter.showRoster(requestCode, contacts);
        }
    }

    // ManagePlayerModel

    @Override
    public Observable<ManagePlayerModel.Event> events() {
        // Both sources are merged, so the presenter needs only one subscription for form edits and
        // button actions.
        return Observable.merge(form.getEvents(), buttonEvents);
    }

    @Override
    public void showDetails(ManagePlayerContract.PlayerDetails details) {
        form.showDetails(details);
    }

    @Override
    public void showDuplicate(String title, String buttonLabel, int colorRes) {
        // Sets both the window title and the toolbar title, and restyles the secondary button; its
        // click still sends DeleteRequested.
        setTitle(title);
        Toolbar toolbar = findViewById(R.id.toolbar_manage_player);
        toolbar.setTitle(title);
        secondaryButton.setText(buttonLabel);
        secondaryButton.setTextColor(ContextCompat.getColorStateList(this, colorRes));
    }

    @Override
    public void setButtonsEnabled(boolean saveEnabled, boolean addAnotherEnabled) {
        saveButton.setEnabled(saveEnabled);
        // The second flag controls the secondary button, which is the remove button in edit mode.
        secondaryButton.setEnabled(addAnotherEnabled);
    }

    /**
     * After "save and add another" the presenter has already emptied the form; the screen stays
     * open for the next player.
     */
    @Override
    public void close() {
        // Doesn't finish the activity; finishing happens only in handleAction.
        form.focusFirstName();
    }

    /**
     * Shows the player's own contact (at most one) and the family contacts; without edit rights
     * the add buttons are hidden and the rows cannot be removed.
     */
    @Override
    public void onContactsLoaded(boolean allowEdits, ManagePlayerContract.Contact contact, List<ManagePlayerContract.Contact> family) {
        // Both containers are emptied before they are rebuilt, so repeated loads don't add
        // duplicate rows.
        contactContainer.removeAllViews();
        if (contact != null) {
            contactContainer.addView(contactRow(contact, allowEdits, false));
        }
        familyContainer.removeAllViews();
        for (ManagePlayerContract.Contact member : family) {
            familyContainer.addView(contactRow(member, allowEdits, true));
        }
        // The add button for the player's own contact shows only while there is none; for example,
        // allowEdits true with a contact present gives GONE.
        addContactButton.setVisibility(allowEdits && contact == null ? View.VISIBLE : View.GONE);
        addFamilyButton.setVisibility(allowEdits ? View.VISIBLE : View.GONE);
    }

    private View contactRow(ManagePlayerContract.Contact contact, boolean allowEdits, boolean isFamily) {
        // familyContainer is passed only to supply layout parameters; with attachToRoot false the
        // caller adds the row, even a row bound for contactContainer.
        View row = LayoutInflater.from(this).inflate(R.layout.item_community_member, familyContainer, false);
        CommunityMemberView memberView = new CommunityMemberView(row);
        ContactBinder.bind(contact, memberView);
        if (allowEdits) {
            // The contact is identified to the presenter by its email; the lambda returns Unit
            // because the Kotlin function type requires a value.
            memberView.setButtonAction(() -> {
                buttonEvents.onNext(isFamily
                        ? new ManagePlayerModel.Event.RemoveFamily(contact.getEmail())
                        : new ManagePlayerModel.Event.RemoveContact(contact.getEmail()));
                return Unit.INSTANCE;
            });
        }
        return row;
    }

    // ManagePlayerDialogs

    /**
     * Request code 0 picks the player's own contact, 1 picks family contacts; selected limits how
     * many users may be picked (null for no limit).
     */
    @Override
    public void selectContact(int requestCode, Integer selected) {
        String teamId = getIntent().getStringExtra(EXTRA_TEAM_ID);
        // A null limit becomes Integer.MAX_VALUE, so there is no practical cap; selectContact(0,
        // 1) lets exactly one user be picked.
        startActivityForResult(SelectUsersActivity.FACTORY.createIntent(this,
                selected != null ? selected : Integer.MAX_VALUE, teamId, false), requestCode);
    }

    @Override
    public void showOptionDialog(String message, Function0<Unit> onSelect) {
        // The callback runs only on the positive button; cancel or dismissal does nothing. This
        // dialog has no title.
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(R.string.remove)
                .negativeText(R.string.dialog_action_cancel)
                .onPositive((dialog, which) -> onSelect.invoke())
                .show();
    }

    @Override
    public void showPrompt(String message, Function0<Unit> onConfirm) {
        // Same as the option dialog but with a title.
        new MaterialDialog.Builder(this)
                .title(R.string.remove)
                .content(message)
                .positiveText(R.string.remove)
                .negativeText(R.string.dialog_action_cancel)
                .onPositive((dialog, which) -> onConfirm.invoke())
                .show();
    }

    @Override
    public void showConfirmDialog(String message, Function0<Unit> onConfirm) {
        // Same flow, titled for removal from the roster.
        new MaterialDialog.Builder(this)
                .title(R.string.remove_from_roster)
                .content(message)
                .positiveText(R.string.remove)
                .negativeText(R.string.dialog_action_cancel)
                .onPositive((dialog, which) -> onConfirm.invoke())
                .show();
    }

    /**
     * A save or a removal hands RESULT_OK back so the caller reloads its roster; cancel closes
     * without a result.
     */
    @Override
    public void handleAction(ManagePlayerDialogs.ConfirmAction action) {
        switch (action) {
            case SAVE:
            case DELETE:
                setResult(RESULT_OK);
                finish();
                break;
            case CANCEL:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }
}
