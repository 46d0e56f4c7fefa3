/*
 * Filters a team's community users by a free-text query and turns each match into a selectable
 * user entry, sorted by name. fetchUsers asks TeamRepository for the users of teamID and matches
 * each one against the query words. mapNonNullElements keeps only the entries built for matches.
 * UserSorter then orders the list, and toSingle gives the result as a Single.
 */
package com.gc.androidbats.shared.ui.selectusers.sources

import app.game.sync.TeamRepository
import app.util.SpanHelper
import app.util.mapNonNullElements
import app.util.StringExtensionsKt
import com.gc.androidbats.shared.ui.selectusers.SelectUsersContract
import com.gc.androidbats.shared.ui.selectusers.SelectUsersDataSource
import com.gc.androidbats.teammanagement.ui.teamhome.community.fullNameOf
import java.util.Locale
import rx.Single
import rx.functions.Func1

internal class SelectUsersComponent(private val repository: TeamRepository, private val teamID: String) :
    SelectUsersDataSource {

    override fun fetchUsers(query: String?): Single<List<SelectUsersContract.User>> {
        // A null query gives null words, and null words later count as a match for every user.
        val queryWords = query?.let(SpanHelper::splitWords)
        return repository
            .getTeamCommunityUsers(teamID, false)
            .mapNonNullElements { user ->
                val userString = listOf(
                    user.firstName,
                    user.lastName,
                    user.email,
                    user.displayName
                ).joinToString(" ").lowercase(Locale.getDefault())
                // Each query word is checked as a substring of the lowercased first name, last
                // name, email and display name joined by spaces, and one matching word is enough:
                // "ann" matches a user whose email contains "ann".
                val matchesQuery = queryWords?.any { userString.contains(it) } ?: true

                if (matchesQuery) {
                    // A user has names when at least one name has non-blank text; this decides
                    // both the subtitle and the mention.
                    val hasNames = !user.firstName.isNullOrBlank() || !user.lastName.isNullOrBlank()
                    // With names, the mention is the last word of the display name ("Ann Lee"
                    // gives "Lee"); if that gives no word, it falls back to the email.
                    SelectUsersContract.User(
                        id = user.id,
                        name = fullNameOf(
                            firstName = user.firstName?.let(StringExtensionsKt::nullIfBlank),
                            lastName = user.lastName?.let(StringExtensionsKt::nullIfBlank),
                            email = user.email
                        ),
                        fullName = user.displayName,
                        subTitle = if (hasNames) user.email else null,
                        // Users without any name are mentioned by their e-mail
                        mention = (if (hasNames) user.displayName else null)
                            ?.let(SpanHelper::splitWords)?.lastOrNull()
                            ?: user.email
                    )
                } else {
                    // Returning null marks a non-match, so mapNonNullElements drops it.
                    null
                }
            }
            .map(UserSorter)
            .toSingle()
    }

    /**
     * Sorts by the natural order of name; sortedBy is stable, so users with equal names keep their
     * fetched order.
     */
    private object UserSorter : Func1<List<SelectUsersContract.User>, List<SelectUsersContract.User>> {

        override fun call(t: List<SelectUsersContract.User>): List<SelectUsersContract.User> =
            t.sortedBy(SelectUsersContract.User::name)
    }
}
