/*
 * Drives a user picker: typing in the token input filters the shown list at once and, after 300 ms
 * without a new text event, refetches users from every configured source, showing one section per
 * source. Clicking a listed user adds it as a token, and text that is a valid email can become a
 * token through the tokenizer. The usersByName cache is filled by each fetch and read by the
 * tokenizer, so a typed email maps to a full user only once some load has returned that user. The
 * finish button is re-evaluated after text changes, list clicks and token events.
 */
package com.gc.androidbats.shared.ui.selectusers

import android.view.View
import android.widget.ImageButton
import app.resources.ResourceIds
import app.util.disposeWith
import app.util.disposedBy
import app.util.filteredMap
import app.util.isValidEmail
import app.util.nullIfBlank
import app.util.toFilter
import com.gc.androidbats.shared.ui.community.ViewScope
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit

class SelectUsersComponent(
    val context: ViewScope.DisposableHolder,
    val view: View,
    tokenLimit: Int,
    private val sources: List<DataSourceConfig>
) : ViewScope<View>, SelectUsersMarker {

    /**
     * Holds the load and list-click subscriptions; the input observers are added to
     * context.disposables instead.
     */
    private val disposables: CompositeSubscription = CompositeSubscription()
    private val userList: SelectUsersAdapter = SelectUsersAdapter(view.findViewById(ResourceIds.users_list))
    private val tokenInput: TokenInputPresenter = TokenInputPresenter(view.findViewById(ResourceIds.search_view), context)
    private val finishButton: ImageButton = view.findViewById<ImageButton>(ResourceIds.finish_button)!!
    /**
     * Keyed by lower-cased email; entries are only added or replaced, never removed, so it keeps
     * users from earlier searches.
     */
    private var usersByName: MutableMap<String, SelectUsersContract.User> = mutableMapOf()
    private var loadSubscription: Subscription? = null

    init {
        observeSearchInput()
        observeListClicks()
        bindTokenizer()
        observeTokenRemoval()
        tokenInput.setTokenLimit(tokenLimit)
        // The first load uses an empty search, before the user has typed anything.
        loadUsers("")
        updateFinishButton()
    }

    private fun tokenizer(string: String): TokenInputView.Token? =
        if (string.isValidEmail()) {
            usersByName[string.lowercase(Locale.getDefault())].let { user ->
                when {
                    user != null -> TokenInputView.Token(user.displayName, user)
                    else -> TokenInputView.Token(string, SelectUsersContract.User(
                        null,
                        null,
                        string,
                        string,
                        null
                    ))
                }
            }
        } else {
            null
        }

    // Remembers users by their lower-cased email and drops those already selected.
    private fun excludeSelected(it: List<SelectUsersContract.User>): List<SelectUsersContract.User> {
        // Snapshot of tokens plus any typed valid email, taken when each source's result arrives;
        // matching relies on User equality.
        val selected = HashSet(getSelectedUsers())
        // Users without an email are skipped and stay out of the cache.
        it.forEach { usersByName[it.email?.lowercase(Locale.getDefault()) ?: return@forEach] = it }
        return it.filterNot { selected.contains(it) }
    }

    private fun loadUsers(search: String?) {
        // Removing the old subscription from the composite unsubscribes it, so a slower earlier
        // search cannot overwrite newer results.
        loadSubscription?.let { disposables.remove(it) }
        // A failing source is logged and yields an empty list, so it cannot end the combineLatest
        // stream; combineLatest still waits for every source to emit once.
        loadSubscription = sources.map { source ->
            source.source.fetchUsers(search?.nullIfBlank())
                .toObservable()
                .doOnError { Timber.e(it) }
                .onErrorReturn { listOf() }
                .map { SelectUsersAdapter.Section(source.name, ArrayList(excludeSelected(it))) }
        }.let { Observable.combineLatest(it) { it.toList() } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // combineLatest hands the combined values over untyped, hence the cast back to
                // sections.
                @Suppress("UNCHECKED_CAST")
                userList.setSections(it as List<SelectUsersAdapter.Section>)
            }, { Timber.e(it) }).also { it.disposeWith(disposables) }
    }

    private fun filterList(search: String) {
        val filter = search.toFilter()
        userList.filters = filter
    }

    private val selectedUser: SelectUsersContract.User?
        get() = tokenInput.currentText.takeIf { it.isValidEmail() }?.let { tokenizer(it)?.value as? SelectUsersContract.User }

    private fun updateFinishButton() {
        // Enabled when the text is blank and at least one token exists, or when the text is a
        // valid email; "abc" with tokens stays disabled.
        val enabled = (tokenInput.currentText.isBlank() && tokenInput.objects.isNotEmpty()) || tokenInput.currentText.isValidEmail()
        finishButton.isEnabled = enabled
        finishButton.alpha = if (enabled) 1f else 0.5f
    }

    private fun bindTokenizer() {
        tokenInput.setDefaultObjectCallback(::tokenizer)
    }

    private fun observeTokenRemoval() {
        tokenInput
            .events
            .filter { it is TokenInputPresenter.Event.TokensEvent }
            .doOnNext { refreshSearch() }
            .subscribe()
            .disposedBy(context.disposables)
    }

    private fun observeSearchInput() {
        tokenInput
            .events
            .filteredMap { (it as? TokenInputPresenter.Event.TextEvent)?.text }
            .distinctUntilChanged()
            .doOnNext {
                filterList(it)
                updateFinishButton()
            }
            .throttleWithTimeout(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(::loadUsers, { Timber.e(it) })
            .disposedBy(context.disposables)
    }

    private fun observeListClicks() {
        userList
            .selectEvents()
            .filteredMap { (it as? SelectUsersAdapter.Event.SelectedEvent)?.user }
            .subscribe {
                tokenInput.addToken(TokenInputView.Token(it.displayName, it))
                updateFinishButton()
            }
            .disposeWith(disposables)
    }

    /**
     * Counts a typed but unconfirmed valid email as a selected user, after the tokens.
     */
    fun getSelectedUsers(): List<SelectUsersContract.User> =
        tokenInput.objects.mapNotNull { it.value as? SelectUsersContract.User } + listOfNotNull(selectedUser)

    fun refreshSearch() {
        loadUsers(tokenInput.currentText)
        updateFinishButton()
    }
}
