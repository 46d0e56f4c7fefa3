/*
 * Authenticates a user by email and manages that user's Realm database files. authenticate() sends
 * the email to the malkovich endpoint, composes the validated response, moves to the Android main
 * thread, lets UserAuthFlatMapper run an optional session Completable, then maps the response to a
 * User and logs it in on the SessionManager. The Companion's helpers find existing Realm files on
 * external storage named after the user id or email, and copy one to the path RealmDataStore gives
 * for a user id.
 */
package com.gc.androidbats.core.network.services;

import android.os.Environment;

import com.gc.androidbats.core.network.models.requests.MalkovichRequest;
import com.gc.androidbats.core.network.models.responses.UserAuthResponse;
import com.gc.androidbats.repository.datastore.RealmDataStore;
import com.gc.androidbats.repository.models.basic.User;

import app.network.api.AndroidBatsApi;
import app.convert.UserMapper;
import app.session.SessionManager;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

public final class UserService2 extends ResponseService {

    /**
     * Holds the file helpers; the static methods on UserService2 only delegate to it.
     */
    public static final Companion Companion = new Companion(null);

    private final AndroidBatsApi userAuthenticatedAPI;
    private final SessionManager loginSessionManager;

    public UserService2(final AndroidBatsApi userAuthenticatedAPI, final SessionManager loginSessionManager) {
        this.userAuthenticatedAPI = userAuthenticatedAPI;
        this.loginSessionManager = loginSessionManager;
    }

    public static final List<File> getRealmFiles(String userId, String userEmail) {
        return Companion.getRealmFiles(userId, userEmail);
    }

    public static final void copyRealmFile(File source, String userId) {
        Companion.copyRealmFile(source, userId);
    }

    /**
     * Nothing runs until subscription. Because observeOn comes before flatMap, the provider's
     * createSessionCompletable call happens on the main thread. The login side effect runs only
     * after any session Completable has finished, so a failed session setup never reaches the
     * SessionManager.
     */
    public final Observable<User> authenticate(String userEmail, SessionCompletableProvider sessionCompletableProvider) {
        return userAuthenticatedAPI.malkovich(new MalkovichRequest(userEmail))
                .compose(validatedResponses())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new UserAuthFlatMapper(sessionCompletableProvider, userEmail))
                .map(new Func1<UserAuthResponse, User>() {
                    @Override
                    public User call(UserAuthResponse userAuthResponse) {
                        final User user = UserMapper.toUser(userAuthResponse.user);
                        // A response without tokenResponse fails here with a NullPointerException
                        // after the user has already been mapped.
                        loginSessionManager.login(user, userAuthResponse.tokenResponse.userSessionToken, false);
                        return user;
                    }
                });
    }


    /**
     * Callers implement this to set up a session for the authenticated user; returning null skips
     * that step, and an error from the Completable fails authenticate().
     */
    public interface SessionCompletableProvider {

        Completable createSessionCompletable(String userId, String userEmail);
    }

    public final SessionManager getLoginSessionManager() {
        return this.loginSessionManager;
    }

    public static final class Companion {

        private Companion() {
        }

        private File getRealmFile(String name) {
            return new File(Environment.getExternalStorageDirectory(), name);
        }

        public final List<File> getRealmFiles(final String userId, final String userEmail) {
            Intrinsics.checkParameterIsNotNull(userId, "userId");
            Intrinsics.checkParameterIsNotNull(userEmail, "userEmail");
            File[] files = new File[2];
            File userIdFile = getRealmFile(userId + ".realm");
            files[0] = !userIdFile.exists() ? null : userIdFile;
            File userEmailFile = getRealmFile(userEmail + ".realm");
            files[1] = !userEmailFile.exists() ? null : userEmailFile;
            return kotlin.collections.CollectionsKt.listOfNotNull(files);
        }

        /**
         * Copies source byte for byte to RealmDataStore.realmFile(userId), truncating any file
         * already there. Output is closed before input, and closeFinally adds a close failure as
         * suppressed when a copy error is already being thrown.
         */
        public final void copyRealmFile(File source, String userId) {
            try {
                FileInputStream input = new FileInputStream(source);
                Throwable inputError = null;

                try {
                    FileOutputStream fos = new FileOutputStream(RealmDataStore.realmFile(userId));
                    Throwable outputError = null;

                    try {
                        byte[] bytes = new byte[1024];

                        int read;
                        // read returns -1 at end of file, which ends the loop; it cannot return 0
                        // here because the buffer is not empty.
                        do {
                            read = input.read(bytes);
                            if (read > 0) {
                                fos.write(bytes, 0, read);
                            }
                        } while (read > 0);

                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable e) {
                        outputError = e;
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(fos, outputError);
                    }

                } catch (Throwable e) {
                    inputError = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(input, inputError);
                }
            } catch (Throwable e) {
                // Rethrows any IOException unchanged rather than wrapping it, so callers can
                // receive a checked exception the method does not declare.
                throw sneakyThrow(e);
            }
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Lets the outer class create its single Companion with new Companion(null); the marker
         * argument is ignored.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
