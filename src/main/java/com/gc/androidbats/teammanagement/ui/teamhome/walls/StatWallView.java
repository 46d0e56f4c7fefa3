/*
 * Custom LinearLayout that covers stats with a wall explaining how to gain access: requesting team
 * membership, upgrading to Premium, or both. init reads the wall type from a styleable attribute,
 * inflates and binds the layout and injects the presenter only when the app has a session. bind or
 * bindPlayer must then supply the access badges, access level, id and fragment manager; setup
 * stores them, starts the presenter's watches and redraws text, buttons and spinner. Presenter
 * callbacks show dialogs, open activities or ask the RefreshListener to rebuild the wall, and the
 * presenter is attached and detached along with the window.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.walls;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.core.network.models.requests.PlayerRelationshipRequest;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.shared.ui.checkout.CheckoutActivity;
import com.gc.androidbats.shared.ui.widget.ActionSheet;
import com.gc.androidbats.userhome.ui.account.ChangeSubscriptionActivity;
import com.gc.androidbats.userhome.ui.account.SubscriptionHasMovedActivity;
import com.gc.androidbats.util.featuretags.FeatureTag;

import app.stats.access.AccessDecider;
import app.util.ListUtils;
import app.util.SpannableUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class StatWallView extends LinearLayout implements StatWallContractView {

    /**
     * Passed to the presenter for loading, membership and cancellation; on PLAYER_STATS walls the
     * presenter looks this value up with getPlayer.
     */
    private String teamId;

    /**
     * Set only by bindPlayer and read only for the wall text of player walls.
     */
    private String playerName;

    /**
     * Access badges from the last bind: NONE switches the text to sorry_wall_text, while WAIT,
     * MEMBERSHIP and PREMIUM choose the wording and which buttons show.
     */
    private Set<AccessDecider.AccessBadge> relationships;

    /**
     * Read only to choose the subscription button label.
     */
    private AccessLevel accessLevel;

    /**
     * Fixed in init from the styleable attribute: 0 or absent means SEASON_STATS, any other value
     * PLAYER_STATS.
     */
    private StatWallType wallType;

    /**
     * Target of refreshWall; when unset, refresh requests are ignored.
     */
    private RefreshListener refreshListener;

    /**
     * Needed to show the membership ActionSheet, so that sheet only works after a bind.
     */
    private FragmentManager fragmentManager;

    /**
     * Injected in init only when the app has a session; the window hooks skip it when null, but
     * setup and the click handlers call it directly, so a session is required before bind.
     */
    @Inject StatWallPresenter presenter;

    @BindView(R.id.wall_image_view) ImageView imageView;

    @BindView(R.id.wall_text) TextView wallText;

    @BindView(R.id.request_membership_button) Button membershipButton;

    @BindView(R.id.pending_membership_button) RelativeLayout pendingMembershipButton;

    @BindView(R.id.subscription_button) Button subscriptionButton;

    @BindView(R.id.stat_wall_layout) LinearLayout statWallLayout;

    /**
     * Loading overlay shown by setLoading and hidden by refresh.
     */
    @BindView(R.id.stat_wall_spinner) ViewGroup statWallSpinner;

    /**
     * Chooses the wall image, the wording, and whether the presenter reads the id as a team or a
     * player.
     */
    public enum StatWallType {
        SEASON_STATS, PLAYER_STATS
    }

    /**
     * Receives refresh requests coming from the presenter through refreshWall.
     */
    public static interface RefreshListener {

        void onRefresh();
    }

    public StatWallView(Context context) {
        super(context);
        init(context, null);
    }

    public StatWallView(Context context,
                        AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StatWallView(Context context,
                        AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public StatWallView(Context context,
                        AttributeSet attrs,
                        int defStyleAttr,
                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Attaching here lets the presenter's isViewAttached filters deliver results only while the
     * view is in a window.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Initializes the view for a team, using the given {@link Set}
     * relationship to determine what the wall should display.
     *
     * @param relationships the relationships between the {@link User} and team.
     * @param accessLevel the access level of the {@link Team} the {@link User} is trying to access.
     * @param teamId the id of the {@link Team} the {@link User} is trying to access.
     */
    public void bind(Set<AccessDecider.AccessBadge> relationships,
                     AccessLevel accessLevel,
                     String teamId,
                     FragmentManager fragmentManager) {
        setup(relationships, accessLevel, teamId, fragmentManager);
    }

    /**
     * Initializes the view for a {@link Player}, using the given {@link Set}
     * relationship to determine what the wall should display.
     *
     * @param playerName the player name to display in the wall.
     * @param relationships the relationships between the {@link User} and the {@link Player}'s team.
     * @param accessLevel the access level of the {@link Team} the {@link User} is trying to access.
     * @param teamId the id of the {@link Team} for the {@link Player} the {@link User} is trying to access.
     */
    public void bindPlayer(String playerName,
                           Set<AccessDecider.AccessBadge> relationships,
                           AccessLevel accessLevel,
                           String teamId,
                           FragmentManager fragmentManager) {
        // Set before setup because setup redraws the wall text that uses the name.
        this.playerName = playerName;
        setup(relationships, accessLevel, teamId, fragmentManager);
    }

    public void setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    @OnClick(R.id.request_membership_button)
    public void membershipButtonClicked() {
        // Begins with the youth-player check; the presenter answers through showMembershipOptions.
        presenter.checkYouthPlayers(wallType, teamId);
    }

    @OnClick(R.id.pending_membership_button)
    public void pendingMembershipButtonClicked() {
        // Confirming in this dialog cancels the pending request.
        showCancelDialog();
    }

    @OnClick(R.id.subscription_button)
    public void subscriptionButtonClicked() {
        // The presenter decides between checkout, subscription change and the billing page.
        presenter.handleSubscription();
    }

    @Override
    public void showMembershipOptions(boolean requiresFamilyRole) {
        final int title = wallType.equals(StatWallType.SEASON_STATS) ?
                R.string.membership_request_title_team :
                R.string.membership_request_title_player;

        final int memberSelection = wallType.equals(StatWallType.SEASON_STATS) ?
                R.string.player_membership_selection :
                R.string.self_membership_selection;

        ActionSheet.ActionSheetBuilder builder = new ActionSheet.ActionSheetBuilder();

        builder.setTitle(getContext().getString(title));

        builder.addAction(R.string.family_membership_selection,
                   v -> presenter.requestMembership(wallType,
                                                    PlayerRelationshipRequest.Role.FAMILY,
                                                    teamId));

        if (!requiresFamilyRole) {
            builder.addAction(memberSelection,
                       v -> presenter.requestMembership(wallType,
                                                        PlayerRelationshipRequest.Role.SELF,
                                                        teamId));
        }

        builder.build()
               .show(fragmentManager, ActionSheet.TAG);
    }

    @Override
    public void showAccessLevelDialog(AccessLevel accessLevel) {
        // PARTIAL picks the dialog_team_has_plus layout and any other level the
        // dialog_team_has_premium layout; the dialog has only an OK button.
        final int view = accessLevel == AccessLevel.PARTIAL ? R.layout.dialog_team_has_plus :
                                                              R.layout.dialog_team_has_premium;

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.customView(view, false);
        builder.positiveText(R.string.dialog_action_ok);
        builder.build()
               .show();
    }

    @Override
    public void showEmptyPlayerList() {
        // Shown when the team returns no players to choose from.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.empty_player_list_message);
        builder.setPositiveButton(R.string.dialog_action_ok, null);
        builder.create().show();
    }

    @Override
    public void showPlayerSelection(final List<Player> players,
                                    final PlayerRelationshipRequest.Role role,
                                    final boolean privacyRestricted) {
        final List<String> playerNames = ListUtils.map(players,
                                                       p -> presenter.playerDisplayName(p,
                                                                                        privacyRestricted));

        // A custom title view is used so the heading gets its own padding and text style.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCustomTitle(createTitleView(R.string.player_selection_title));

        builder.setNegativeButton(R.string.cancel, null);
        // toArray(new String[0]) lets the list allocate an array of the right size.
        builder.setItems(playerNames.toArray(new String[0]), (dialogInterface, which) ->
                presenter.requestRelationship(players.get(which), role));

        builder.create().show();
    }

    @Override
    public void showConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.request_confirmation_title);
        builder.setPositiveButton(R.string.dialog_action_ok, null);
        builder.create().show();
    }

    @Override
    public void showNetworkError() {
        Toast.makeText(getContext(), R.string.toast_no_network, Toast.LENGTH_SHORT)
             .show();
    }

    @Override
    public void openCheckout() {
        getContext().startActivity(new Intent(getContext(), CheckoutActivity.class));
    }

    @Override
    public void openSubscriptionChange() {
        // The newNudgePaywall feature tag chooses which activity handles a GOOGLE-type
        // subscription.
        if (FeatureTag.newNudgePaywall.isEnabled()) {
            getContext().startActivity(new Intent(getContext(), SubscriptionHasMovedActivity.class));
        } else {
            getContext().startActivity(new Intent(getContext(), ChangeSubscriptionActivity.class));
        }
    }

    @Override
    public void openBillingInfo() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                getResources().getString(R.string.billing_info_url)
        ));

        getContext().startActivity(intent);
    }

    @Override
    public void setLoading(boolean transparentBackground) {
        // The spinner covers the wall until hideSpinner runs, which happens through refresh during
        // setup or through a direct call to hideSpinner.
        statWallSpinner.setBackgroundResource(transparentBackground ? android.R.color.transparent :
                                                                      R.color.white);
        statWallSpinner.setVisibility(View.VISIBLE);
        // Every loading state asks the presenter for a refresh ten seconds later.
        presenter.scheduleRefresh();
    }

    @Override
    public void refreshWall() {
        // Only forwards to the listener; the wall itself redraws only when bind or bindPlayer runs
        // again.
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Pads the title by the medium dimension on the left and top only. setTextAppearance(int)
     * exists from API 23 (M); older devices use the overload that takes a Context.
     */
    private TextView createTitleView(int titleResId) {
        int margin = getResources().getDimensionPixelSize(R.dimen.medium);

        TextView title = new TextView(getContext());
        title.setText(titleResId);
        title.setPadding(margin, margin, 0, 0);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            title.setTextAppearance(R.style.Font_Title4_Medium);
        } else {
            title.setTextAppearance(getContext(), R.style.Font_Title4_Medium);
        }

        return title;
    }

    /**
     * Applies background, text color and label together so the three always match one state.
     */
    private void updateSubscriptionButton(int backgroundRes,
                                          int textColorRes,
                                          int text) {
        subscriptionButton.setBackgroundResource(backgroundRes);
        subscriptionButton.setTextColor(ContextCompat.getColor(getContext(),
                                             textColorRes));
        subscriptionButton.setText(text);
    }

    private void init(Context context,
                      AttributeSet attrs) {

        // With null attrs, as from the one-argument constructor, every attribute takes its
        // default, so the type falls back to SEASON_STATS.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                                                               R.styleable.StatWallView);
        // Index 0 is the first attribute of the StatWallView styleable.
        this.wallType = typedArray.getInt(0,
                                          0) == 0 ? StatWallType.SEASON_STATS :
                                                    StatWallType.PLAYER_STATS;

        // The layout must be inflated before ButterKnife.bind can find the wall's child views.
        LinearLayout.inflate(getContext(),
                             R.layout.stat_wall,
                             this);

        ButterKnife.bind(this);

        // Without a session nothing is injected and presenter stays null.
        if (GameChangerApp.getInstance(getContext().getApplicationContext())
                          .hasSession()) {
            GameChangerApp.getInstance(getContext().getApplicationContext())
                          .getSessionComponent()
                          .inject(this);
        }

        // Needs wallType, which is why the attribute is read first.
        imageView.setImageDrawable(getImage());
    }

    /**
     * Stores the binding data, restarts the presenter's watches with this id and wall type, then
     * redraws. A later bind replaces the presenter's previous watches rather than adding new ones.
     */
    private void setup(Set<AccessDecider.AccessBadge> relationships,
                       AccessLevel accessLevel,
                       String teamId,
                       FragmentManager fragmentManager) {
        this.relationships = relationships;
        this.accessLevel = accessLevel;
        this.teamId = teamId;
        this.fragmentManager = fragmentManager;

        presenter.loadWall(teamId,
                           wallType);

        refresh();
    }

    private void refresh() {
        // Text, subscription button and membership buttons are rebuilt from relationships; the
        // spinner is hidden last.
        updateWallText();
        updateSubscriptionState();
        updateMembershipButtons();
        hideSpinner();
    }

    /**
     * Public so a host can remove a loading overlay without rebinding.
     */
    public void hideSpinner() {
        statWallSpinner.setVisibility(View.GONE);
    }

    private void updateMembershipButtons() {
        // WAIT shows only the pending button, and it wins when MEMBERSHIP is also present;
        // MEMBERSHIP alone shows only the request button, with the early return skipping the hide
        // below; with neither badge both buttons are hidden.
        if (hasPendingRequest()) {
            pendingMembershipButton.setVisibility(VISIBLE);
        } else if (hasMembershipRequest()) {
            pendingMembershipButton.setVisibility(GONE);
            membershipButton.setVisibility(VISIBLE);
            return;
        } else {
            pendingMembershipButton.setVisibility(GONE);
        }

        membershipButton.setVisibility(GONE);
    }

    private void updateSubscriptionState() {
        int subscriptionBgRes;
        int subscriptionTxtRes;

        // When a membership step is also offered, the button gets a transparent background with
        // green text; otherwise a green rounded background with white text.
        if (hasMembershipRequest() || hasPendingRequest()) {
            subscriptionBgRes = android.R.color.transparent;
            subscriptionTxtRes = R.color.green;
        } else {
            subscriptionBgRes = R.drawable.btn_green_rounded;
            subscriptionTxtRes = R.color.white;
        }

        updateSubscriptionButton(subscriptionBgRes,
                                 subscriptionTxtRes,
                                 subscriptionLabel());

        // Visible only when the PREMIUM badge is present.
        subscriptionButton.setVisibility(
                hasPremiumUpgrade() ?
                        VISIBLE :
                        GONE
        );
    }

    private void updateWallText() {
        CharSequence wallTextCs;

        // NONE takes precedence over every other badge and replaces the whole sentence.
        if (relationships.contains(AccessDecider.AccessBadge.NONE)) {
            wallTextCs = getContext().getString(R.string.sorry_wall_text);
        } else {
            // Example: a season wall with MEMBERSHIP and PREMIUM badges reads "Get season stats by
            // requesting team membership and then upgrading to Premium access."; a player wall
            // puts the bold player name plus 's where "season" stands.
            wallTextCs = new SpannableStringBuilder("Get ");

            CharSequence typeCs = "season";

            if (wallType.equals(StatWallType.PLAYER_STATS)) {
                // Player walls rely on bindPlayer having set playerName.
                SpannableStringBuilder ssb = new SpannableStringBuilder(playerName);
                ssb.append("'s");
                // The bold span covers the name and the 's, and its exclusive end keeps later
                // appended text plain.
                ssb.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        0,
                        ssb.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                );

                typeCs = ssb;
            }

            wallTextCs = ((SpannableStringBuilder)wallTextCs).append(typeCs)
                                                             .append(" stats by ");

            List<CharSequence> rolesToRequest = new ArrayList<>();

            // A pending WAIT badge uses the same membership wording as MEMBERSHIP.
            if (hasMembershipRequest() || hasPendingRequest()) {
                rolesToRequest.add("requesting team membership");
            }

            if (hasPremiumUpgrade()) {
                rolesToRequest.add("upgrading to Premium access");
            }

            // Placed between the collected phrases when they are joined.
            CharSequence separator = " and then ";

            wallTextCs = ((SpannableStringBuilder)wallTextCs).append(SpannableUtils.joinWithSeparator(
                                                                                            separator,
                                                                                            rolesToRequest
                                                                                    ))
                                                             .append(".");
        }

        wallText.setText(wallTextCs);
    }

    private boolean hasPendingRequest() {
        return relationships.contains(AccessDecider.AccessBadge.WAIT);
    }

    /**
     * The PREMIUM badge controls both the upgrade phrase in the text and the subscription button's
     * visibility.
     */
    private boolean hasPremiumUpgrade() {
        return relationships.contains(AccessDecider.AccessBadge.PREMIUM);
    }

    private boolean hasMembershipRequest() {
        return relationships.contains(AccessDecider.AccessBadge.MEMBERSHIP);
    }

    private int subscriptionLabel() {
        // FREE gets the free-trial label; any other level, null included, gets the upgrade label.
        return accessLevel == AccessLevel.FREE ? R.string.start_premium_free_trial :
                                                 R.string.upgrade_to_premium;
    }

    private void showCancelDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());

        builder.title(R.string.request_cancellation_title);
        builder.content(R.string.request_cancellation_detail);

        builder.positiveText(R.string.remove_option);
        // Cancels through the presenter with the current wall type and id; the negative button has
        // no callback.
        builder.onPositive((dialog, which) -> presenter.cancelMembershipRequest(wallType,
                                                                       teamId));

        builder.negativeText(R.string.not_now_option);

        builder.show();
    }

    private Drawable getImage() {
        // Context.getDrawable(int) exists from API 21; the image depends only on wallType.
        switch (wallType) {
            case SEASON_STATS:
                return getContext().getDrawable(R.drawable.season_stats_wall);
            case PLAYER_STATS:
                return getContext().getDrawable(R.drawable.player_stats_wall);
            default:
                return null;
        }
    }
}
