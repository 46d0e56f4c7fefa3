/*
 * Declares what the tournament home injection graph exposes: injection into
 * TournamentHomeActivity, the close action and the tournament id. It also nests UserRole, a closed
 * set of two singleton roles, Admin and Scorekeeper, which Companion.fromRoleName picks from a
 * free-form role string.
 */
package com.gc.androidbats.tournamenthome.di;

import com.gc.androidbats.tournamenthome.TournamentHomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public interface TournamentHomeComponent {
    void inject(TournamentHomeActivity activity);

    Function0<Unit> getCloseAction();

    String getTournamentId();

    abstract class UserRole {

        /**
         * The private constructor keeps Admin and Scorekeeper as the only subclasses.
         */
        private UserRole() {}

        public abstract String getRoleName();

        @Override
        public abstract String toString();

        public static final Companion Companion = new Companion();

        public static final class Companion {

            private Companion() {}

            // Anything other than "admin" (case-insensitive) is treated as a scorekeeper
            public final UserRole fromRoleName(String userRole) {
                // Locale.ROOT makes case mapping independent of the device locale, so "ADMIN" and
                // "Admin" both become "admin". A null userRole throws NullPointerException at
                // toLowerCase.
                Locale locale = Locale.ROOT;
                Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.ROOT");
                String lowerCase = userRole.toLowerCase(locale);
                // The hash switch only narrows the candidates. equals still confirms the match, so
                // a different string with the same hash falls through to Scorekeeper.
                switch (lowerCase.hashCode()) {
                    case 92668751:
                        if (lowerCase.equals("admin")) {
                            return Admin.INSTANCE;
                        }
                        break;
                }
                return Scorekeeper.INSTANCE;
            }

        }

        public static final class Admin extends UserRole {
            private Admin() {
                super();
            }

            @Override
            public String getRoleName() {
                return roleName;
            }

            @Override
            public String toString() {
                return "Admin";
            }

            /**
             * getRoleName returns this upper-case value, and fromRoleName maps it back to Admin
             * because its match ignores case.
             */
            private static String roleName = "ADMIN";

            public static final Admin INSTANCE = new Admin();
        }
        public static final class Scorekeeper extends UserRole {
            private Scorekeeper() {
                super();
            }

            @Override
            public String getRoleName() {
                return roleName;
            }

            @Override
            public String toString() {
                return "Scorekeeper";
            }

            private static String roleName = "SCOREKEEPER";

            public static final Scorekeeper INSTANCE = new Scorekeeper();
        }


    }
}
