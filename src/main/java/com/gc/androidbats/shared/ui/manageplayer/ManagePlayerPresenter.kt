/*
 * Adds or edits one team player together with that player's own contact and family contacts. Two
 * Form snapshots drive it: savedForm is the baseline (the loaded player, or a blank form in add
 * mode), and currentForm collects edits from view events, with every assignment to it recomputing
 * whether Save is enabled. showNotice picks the mode and loads or restores the form, and render
 * attaches a view and subscribes to its events. Saving writes the player record first, then
 * compares currentForm with savedForm and issues contact add and remove calls for the differences.
 * getState serializes currentForm to JSON so it can later be restored on top of a loaded form.
 */
package com.gc.androidbats.shared.ui.manageplayer

import androidx.annotation.Keep
import app.game.sync.ProcessIdentity
import app.game.sync.TeamRepository
import app.error.ResolveException
import app.team.membership.TeamAssociationApi
import app.team.membership.TeamAssociationApi.AssociationType.FAMILY
import app.team.membership.TeamAssociationApi.AssociationType.PLAYER
import app.util.concat
import app.util.disposedBy
import app.util.executeOnMain
import com.gc.androidbats.repository.models.basic.Player
import com.gc.androidbats.shared.ui.manageplayer.ManagePlayerDialogs.ConfirmAction.CANCEL
import com.gc.androidbats.shared.ui.manageplayer.ManagePlayerDialogs.ConfirmAction.DELETE
import com.gc.androidbats.shared.ui.manageplayer.ManagePlayerDialogs.ConfirmAction.SAVE
import com.gc.androidbats.shared.ui.manageplayer.ManagePlayerMode.AddMode
import com.gc.androidbats.shared.ui.manageplayer.ManagePlayerMode.EditMode
import com.google.gson.Gson
import rx.Completable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers.mainThread
import rx.functions.Func2
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * controller shows dialogs and handles screen-level actions, repository reads and writes player
 * records, and userAssociationService supplies the team id and manages contact links.
 */
