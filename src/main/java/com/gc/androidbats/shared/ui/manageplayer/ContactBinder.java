package com.gc.androidbats.shared.ui.manageplayer;

import com.gc.androidbats.shared.ui.community.CommunityMemberView;
import com.gc.androidbats.teammanagement.ui.teamhome.community.ContactTitleFormatterKt;

/**
 * Binds a contact row in the manage-player screen; every row is given the remove status, so each
 * shown contact can be removed.
 */
public final class ContactBinder {
    public static final void bind(ManagePlayerContract.Contact contact, CommunityMemberView view) {
        bindContact(contact, view);
    }

    private static final void bindContact(ManagePlayerContract.Contact contact,
            CommunityMemberView view) {
        String name;
        String email;
        // The avatar initials come from the name, or from the e-mail when there is no name.
        String title = ContactTitleFormatterKt.fullNameOf(
                contact.getName(), null, contact.getEmail(), null);
        // a contact without a name shows its e-mail in place of the name
        String str = contact.getName();
        if (str == null) {
            str = contact.getEmail();
        }
        CommunityMemberView.MemberStatus.Remove removeStatus = CommunityMemberView.MemberStatus.Remove.INSTANCE;
        name = contact.getName();
        // With no name the e-mail already fills the name slot, so it is not shown a second time
        // below.
        boolean pendingContact = name == null;
        if (!pendingContact) {
            email = contact.getEmail();
        } else {
            email = null;
        }
        view.bind(title, str, email, false, removeStatus);
    }
}
