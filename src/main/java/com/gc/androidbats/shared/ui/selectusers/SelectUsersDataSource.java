package com.gc.androidbats.shared.ui.selectusers;

import java.util.List;

import o.k_2;

/**
 * Provides the user list for a query string. Each implementation stands for one source.
 */
public interface SelectUsersDataSource {
    k_2<List<SelectUsersContract.User>> fetchUsers(String query);
}