class ManagePlayerPresenter constructor(
    private val controller: ManagePlayerDialogs,
    private val repository: TeamRepository,
    private val userAssociationService: TeamAssociationApi
) : ManagePlayerScreen {

    // Kept so the form state survives Gson serialization
    @Keep
    internal data class Form(
        val details: ManagePlayerContract.PlayerDetails = ManagePlayerContract.PlayerDetails(),
        val contact: ManagePlayerContract.Contact? = null,
        val family: List<ManagePlayerContract.Contact> = listOf()
    ) {
        /**
         * Uses a set difference, so order and repeated entries are ignored and Contact equality
         * decides matches; for example, a family of {A,B,C} compared with {A,B} gives [C].
         */
        fun addedFamilyContactsFrom(other: Form): List<ManagePlayerContract.Contact> {
            return (this.family.toSet() - other.family.toSet()).toList()
        }

        /**
         * Mirror of addedFamilyContactsFrom, returning the contacts that other has and this lacks.
         */
        fun missingFamilyContactsFrom(other: Form): List<ManagePlayerContract.Contact> {
            return (other.family.toSet() - this.family.toSet()).toList()
        }

        /**
         * Any change counts, so replacing A with B reports B as added; returns null when the
         * contact is unchanged or this contact is null.
         */
        fun addedPlayerContactFrom(other: Form): ManagePlayerContract.Contact? {
            return if (other.contact != this.contact) this.contact else null
        }

        /**
         * Paired with addedPlayerContactFrom, so swapping A for B becomes one removal of A plus
         * one addition of B.
         */
        fun missingPlayerContactFrom(other: Form): ManagePlayerContract.Contact? {
            return if (other.contact != this.contact) other.contact else null
        }

        /**
         * Builds an ACTIVE player for the given team, using the id from
         * ProcessIdentity.getIdentity().
         */
        fun toPlayer(teamId: String): Player {
            return Player(
                ProcessIdentity.getIdentity(),
                teamId, Player.Status.ACTIVE,
                details.firstName,
                details.lastName,
                details.jerseyNumber,
                null,
                details.batHand,
                details.throwHand,
                null
            )
        }

        /**
         * Mutates an existing player in place; persistPlayer passes it as the PlayerLookup
         * callback in edit mode, and a null number is stored as an empty string.
         */
        fun update(player: Player) {
            with(player) {
                firstName = details.firstName
                lastName = details.lastName
                jerseyNumber = details.number ?: ""
                batHand = details.batHand
                throwHand = details.throwHand
            }
        }
    }

    data class OnSelectedContacts(
        val kind: Int,
        val contacts: List<ManagePlayerContract.Contact>
    )

    /**
     * Null until render and again after release, so every view call goes through a safe call.
     */
    private var view: ManagePlayerModel? = null

    /**
     * Baseline for enabling Save and for computing contact differences in commitRelationships.
     */
    private var savedForm: Form = Form()

    /**
     * Collects every subscription made here and is exposed through events().
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Set from hasFullAccess on the user associations and passed to the view whenever contacts
     * render.
     */
    private var allowContactEdits = true
    /**
     * Remembered so showNotice can reapply a roster selection after an edit-mode load replaces the
     * form.
     */
    private var lastSelection: OnSelectedContacts? = null
    /**
     * Stays AddMode until showNotice receives a player id.
     */
    private var playerMode: ManagePlayerMode = AddMode.INSTANCE
    /**
     * Starts as the same instance as savedForm, so Save begins disabled.
     */
    private var currentForm = savedForm
        set(value) {
            field = value
            // Keeps the buttons in step with every edit without each event branch calling
            // updateSaveEnabled.
            updateSaveEnabled()
        }

    /**
     * Refreshes before subscribing so the view shows the current state before any event is
     * handled.
     */
    override fun render(view: ManagePlayerModel) {
        this.view = view
        refresh()

        view.events().subscribe(this::handleViewEvents).disposedBy(subscriptions)
    }

    override fun events() = subscriptions

    /**
     * Applies the selection now and stores it, so an edit-mode load finishing later applies it
     * again on top of the loaded form.
     */
    override fun showRoster(index: Int, contacts: List<ManagePlayerContract.Contact>) {
        val selection = OnSelectedContacts(index, contacts)
        applySelection(selection)
        lastSelection = selection
    }

    private fun handleViewEvents(event: ManagePlayerModel.Event) {
        when (event) {
            ManagePlayerModel.Event.CancelRequested.INSTANCE ->
                controller.handleAction(CANCEL)
            // Completion reports SAVE on the main thread, and failures go to savePlayerError.
            ManagePlayerModel.Event.SaveRequested.INSTANCE -> savePlayer()
                .observeOn(mainThread())
                .subscribe(
                    { controller.handleAction(SAVE) },
                    ::savePlayerError
                ).disposedBy(subscriptions)
            ManagePlayerModel.Event.DeleteRequested.INSTANCE ->
                when (playerMode) {
                    // In edit mode the player is marked as deleted after confirmation
                    is EditMode -> controller.showConfirmDialog(playerTitle()) {
                        // deletePlayer returns null outside edit mode, so the safe calls then skip
                        // both the DELETE action and the disposal.
                        deletePlayer()?.executeOnMain {
                            controller.handleAction(DELETE)
                        }?.disposedBy(subscriptions)
                    }
                    // In add mode the player is saved and the form is reset
                    is AddMode -> savePlayer()
                        .observeOn(mainThread())
                        .subscribe({
                            // A blank Form becomes the new baseline, so both forms match and Save
                            // is disabled before the view readies the form for the next player.
                            saveForm(Form())
                            view?.close()
                        }, ::savePlayerError).disposedBy(subscriptions)
                }
            ManagePlayerModel.Event.AddAnotherRequested.INSTANCE ->
                controller.selectContact(0, 1)
            ManagePlayerModel.Event.DismissRequested.INSTANCE ->
                controller.selectContact(1, null)
            is ManagePlayerModel.Event.FirstNameChanged ->
                currentForm = currentForm.copy(
                    details = currentForm.details.copy(firstName = event.value)
                )
            is ManagePlayerModel.Event.LastNameChanged ->
                currentForm = currentForm.copy(
                    details = currentForm.details.copy(lastName = event.value)
                )
            is ManagePlayerModel.Event.NumberChanged ->
                currentForm = currentForm.copy(
                    details = currentForm.details.copy(number = event.number)
                )
            is ManagePlayerModel.Event.BatHandChanged -> {
                currentForm = currentForm.copy(
                    details = currentForm.details.copy(batHand = event.value)
                )
                // Only hand changes push details back to the view; the text-field branches update
                // the form alone.
                renderDetails()
            }
            is ManagePlayerModel.Event.ThrowHandChanged -> {
                currentForm = currentForm.copy(
                    details = currentForm.details.copy(throwHand = event.value)
                )
                renderDetails()
            }
            is ManagePlayerModel.Event.RemoveContact ->
                controller.showOptionDialog(event.email) {
                    // The form changes only after the dialog callback runs.
                    currentForm = removeContact(currentForm, event.email)
                    renderContacts()
                }
            is ManagePlayerModel.Event.RemoveFamily ->
                controller.showPrompt(resolveContactName(event.email)) {
                    currentForm = removeContact(currentForm, event.email)
                    renderContacts()
                }
        }
    }

    /**
     * Falls back to the raw email when no family contact matches, so the prompt always gets text.
     */
    private fun resolveContactName(email: String) =
        currentForm.family.firstOrNull() { it.email == email }?.name ?: email

    /**
     * In edit mode the title describes the player as loaded rather than the unsaved edits; a null
     * summary becomes an empty string.
     */
    private fun playerTitle() = playerMode.buildSummary(
        when (playerMode) {
            is EditMode -> savedForm.details
            else -> currentForm.details
        }
    ) ?: ""

    /**
     * ResolveException shows an error titled with the player, and any other failure is only
     * logged.
     */
    private fun savePlayerError(e: Throwable) {
        when (e) {
            is ResolveException ->
                controller.showError(playerTitle())
            else -> Timber.e(e)
        }
    }

    /**
     * Marks the stored player DELETED through PlayerLookup rather than removing the record.
     */
    private fun deletePlayer(): Observable<Void>? {
        return (playerMode as? EditMode)?.playerId?.let { playerId ->
            PlayerLookup.lookupPlayer(
                repository,
                playerId
            ) { it.status = Player.Status.DELETED }
        }
    }

    /**
     * A match on the player contact clears only that contact; otherwise every family entry with
     * the email is dropped. For example, with contact a@x and family [a@x, b@x], removing a@x
     * leaves the family untouched.
     */
    private fun removeContact(form: Form, email: String): Form {
        return with(form) {
            if (email == form.contact?.email) {
                form.copy(contact = null)
            } else {
                form.copy(family = family.filter { el -> el.email != email })
            }
        }
    }

    /**
     * A player id selects edit mode and a repository load; without one the presenter stays in add
     * mode and waits only for access rights.
     */
    override fun showNotice(playerID: String?, state: String?) {
        if (playerID != null) {
            playerMode = EditMode(playerID)
            loadPlayerForm(playerID)
                .observeOn(mainThread())
                .subscribe(
                    {
                        // savedForm becomes the loaded player first, so restored state replaces
                        // only currentForm and its edits count as unsaved.
                        saveForm(it)
                        // If there's pre-existing editing state, restore it
                        // on top of the loaded form
                        state?.let { restoreState(it) }
                        // Runs after the restore so a roster pick overrides restored contacts.
                        lastSelection?.apply(this::applySelection)
                    }, Timber::e)
                .disposedBy(subscriptions)
        } else {
            // take(1) uses only the first associations emission.
            userAssociationService.getAssociations(false)
                .take(1)
                .observeOn(mainThread())
                .subscribe({ userAssociations ->
                    allowContactEdits = userAssociations.hasFullAccess()
                    playerMode = AddMode.INSTANCE
                    // savedForm stays blank here, so restored edits enable Save once refresh
                    // renders them.
                    state?.let { restoreState(it) }
                    refresh()
                }, Timber::e)
                .disposedBy(subscriptions)
        }
    }

    /**
     * Only currentForm is serialized, because savedForm is rebuilt by showNotice.
     */
    override fun getState(): String = Gson().toJson(currentForm)

    override fun release() {
        ManagePlayerScreen.DefaultImpls.unsubscribe(this)
        // Dropping the view makes callbacks that arrive later skip all view updates.
        view = null
    }

    /**
     * Save data with data currently in fields and transform to and persist
     * the player record, emitting the player's id
     */
    private fun persistPlayer(): Observable<String> {
        // Both branches emit the player id only after the repository write completes, which
        // commitRelationships needs.
        return when (val mode = playerMode) {
            is EditMode ->
                PlayerLookup.lookupPlayer(
                    repository,
                    mode.playerId,
                    currentForm::update
                ).toCompletable()
                    .andThen(Observable.just(mode.playerId))
            else -> {
                // The team id comes from the association service, not from the form.
                val player = currentForm.toPlayer(userAssociationService.teamId)
                repository.savePlayer(player).toCompletable()
                    .andThen(Observable.just(player.id))
            }
        }
    }

    /**
     * toSingle expects persistPlayer to emit one id, and contact changes start only after the
     * player write succeeds.
     */
    private fun savePlayer(): Completable =
        persistPlayer()
            .toSingle()
            .flatMapCompletable(this::commitRelationships)

    // Applies the contact changes made since the form was loaded
    private fun commitRelationships(id: String): Completable =
        listOfNotNull(
                currentForm.addedPlayerContactFrom(savedForm)?.let {
                    // listOfNotNull drops steps with nothing to change, so a contact swap from A
                    // to B yields an add of B followed in the list by a removal of A; with no
                    // contact changes the list is empty.
                    userAssociationService.addContacts(
                        PLAYER,
                        id,
                        listOf(it)
                    )
                },
                currentForm.addedFamilyContactsFrom(savedForm).takeIf { it.isNotEmpty() }?.let {
                    userAssociationService.addContacts(
                        FAMILY,
                        id,
                        it
                    )
                },
                currentForm.missingPlayerContactFrom(savedForm)?.let {
                    userAssociationService.removeContacts(
                        PLAYER,
                        id,
                        listOf(it)
                    )
                },
                currentForm.missingFamilyContactsFrom(savedForm).takeIf { it.isNotEmpty() }?.let {
                    userAssociationService.removeContacts(
                        FAMILY,
                        id,
                        it
                    )
                }
            ).concat()

    private fun updateSaveEnabled() {
        // Both conditions must hold: the form differs from the baseline and at least one detail
        // field is valid. For example, the blank form set after an add-mode save equals savedForm,
        // so enabled is false.
        val enabled = savedForm != currentForm && currentForm.details.haveAtLeastOneValidField
        view?.setButtonsEnabled(enabled, playerMode.isEnabledFor(enabled))
    }

    private fun refresh() {
        renderDetails()
        // The header title uses savedForm details, so it does not change while the user types.
        view?.let { listener ->
            listener.showDuplicate(
                playerMode.getTitle(savedForm.details, controller) ?: "",
                playerMode.getButtonLabel(controller),
                playerMode.getColorRes()
            )
        }
        updateSaveEnabled()
        renderContacts()
    }

    private fun renderDetails() {
        view?.showDetails(currentForm.details)
    }

    private fun renderContacts() = view?.onContactsLoaded(
        allowContactEdits,
        currentForm.contact,
        currentForm.family
    )

    private fun applySelection(selection: OnSelectedContacts) {
        // Kind 0 selects the player's own contact, kind 1 adds family contacts
        currentForm = when (selection.kind) {
            0 -> {
                // An empty contact list returns from applySelection without changing the form or
                // re-rendering.
                selection.contacts.firstOrNull()?.let {
                    currentForm.copy(contact = it)
                } ?: return
            }
            1 ->
                selection.contacts.takeIf { it.isNotEmpty() }?.let {
                    // Appends the new contacts without checking for ones already in the family.
                    currentForm.copy(family = currentForm.family + it)
                } ?: return
            else -> error("Unknown contact kind: $selection.kind")
        }
        renderContacts()
    }

    /**
     * Assigning currentForm to the same form disables Save through the setter before the full
     * re-render.
     */
    private fun saveForm(savedForm: Form) {
        this.savedForm = savedForm
        currentForm = this.savedForm
        refresh()
    }

    private fun restoreState(state: String) {
        // Parses the JSON written by getState; the setter updates the buttons, but re-rendering is
        // left to the callers.
        val previousForm = Gson().fromJson(state, Form::class.java)
        this.currentForm = previousForm
    }

    private fun loadPlayerForm(playerId: String): Observable<Form> {
        // zip pairs the player with the associations emitted in the same position, building one
        // Form per pair.
        return Observable.zip(
            repository.getPlayer(playerId),
            userAssociationService.getAssociations(false),
            Func2 { player, associations ->
                val playerUserId = associations.getPlayerUserId(player.id)
                // Without a player user id there is no player contact, and family ids with no
                // matching user are dropped by mapNotNull.
                val playerContact = playerUserId?.let { associations.getUser(it) }
                val familyContacts =
                    associations.getFamilyUserIds(player.id).mapNotNull { associations.getUser(it) }
                // Set as a side effect each time a pair is combined, before the Form reaches the
                // subscriber.
                allowContactEdits = associations.hasFullAccess()
                return@Func2 Form(
                    ManagePlayerContract.PlayerDetails(
                        player.firstName,
                        player.lastName,
                        player.jerseyNumber,
                        player.batHand,
                        player.throwHand
                    ), playerContact?.let {
                        ManagePlayerContract.Contact.create(
                            it.email,
                            it.displayName
                        )
                    },
                    familyContacts.map {
                        ManagePlayerContract.Contact.create(
                            it.email,
                            it.displayName
                        )
                    }
                )
            }
        )
    }
}
