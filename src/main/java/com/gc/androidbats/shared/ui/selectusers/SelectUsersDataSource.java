/*
 * Contract for fetching the users that match a query string, delivered as a Single list.
 */
package com.gc.androidbats.shared.ui.selectusers;

import java.util.List;

import rx.Single;

public interface SelectUsersDataSource {
    Single<List<SelectUsersContract.User>> fetchUsers(String query);
}
