/*
 * Wraps one community member row view. The constructor finds the children once and wires row and
 * button taps to rowAction and buttonAction, which are read at tap time so they can be set or
 * replaced later. bind fills every part of the row; a MemberStatus chooses the action button label
 * and colour, the accessory icon and the subtitle colour, and the RSVP popup is closed on every
 * call. RsvpOptions drives that popup: each of its two buttons hides it and reports a RsvpChoice
 * to choiceListener, and RsvpChoice.getResponse maps that choice onto the RSVPService invite
 * response.
 */
package com.gc.androidbats.shared.ui.community;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gc.android.R;
import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityMember;

import app.resources.ResourceIds;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CommunityMemberView {

    private final View view;
    private final TextView initialsView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final ImageView starView;
    private final TextView actionButton;
    private final ImageView accessoryIconView;
    /**
     * Receives the choice from the RSVP popup; when null, a tap only closes the popup.
     */
    private Function1<? super RsvpChoice, Unit> choiceListener;
    /**
     * Built over the community_member_popup_buttons layout; its listeners read choiceListener at
     * tap time.
     */
    private final RsvpOptions rsvpOptions;
    /**
     * Run when the action button is tapped; null makes the tap do nothing.
     */
    private Function0<Unit> buttonAction;
    /**
     * Run when the row itself is tapped; null makes the tap do nothing.
     */
    private Function0<Unit> rowAction;


    public final void setChoiceListener(Function1<? super CommunityMemberView.RsvpChoice, Unit> value) {
        this.choiceListener = value;
    }

    public final Function1<RsvpChoice, Unit> getChoiceListener() {
        return (Function1<RsvpChoice, Unit>) this.choiceListener;
    }

    public final View getView() {
        return this.view;
    }

    /**
     * Sets or clears every element on each call, so a recycled row keeps nothing from an earlier
     * member. A null subtitle hides the subtitle line, and a null status hides both the action
     * button and the accessory icon.
     */
    public final void bind(String initials, String title, String subtitle,
                           boolean star, CommunityMemberView.MemberStatus status) {


        int colorId;
        this.initialsView.setText(initials);
        this.titleView.setText(title);
        if (subtitle != null) {
            TextView subtitleView = this.subtitleView;
            Context context = subtitleView.getContext();

            // Subtitle colour falls back to cool_gray_dark when there is no status or the status
            // gives none. For example, EditableRsvp with MISSING_CONTACT yields orange, while
            // Invited yields the grey.
            if (status != null) {
                Integer color = status.getSubtitleColor();
                if (color != null) {
                    colorId = color.intValue();
                } else {
                    colorId = R.color.cool_gray_dark;
                }
            } else {
                colorId = R.color.cool_gray_dark;
            }

            // colorId is a resource id, so it is turned into an actual colour value through the
            // subtitle's context.
            int textColor = ContextCompat.getColor(context, colorId);

            subtitleView.setText(subtitle);
            subtitleView.setTextColor(textColor);
            // 0 is View.VISIBLE and 8 is View.GONE throughout this class.
            subtitleView.setVisibility(0);

        } else {
            this.subtitleView.setVisibility(8);
        }

        int starVisibility = star ? 0 : 8;
        this.starView.setVisibility(starVisibility);
        if (status != null) {
            TextView button = this.actionButton;
            button.setVisibility(0);
            // Label text and colour come from resource ids on the status; for Remove this gives
            // the remove string in red.
            button.setText(button.getContext().getString(status.getLabelStringId()));
            button.setTextColor(ContextCompat.getColor(button.getContext(), status.getLabelColor()));
            Integer iconId = status.getIcon();
            Drawable iconDrawable;
            // A status with no icon, such as Remove, or an icon that resolves to null hides the
            // accessory instead of leaving the previous image showing.
            if (iconId != null) {
                iconDrawable = ContextCompat.getDrawable(this.accessoryIconView.getContext(), iconId.intValue());
            } else {
                iconDrawable = null;
            }

            if (iconDrawable != null) {
                this.accessoryIconView.setImageDrawable(iconDrawable);
                this.accessoryIconView.setVisibility(0);
            } else {
                this.accessoryIconView.setVisibility(8);
            }
        } else {
            this.actionButton.setVisibility(8);
            this.accessoryIconView.setVisibility(8);
        }

        // Closes any open RSVP popup so a rebound row never shows options left over from a
        // previous member.
        this.rsvpOptions.hide();
    }

    public final void setButtonAction(Function0<Unit> action) {
        this.buttonAction = action;
    }

    public final Function0<Unit> getButtonAction() {
        return this.buttonAction;
    }

    public final void setRowAction(Function0<Unit> action) {
        this.rowAction = action;
    }

    public final Function0<Unit> getRowAction() {
        return this.rowAction;
    }

    public final void hideRsvpOptions() {
        this.rsvpOptions.hide();
    }

    public final void showRsvpOptions() {
        this.rsvpOptions.show();
    }

    public CommunityMemberView(View view) {
        super();
        this.view = view;
        // Children are looked up once here, so the layout must contain these ids with the matching
        // view types for the casts to hold.
        this.initialsView = (TextView) this.view.findViewById(ResourceIds.community_member_avatar_initials);
        this.titleView = (TextView) this.view.findViewById(ResourceIds.community_member_title);
        this.subtitleView = (TextView) this.view.findViewById(ResourceIds.community_member_subtitle);
        this.starView = (ImageView) this.view.findViewById(ResourceIds.community_member_star);
        this.actionButton = (TextView) this.view.findViewById(ResourceIds.community_member_button);
        this.accessoryIconView = (ImageView) this.view.findViewById(ResourceIds.community_member_avatar_accessory);
        LinearLayout popupButtons = (LinearLayout) this.view.findViewById(ResourceIds.community_member_popup_buttons);
        this.rsvpOptions = new CommunityMemberView.RsvpOptions(popupButtons);
        // The action is read at tap time, so a later setRowAction changes the behaviour without
        // rewiring the listener.
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Function0<Unit> action = getRowAction();
                if (action != null) action.invoke();
            }
        });
        this.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Function0<Unit> action = getButtonAction();
                if (action != null) action.invoke();
            }
        });
    }

    /**
     * Inner class over the popup container. It reaches the enclosing row's choiceListener, so each
     * row's popup reports to its own listener.
     */
    public final class RsvpOptions {
        private final View container;
        private final TextView goingView;
        private final TextView notGoingView;

        public final void show() {
            this.container.setVisibility(0);
        }

        public final void hide() {
            this.container.setVisibility(8);
        }

        public RsvpOptions(View view) {
            super();
            this.container = view;
            this.goingView = (TextView) this.container.findViewById(ResourceIds.community_member_going);
            this.notGoingView = (TextView) this.container.findViewById(ResourceIds.community_member_not_going);
            this.goingView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View it) {
                    // Hides before notifying, so a listener that reopens the popup with
                    // showRsvpOptions is not undone afterwards.
                    hide();
                    Function1<RsvpChoice, Unit> listener = getChoiceListener();
                    if (listener != null) {
                        listener.invoke(CommunityMemberView.RsvpChoice.GOING);
                    }

                }
            });
            this.notGoingView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View it) {
                    hide();
                    Function1<RsvpChoice, Unit> listener = getChoiceListener();
                    if (listener != null) {
                        listener.invoke(CommunityMemberView.RsvpChoice.NOT_GOING);
                    }

                }
            });
        }
    }

    /**
     * Choice reported by the two popup buttons.
     */
    public static enum RsvpChoice {
        GOING,
        NOT_GOING;

        /**
         * Maps each choice to the RSVPService invite response of the same name; the default branch
         * throws NoWhenBranchMatchedException for any constant not listed.
         */
        public final RSVPService.Invite.Response getResponse() {
            RSVPService.Invite.Response response;
            switch (this) {
                case GOING:
                    response = RSVPService.Invite.Response.GOING;
                    break;
                case NOT_GOING:
                    response = RSVPService.Invite.Response.NOT_GOING;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return response;
        }
    }

    /**
     * Describes a row's action area. getIcon and getSubtitleColor may return null, while
     * getLabelColor and getLabelStringId must return resource ids.
     */
    public static abstract class MemberStatus {
        public abstract Integer getIcon();

        public abstract int getLabelColor();

        public abstract Integer getSubtitleColor();

        public abstract int getLabelStringId();

        /**
         * The nested singleton statuses use this private constructor. EditableRsvp goes through
         * the public one, which ignores its DefaultConstructorMarker argument.
         */
        private MemberStatus() {
        }

        public MemberStatus(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Invited shows the invited icon and a grey invited label, and keeps the default subtitle
         * colour.
         */
        public static final class Invited extends CommunityMemberView.MemberStatus {

            public static final CommunityMemberView.MemberStatus.Invited INSTANCE = new CommunityMemberView.MemberStatus.Invited();

            @Override
            public Integer getIcon() {
                return R.drawable.status_invited;
            }

            @Override
            public int getLabelColor() {
                return R.color.cool_gray_light;
            }

            @Override
            public Integer getSubtitleColor() {
                return null;
            }

            @Override
            public int getLabelStringId() {
                return R.string.invited;
            }

            private Invited() {
            }
        }

        /**
         * AddContact and AddFamily share the not-invited icon and the orange label colour; only
         * the label text differs.
         */
        public static final class AddContact extends CommunityMemberView.MemberStatus {

            public static final CommunityMemberView.MemberStatus.AddContact INSTANCE = new CommunityMemberView.MemberStatus.AddContact();

            @Override
            public Integer getIcon() {
                return R.drawable.status_not_invited;
            }

            @Override
            public int getLabelColor() {
                return R.color.orange;
            }

            @Override
            public Integer getSubtitleColor() {
                return null;
            }

            @Override
            public int getLabelStringId() {
                return R.string.add_contact;
            }

            private AddContact() {
            }
        }

        public static final class AddFamily extends CommunityMemberView.MemberStatus {

            public static final CommunityMemberView.MemberStatus.AddFamily INSTANCE = new CommunityMemberView.MemberStatus.AddFamily();

            @Override
            public Integer getIcon() {
                return R.drawable.status_not_invited;
            }

            @Override
            public int getLabelColor() {
                return R.color.orange;
            }

            @Override
            public Integer getSubtitleColor() {
                return null;
            }

            @Override
            public int getLabelStringId() {
                return R.string.add_family;
            }

            private AddFamily() {
            }
        }

        /**
         * Attending and NotAttending both show a blue edit_rsvp label; only the icon, check versus
         * cancel, tells them apart.
         */
        public static final class Attending extends CommunityMemberView.MemberStatus {

            public static final CommunityMemberView.MemberStatus.Attending INSTANCE = new CommunityMemberView.MemberStatus.Attending();

            @Override
            public Integer getIcon() {
                return R.drawable.ic_check_circle_black_24_px;
            }

            @Override
            public int getLabelColor() {
                return R.color.blue;
            }

            @Override
            public Integer getSubtitleColor() {
                return null;
            }

            @Override
            public int getLabelStringId() {
                return R.string.edit_rsvp;
            }

            private Attending() {
            }
        }

        public static final class NotAttending extends CommunityMemberView.MemberStatus {

            public static final CommunityMemberView.MemberStatus.NotAttending INSTANCE = new CommunityMemberView.MemberStatus.NotAttending();

            @Override
            public Integer getIcon() {
                return R.drawable.ic_cancel_black_24_px;
            }

            @Override
            public int getLabelColor() {
                return R.color.blue;
            }

            @Override
            public Integer getSubtitleColor() {
                return null;
            }

            @Override
            public int getLabelStringId() {
                return R.string.edit_rsvp;
            }

            private NotAttending() {
            }
        }

        /**
         * Remove has no icon, so bind hides the accessory, and it shows a red remove label.
         */
        public static final class Remove extends CommunityMemberView.MemberStatus {

            public static final CommunityMemberView.MemberStatus.Remove INSTANCE = new CommunityMemberView.MemberStatus.Remove();

            @Override
            public Integer getIcon() {
                return null;
            }

            @Override
            public int getLabelColor() {
                return R.color.red;
            }

            @Override
            public Integer getSubtitleColor() {
                return null;
            }

            @Override
            public int getLabelStringId() {
                return R.string.remove;
            }

            private Remove() {
            }
        }

        /**
         * Status derived from a CommunityMember.MemberStatus, which must not be null because
         * switching on a null enum throws NullPointerException.
         */
        public static final class EditableRsvp extends CommunityMemberView.MemberStatus {

            private final CommunityMember.MemberStatus status;

            @Override
            public Integer getIcon() {
                Integer icon;
                // MISSING_FAMILY and MISSING_CONTACT map to the not-invited icon, INVITED to the
                // invited icon, and any other value to no icon, which hides the accessory.
                switch (this.status) {
                    case MISSING_FAMILY:
                        icon = R.drawable.status_not_invited;
                        break;
                    case MISSING_CONTACT:
                        icon = R.drawable.status_not_invited;
                        break;
                    case INVITED:
                        icon = R.drawable.status_invited;
                        break;
                    default:
                        icon = null;
                }

                return icon;
            }

            /**
             * The label is blue edit_rsvp whatever the wrapped status is.
             */
            @Override
            public int getLabelColor() {
                return R.color.blue;
            }

            @Override
            public Integer getSubtitleColor() {
                Integer color;
                // Only the two missing cases colour the subtitle orange; null for the rest makes
                // bind fall back to cool_gray_dark.
                switch (this.status) {
                    case MISSING_FAMILY:
                        color = R.color.orange;
                        break;
                    case MISSING_CONTACT:
                        color = R.color.orange;
                        break;
                    default:
                        color = null;
                }

                return color;
            }

            @Override
            public int getLabelStringId() {
                return R.string.edit_rsvp;
            }

            public EditableRsvp(CommunityMember.MemberStatus status) {
                super((DefaultConstructorMarker) null);
                this.status = status;
            }
        }
    }


}
