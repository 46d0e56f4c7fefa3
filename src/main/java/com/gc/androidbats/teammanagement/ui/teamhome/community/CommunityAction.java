/*
 * Defines the closed set of user actions the community screen emits through its Rx event streams.
 * Each action type is a nested final subclass, and the outer class's private constructor stops any
 * other subclass. Three actions carry an int index, two carry a CommunityRequest, and Empty
 * carries nothing. Subclasses with a payload compare and hash by that payload only, so two
 * separately built actions with equal payloads are equal.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community;

import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityRequest;

/**
 * The private constructor means only the nested classes below can extend this type, so code
 * handling an action can check against exactly these six subclasses.
 */
public abstract class CommunityAction {
    private CommunityAction() {
    }

    /**
     * Action carrying only an int index; equality and hashing depend on nothing else.
     */
    public static final class Clicked extends CommunityAction {
        private final int index;

        public Clicked(int index) {
            this.index = index;
        }

        public final int getIndex() {
            return index;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The instanceof test is enough for type checking because the class is final, so no
            // subclass can break symmetry.
            if (!(o instanceof Clicked)) {
                return false;
            }
            return index == ((Clicked) o).index;
        }

        @Override
        public int hashCode() {
            // The index itself is the hash, so Clicked(3) and Selected(3) share hash 3 but are
            // never equal, since each equals checks its own type.
            return index;
        }

        @Override
        public String toString() {
            return "Clicked(index=" + index + ")";
        }
    }

    /**
     * Same shape as Clicked but a distinct type, so an index from this action never equals a
     * Clicked with the same index.
     */
    public static final class AccessoryClicked extends CommunityAction {
        private final int index;

        public AccessoryClicked(int index) {
            this.index = index;
        }

        public final int getIndex() {
            return index;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AccessoryClicked)) {
                return false;
            }
            return index == ((AccessoryClicked) o).index;
        }

        @Override
        public int hashCode() {
            return index;
        }

        @Override
        public String toString() {
            return "AccessoryClicked(index=" + index + ")";
        }
    }

    /**
     * Index-only action; the community view subscribes to these selection events to refresh the
     * displayed group name.
     */
    public static final class Selected extends CommunityAction {
        private final int index;

        public Selected(int index) {
            this.index = index;
        }

        public final int getIndex() {
            return index;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Selected)) {
                return false;
            }
            return index == ((Selected) o).index;
        }

        @Override
        public int hashCode() {
            return index;
        }

        @Override
        public String toString() {
            return "Selected(index=" + index + ")";
        }
    }

    /**
     * Wraps the request being confirmed; the request may be null and is compared with its own
     * equals.
     */
    public static final class ConfirmRequest extends CommunityAction {
        private final CommunityRequest request;

        public ConfirmRequest(CommunityRequest request) {
            this.request = request;
        }

        public final CommunityRequest getRequest() {
            return request;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ConfirmRequest)) {
                return false;
            }
            CommunityRequest other = ((ConfirmRequest) o).request;
            // Two actions with null requests are equal; otherwise equality is delegated to
            // CommunityRequest.equals.
            return request == null ? other == null : request.equals(other);
        }

        @Override
        public int hashCode() {
            // A null request hashes to 0, which keeps hashCode consistent with the null-equal case
            // in equals.
            return request != null ? request.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ConfirmRequest(request=" + request + ")";
        }
    }

    /**
     * Mirror of ConfirmRequest, kept as a separate type so a decline never equals a confirm of the
     * same request.
     */
    public static final class DeclineRequest extends CommunityAction {
        private final CommunityRequest request;

        public DeclineRequest(CommunityRequest request) {
            this.request = request;
        }

        public final CommunityRequest getRequest() {
            return request;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DeclineRequest)) {
                return false;
            }
            CommunityRequest other = ((DeclineRequest) o).request;
            return request == null ? other == null : request.equals(other);
        }

        @Override
        public int hashCode() {
            return request != null ? request.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "DeclineRequest(request=" + request + ")";
        }
    }

    /**
     * Payload-free action with a single shared instance; it has no equals override, so identity
     * comparison is what applies.
     */
    public static final class Empty extends CommunityAction {
        public static final Empty INSTANCE = new Empty();

        /**
         * The private constructor keeps INSTANCE as the only Empty object.
         */
        private Empty() {
        }
    }
}
