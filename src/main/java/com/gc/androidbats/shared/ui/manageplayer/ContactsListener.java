/*
 * Callback for a contact load: a success flag, one contact and a contact list.
 */
package com.gc.androidbats.shared.ui.manageplayer;

import java.util.List;

public interface ContactsListener {
    void onContactsLoaded(boolean success, ManagePlayerContract.Contact contact, List<ManagePlayerContract.Contact> contacts);
}
