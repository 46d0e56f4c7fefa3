/*
 * Searches the device's contacts for email rows whose address or display name contains a query,
 * and turns each row into a User. fetchUsers builds the lookup with performFetch2, sorts the
 * result by name with SortByName, and subscribes on the io scheduler so the ContentResolver query
 * runs off the caller's thread. The lookup emits an empty list when READ_CONTACTS is not granted
 * or the provider returns no cursor. The nested Permissions helper checks and requests that
 * permission and is shared through one static instance.
 */
package com.gc.androidbats.shared.ui.selectusers.sources;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContentResolverCompat;
import androidx.core.os.CancellationSignal;

import com.gc.androidbats.shared.ui.selectusers.SelectUsersContract.User;
import com.gc.androidbats.shared.ui.selectusers.SelectUsersDataSource;
import com.gc.androidbats.teammanagement.ui.teamhome.community.ContactTitleFormatterKt;

import app.util.SpanHelper;
import app.util.StringExtensionsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class ContactsUserSource implements SelectUsersDataSource {

    /**
     * Single shared instance, created through the marker constructor; hasPermission on each source
     * delegates to it.
     */
    public static final ContactsUserSource.Permissions permissions = new ContactsUserSource.Permissions(null);

    private final Context context;

    /**
     * Columns are read by index in performFetch2: 0 is the row id, 1 the display name and 2 data1,
     * which for email rows is the address.
     */
    private final String[] projection;

    /**
     * Both placeholders are bound to the same %query% pattern. Restricting to email data rows
     * means a contact with two addresses yields two users and a contact with none yields nothing.
     */
    private final String selection;

    public final Context getContext() {
        return this.context;
    }

    @Override
    public Single<List<User>> fetchUsers(String query) {
        // Sorting runs on the complete list after the cursor has been read, so the emitted list is
        // always ordered by name.
        Single single = this.performFetch2(query).map(ContactsUserSource.SortByName.INSTANCE)
                .subscribeOn(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(single, "performFetch(query)\n    …scribeOn(Schedulers.io())");
        return single;
    }

    public final boolean hasPermission() {
        return permissions.hasPermission(this.context);
    }

    private final Single<List<User>> performFetch2(final String query) {
        Single<List<User>> single = Single.create(new Single.OnSubscribe<List<User>>() {
            @Override
            public final void call(SingleSubscriber observer) {
                // Permission is checked at subscription time, not at construction, so a grant made
                // after the source was built takes effect on the next fetch.
                if(!ContactsUserSource.this.hasPermission()) {
                    observer.onSuccess(CollectionsKt.emptyList());
                } else {
                    String cleanedQuery = query != null ? StringExtensionsKt.nullIfBlank(query) : null;
                    if(cleanedQuery == null) {
                        cleanedQuery = "";
                    }
                    String pattern = '%' + cleanedQuery + '%';
                    // No sort order is passed, so rows arrive in the provider's default order
                    // until SortByName reorders them.
                    Cursor cursor = ContentResolverCompat.query(ContactsUserSource.this.getContext().getContentResolver(), ContactsContract.Data.CONTENT_URI, projection, selection, new String[]{pattern, pattern}, null, new CancellationSignal());
                    if(cursor == null) {
                        observer.onSuccess(CollectionsKt.emptyList());
                    } else {
                        try {
                            // On an empty cursor moveToFirst fails and isAfterLast is already
                            // true, so the loop is skipped and an empty list is emitted.
                            cursor.moveToFirst();
                            ArrayList contactsList = new ArrayList();

                            while(!cursor.isAfterLast()) {
                                String displayName = cursor.getString(1);
                                String initial = cursor.getString(2);
                                // Avatar text is the initials of the display name joined with no
                                // separator (limit -1 means no truncation); when the name is null
                                // or blank the full email address is used instead.
                                String onText = displayName != null && !StringsKt.isBlank(displayName) ? CollectionsKt.joinToString(SpanHelper.initials(displayName), "", "", "", -1, "...", null) : initial;
                                String id = cursor.getString(0);
                                String subtitle = ContactTitleFormatterKt.fullNameOf(displayName, null, initial, null);
                                // A null display name falls back to the email address.
                                String name = displayName != null ? displayName : initial;
                                Intrinsics.checkExpressionValueIsNotNull(name, "displayName");
                                contactsList.add(new User(id, subtitle, name, initial, onText));
                                cursor.moveToNext();
                            }

                            // Any exception while reading rows is routed to onError instead of
                            // escaping; the finally block closes the cursor on both the success
                            // and the error path.
                            observer.onSuccess(new ArrayList(contactsList));
                        } catch (Exception e) {
                            observer.onError(e);
                        } finally {
                            cursor.close();
                        }
                    }
                }

            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create { observer…        }\n        }\n    }");
        return single;
    }

    public ContactsUserSource(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.projection = new String[]{"_id", "display_name", "data1"};
        this.selection = "(data1 LIKE ?\n OR display_name LIKE ?)\n AND mimetype = 'vnd.android.cursor.item/email_v2'";
    }

    /**
     * Stateless helper around the READ_CONTACTS runtime permission.
     */
    public static final class Permissions {
        private Permissions() {
        }

        public final void requestPermission(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            if(!this.hasPermission((Context)activity)) {
                // The request is only made when the permission is missing; request code 0
                // identifies its result in the activity's permission callback.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_CONTACTS"}, 0);
            }

        }

        public final boolean hasPermission(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // 0 is PackageManager.PERMISSION_GRANTED, so any other result counts as not granted.
            boolean result = androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") == 0;
            return result;
        }

        /**
         * Only delegates to the private constructor; the static field calls it with null.
         */
        public Permissions(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Func1 used by fetchUsers; sortedWith returns a new list and leaves the input unchanged, and
     * because the sort is stable, users with equal names keep their cursor order.
     */
    static final class SortByName<T, R> implements Func1 {
        public static final ContactsUserSource.SortByName INSTANCE = new ContactsUserSource.SortByName();

        public final List<User> call(List<User> it) {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            return CollectionsKt.sortedWith((Iterable)it, (Comparator)(new NameComparator()));
        }

        /**
         * Untyped bridge so the raw Func1 can be passed to map; it casts and forwards to the typed
         * call.
         */
        @Override
        public Object call(Object o1) {
            return call((List) o1);
        }
    }
}
