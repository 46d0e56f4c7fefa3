/*
 * Runs a step-by-step team setup wizard (a new team, or a new season for the team whose id arrives
 * in the launching intent), with each question shown as a fragment added to the support fragment
 * back stack. The injected TeamCreateStackMachine decides what comes next: fragment and dialog
 * callbacks forward answers to it, and it calls back into the show, popStage, openTeamHome and
 * openTeamOrFinish methods here. Each back stack entry is named after its Stage, and a separate
 * Integer stack keeps the matching prompt string ids in step with it. After every back stack
 * change, the top entry's name is sent back to the presenter. The presenter is attached in
 * onCreate and detached in onDestroy. A feature-flagged bottom sheet can also be shown over the
 * wizard, with buttons and a footer link that open external pages.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.resources.ResourceIds;
import app.holder.UserTeamRole;
import app.injector.main.MainActivityInjector;
import app.util.SpanHelper;
import app.util.StringUtils;
import app.util.KeyboardUtilsKt;
import f.d.a.h.z0.snowplow.SnowplowTracker;
import app.analytics.onboarding.TeamCreateEvents;
import app.analytics.schedule.TmNudgeEvents;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gc.android.R;
import com.gc.androidbats.application.TypefaceExtensionsKt;
import com.gc.androidbats.core.models.enums.AgeGroupDesc;
import com.gc.androidbats.core.models.enums.Gender;
import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.core.models.enums.TeamCreatorRole;
import com.gc.androidbats.core.models.enums.TeamType;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.shared.ui.CustomTypefaceSpan;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.DetailsFormConfig;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.ItemSelectItem;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.Stage;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.UIDetails;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.UILocation;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeActivity;
import com.gc.androidbats.teammanagement.ui.teamsearch.TeamSearchActivity;
import com.gc.androidbats.util.featuretags.Feature;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import timber.log.Timber;

public final class TeamCreateActivity extends BaseLoginActivity implements TeamCreateFormView,
        ItemSelectFragment.ItemSelectListener, LocationFormFragment.LocationFormActionListener,
        DetailsFormFragment.DetailsFormListener, RosterSelectionFragment.RosterImportActionListener {
    /**
     * Shared holder for newIntent and the extra key, so callers can build the launch intent
     * without an instance.
     */
    public static final Companion Companion = new Companion();
    /**
     * Intent extra under which the team id travels. A non-blank value switches the screen into
     * new-season mode for that team.
     */
    private static String teamIdExtraKey = "EXTRA_TEAM_ID";
    /**
     * Lookup cache for _$_findCachedViewById. It is created on first use, not at construction.
     */
    private HashMap _$_findViewCache;

    /**
     * Set by injection in onSessionReady. onCreate touches it only inside the hasSession() branch.
     */
    @Inject
    public TeamCreateStackMachine presenter;
    /**
     * Prompt string ids, pushed by showFragment in step with each fragment transaction and popped
     * together with it in popStage. An entry may be null for a stage without a prompt, such as the
     * roster stage.
     */
    private final Stack<Integer> backStack = new Stack<>();
    /**
     * The team id is read from the intent on first access and then reused, so later calls don't
     * read the intent again.
     */
    private final Lazy<String> teamId$delegate = LazyKt.lazy(new TeamIdInitializer());


    @Override
    protected void onSessionReady(MainActivityInjector mainActivityInjector) {
        mainActivityInjector.inject(this);
    }

    /**
     * Returns null when the launching intent carried no team id extra.
     */
    private final String getTeamId() {
        Lazy<String> lazy = this.teamId$delegate;
        return (String) lazy.getValue();
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_teamcreate);
        // Without a session the layout is inflated but no toolbar, presenter or nudge wiring
        // happens.
        if (hasSession()) {
            Toolbar toolbar = (Toolbar) _$_findCachedViewById(ResourceIds.teamCreateToolbar);
            // A non-blank team id gives the "start new season" title; otherwise the title is
            // "create your team".
            initToolbar(toolbar, !StringUtils.isBlank(getTeamId()));
            TeamCreateStackMachine teamCreateStackMachine = this.presenter;
            teamCreateStackMachine.attachView(this);
            // Every change to the fragment back stack, including pops started by popStage, tells
            // the presenter which Stage is now on top.
            getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                    TeamCreateActivity.this.restoreStageFromBackStack();
                }
            });
            // A blank team id starts a fresh creation flow. Any other id asks the presenter to
            // load that team first.
            if (StringUtils.isBlank(getTeamId())) {
                TeamCreateStackMachine teamCreateStackMachine2 = this.presenter;
                teamCreateStackMachine2.startTeamCreation();
            } else {
                TeamCreateStackMachine teamCreateStackMachine3 = this.presenter;
                teamCreateStackMachine3.loadExistingTeam(getTeamId());
            }
            // The nudge is set up after the flow has started, so the first stage fragment is
            // already pushed beneath it.
            showNudgeSheet();
        }
    }

    /**
     * Does nothing unless the tmNudge feature is on. The newNudgeAndPaywall feature additionally
     * reveals the ap_layout block and swaps in the retirement title and subtext.
     */
    private final void showNudgeSheet() {
        Feature tmNudgeFeature = Feature.tmNudge;
        if (tmNudgeFeature.isEnabled()) {
            Feature paywallFeature = Feature.newNudgeAndPaywall;
            if (paywallFeature.isEnabled()) {
                LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ResourceIds.ap_layout);
                linearLayout.setVisibility(View.VISIBLE);
                ((TextView) _$_findCachedViewById(ResourceIds.nudge_title)).setText(R.string.gc_classic_retiring);
                ((TextView) _$_findCachedViewById(ResourceIds.nudge_subtext)).setText(R.string.retirement_plan);
            }
            // The overlay stays visible only until the sheet's first state change, when the
            // callback hides it.
            View overlay = _$_findCachedViewById(ResourceIds.overlay);
            overlay.setVisibility(View.VISIBLE);
            NestedScrollView nestedScrollView = (NestedScrollView) _$_findCachedViewById(ResourceIds.tmNudge);
            nestedScrollView.setVisibility(View.VISIBLE);
            View findViewById = findViewById(android.R.id.content);
            final BottomSheetBehavior bottomSheetBehavior =
                    BottomSheetBehavior.from((NestedScrollView) _$_findCachedViewById(ResourceIds.tmNudge));
            // This is captured before BottomSheetLayoutListener overwrites the peek height after
            // layout, so the callback can put the original value back.
            final int initialValue = bottomSheetBehavior.getPeekHeight();
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                // On the first state change the overlay hides and the sheet gets its initial value back.
                @Override
                public void onStateChanged(View view, int newState) {
                    View overlayView = TeamCreateActivity.this._$_findCachedViewById(ResourceIds.overlay);
                    overlayView.setVisibility(View.GONE);
                    bottomSheetBehavior.setPeekHeight(initialValue);
                    // The callback unregisters itself, so the overlay hiding and peek reset run on
                    // the first state change and not on later ones.
                    bottomSheetBehavior.setBottomSheetCallback(null);
                }

                @Override
                public void onSlide(View view, float slideOffset) {
                }
            });
            // The peek height depends on the content view's height, which is only known after
            // layout, so it is deferred to a one-shot global layout listener.
            findViewById.getViewTreeObserver().addOnGlobalLayoutListener(new BottomSheetLayoutListener(findViewById, bottomSheetBehavior));
            ((Button) _$_findCachedViewById(ResourceIds.getAppButton1)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    TeamCreateActivity.this.openAppStore();
                }
            });
            ((Button) _$_findCachedViewById(ResourceIds.getAppButton2)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    TeamCreateActivity.this.openAppStore();
                }
            });
            setupFooterLink();
        }
    }

    /**
     * Rebuilds the footer's existing text as a SpannableString, passes a bold typeface span and a
     * clickable span to SpanHelper along with the learn_more_detail string, and sets the result
     * back on the same TextView.
     */
    private final void setupFooterLink() {
        CharacterStyle[] styles;
        TextView textView = (TextView) _$_findCachedViewById(ResourceIds.tv_footer);
        // LinkMovementMethod is needed for taps on a ClickableSpan inside a TextView to reach its
        // onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        TextView textView2 = (TextView) _$_findCachedViewById(ResourceIds.tv_footer);
        TextView textView3 = (TextView) _$_findCachedViewById(ResourceIds.tv_footer);
        CharSequence text = textView3.getText();
        final SpannableString spannable = new SpannableString(text);
        String string = getString(R.string.learn_more_detail);
        CharacterStyle characterStyle = new CustomTypefaceSpan(TypefaceExtensionsKt.loadBoldTypeface(this));
        CharacterStyle clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://teamapp.example/home/upgrade"));
                TeamCreateActivity.this.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the theme's link color but drops the default underline that ClickableSpan
                // would draw.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        styles = new CharacterStyle[]{
                characterStyle,
                clickableSpan};
        SpanHelper.applySpans(spannable, string, styles);
        textView2.setText(spannable);
    }

    /**
     * When a team id is known, it is passed along with the nudge event. Otherwise the bare event
     * is tracked. Either way, the store listing then opens through an ACTION_VIEW intent.
     */
    private final void openAppStore() {
        String teamId = getTeamId();
        if (teamId != null) {
            SnowplowTracker.fromContext(this).track(TmNudgeEvents.tmNudgeEvent(), teamId, true);
        } else {
            SnowplowTracker.fromContext(this).track(TmNudgeEvents.tmNudgeEvent());
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.teamapp"));
        startActivity(intent);
    }

    /**
     * inSeason is true when an existing team id was supplied. The navigation arrow goes through
     * the presenter rather than finishing, so it behaves like the system back button.
     */
    private final void initToolbar(Toolbar toolbar, boolean inSeason) {
        toolbar.setTitle(inSeason ? R.string.start_new_season : R.string.create_your_team);
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TeamCreateActivity.this.getPresenter().onBackPressed();
            }
        });
    }

    /**
     * A null id hides the prompt area entirely, as popStage does when it restores the roster
     * stage's null entry. Otherwise the prompt is made visible and its text replaced.
     */
    private final void updatePromptText(Integer stringId) {
        if (stringId == null) {
            TextView textView = (TextView) _$_findCachedViewById(ResourceIds.teamCreatePromptText);
            textView.setVisibility(View.GONE);
            return;
        }
        TextView textView2 = (TextView) _$_findCachedViewById(ResourceIds.teamCreatePromptText);
        textView2.setVisibility(View.VISIBLE);
        TextView textView3 = (TextView) _$_findCachedViewById(ResourceIds.teamCreatePromptText);
        textView3.setText(stringId.intValue());
    }

    /**
     * These view callbacks are stage prompts: each one builds the options for a single
     * Stage and shows them.
     */
    @Override
    public void showLocalAgeGroupQuestion() {
        // Display labels are literal English strings. The enum given as the second argument is
        // what comes back to the presenter through onItemSelected.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ItemSelectItem("12U", AgeGroupDesc.LOCAL_12U));
        arrayList.add(new ItemSelectItem("13 - 18 Years", AgeGroupDesc.LOCAL_13_18));
        arrayList.add(new ItemSelectItem("College", AgeGroupDesc.LOCAL_COLLEGE));
        arrayList.add(new ItemSelectItem("Adult", AgeGroupDesc.LOCAL_ADULT));
        showItemSelect(Stage.COLLECT_TEAM_AGE_LOCAL, R.string.team_create_query_age_group, arrayList, null);
    }

    @Override
    public void redirectToTeamSearch() {
        // Leaving for search finishes this activity, so the wizard's state is dropped.
        Timber.d("Team create flow wants to push to search");
        openTeamSearch();
    }

    @Override
    public void showGenderQuestion() {
        // Tracks the gender event before the question fragment is pushed.
        SnowplowTracker.fromContext(this).track(TeamCreateEvents.getGENDER());
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ItemSelectItem("Male", Gender.MALE));
        arrayList.add(new ItemSelectItem("Female", Gender.FEMALE));
        arrayList.add(new ItemSelectItem("Coed", Gender.COED));
        showItemSelect(Stage.COLLECT_GENDER, R.string.team_create_query_gender, arrayList, null);
    }

    @Override
    public void showSchoolAgeGroupQuestion() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ItemSelectItem("Elementary School", AgeGroupDesc.SCHOOL_ELEMENTARY));
        arrayList.add(new ItemSelectItem("Middle School", AgeGroupDesc.SCHOOL_MIDDLE));
        arrayList.add(new ItemSelectItem("High School", AgeGroupDesc.SCHOOL_HIGH));
        arrayList.add(new ItemSelectItem("College", AgeGroupDesc.SCHOOL_COLLEGE));
        showItemSelect(Stage.COLLECT_TEAM_AGE_SCHOOL, R.string.team_create_query_age_group, arrayList, null);
    }

    @Override
    public void showTeamTypeQuestion() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ItemSelectItem("Local League", TeamType.LOCAL_LEAGUE));
        arrayList.add(new ItemSelectItem("School Team", TeamType.SCHOOL));
        arrayList.add(new ItemSelectItem("Select / Travel", TeamType.SELECT));
        arrayList.add(new ItemSelectItem("Other", TeamType.OTHER));
        showItemSelect(Stage.COLLECT_TEAM_TYPE, R.string.team_create_query_team_type, arrayList, null);
    }

    /**
     * Accepting calls the presenter to continue. Cancelling pushes no fragment, so the presenter
     * is re-synced to whatever Stage is still on top of the back stack.
     */
    @Override
    public void showYouthWarning() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.team_create_youth_warning_title);
        builder.content(R.string.team_create_youth_warning_body);
        builder.positiveText(R.string.dialog_action_continue);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(MaterialDialog dialog, DialogAction which) {
                TeamCreateActivity.this.getPresenter().onYouthWarningAccepted();
            }
        });
        builder.cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface it) {
                TeamCreateActivity.this.restoreStageFromBackStack();
            }
        });
        builder.show();
    }

    @Override
    public void showSearchRedirectQuestion() {
        ArrayList arrayList = new ArrayList();
        // Plain string values tell the two choices apart when the presenter receives the selected
        // item.
        arrayList.add(new ItemSelectItem("Find Teams", "FIND_TEAMS"));
        arrayList.add(new ItemSelectItem("Continue Creating Team", "CONTINUE_CREATE"));
        showItemSelect(Stage.QUERY_SEARCH_REDIRECT, R.string.team_create_query_search_redirect, arrayList, null);
    }

    @Override
    public void onBackPressed() {
        TeamCreateStackMachine teamCreateStackMachine = this.presenter;
        teamCreateStackMachine.onBackPressed();
    }

    @Override
    public void showTravelAgeGroupQuestion() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ItemSelectItem("8U", AgeGroupDesc.SELECT_8U));
        arrayList.add(new ItemSelectItem("9U", AgeGroupDesc.SELECT_9U));
        arrayList.add(new ItemSelectItem("10U", AgeGroupDesc.SELECT_10U));
        arrayList.add(new ItemSelectItem("11U", AgeGroupDesc.SELECT_11U));
        arrayList.add(new ItemSelectItem("12U", AgeGroupDesc.SELECT_12U));
        arrayList.add(new ItemSelectItem("13U", AgeGroupDesc.SELECT_13U));
        arrayList.add(new ItemSelectItem("14U", AgeGroupDesc.SELECT_14U));
        arrayList.add(new ItemSelectItem("15U", AgeGroupDesc.SELECT_15U));
        arrayList.add(new ItemSelectItem("16U", AgeGroupDesc.SELECT_16U));
        arrayList.add(new ItemSelectItem("17U", AgeGroupDesc.SELECT_17U));
        arrayList.add(new ItemSelectItem("18U", AgeGroupDesc.SELECT_18U));
        arrayList.add(new ItemSelectItem("18O", AgeGroupDesc.SELECT_18O));
        showItemSelect(Stage.COLLECT_TEAM_AGE_TRAVEL, R.string.team_create_query_age_group, arrayList, null);
    }

    /**
     * In the youth variant, "public" cannot be picked, and the footer note is shown only for the
     * non-youth variant.
     */
    @Override
    public void showStatVisibilityQuestion(boolean youth) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ItemSelectItem(getString(R.string.stat_privacy_public), "PUBLIC_STATS", !youth));
        arrayList.add(new ItemSelectItem(getString(R.string.stat_privacy_members_only), "MEMBERS_ONLY_STATS"));
        // The youth and non-youth variants use different Stages, so the presenter can tell which
        // one was answered.
        Stage stage = youth ? Stage.COLLECT_STAT_VISIBILITY_YOUTH : Stage.COLLECT_STAT_VISIBILITY;
        if (youth) {
            showItemSelect(stage, R.string.team_create_query_stat_privacy, arrayList, null);
        } else {
            showItemSelect(stage, R.string.team_create_query_stat_privacy, arrayList, Integer.valueOf(R.string.team_create_stat_privacy_footer));
        }
    }

    /**
     * The order matters here. The prompt is recorded before the transaction, and the entry is
     * named with stage.name() so that restoreStageFromBackStack can map the top entry back to a Stage.
     */
    public final void showFragment(Fragment fragment, Integer promptId, Stage stage) {
        this.backStack.push(promptId);
        updatePromptText(promptId);
        KeyboardUtilsKt.hideKeyboard(this, null);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // add, not replace, leaves earlier stage fragments in the container beneath the new one.
        // Popping the back stack then reveals the previous stage unchanged.
        transaction.add(R.id.teamCreateFragmentContainer, fragment);
        // The entry name is the Stage name that restoreStageFromBackStack later sends to the
        // presenter.
        transaction.addToBackStack(stage.name());
        transaction.commit();
    }

    @Override
    public void showCreatorRoleQuestion() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ItemSelectItem("Coaching Staff", TeamCreatorRole.COACH));
        arrayList.add(new ItemSelectItem("Scorekeeper", TeamCreatorRole.SCOREKEEPER));
        arrayList.add(new ItemSelectItem("Fan / Family", TeamCreatorRole.FAN));
        arrayList.add(new ItemSelectItem("Player", TeamCreatorRole.PLAYER));
        arrayList.add(new ItemSelectItem("Other", TeamCreatorRole.OTHER));
        showItemSelect(Stage.COLLECT_CREATOR_ROLE, R.string.team_create_query_role, arrayList, null);
    }

    @Override
    public void showSportQuestion() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ItemSelectItem("Baseball", Sport.BASEBALL));
        arrayList.add(new ItemSelectItem("Softball", Sport.SOFTBALL));
        showItemSelect(Stage.COLLECT_SPORT, R.string.team_create_query_sport, arrayList, null);
    }

    @Override
    public void showLocationForm(LocationFormFragment.SchoolType formType, UILocation currentLocation) {
        // The fragment id is the stage name. The fragment hands it back in onLocationSelected, so
        // the presenter knows which stage answered.
        LocationFormFragment fragment = LocationFormFragment.newInstance(Stage.COLLECT_LOCATION.name(), formType, currentLocation);
        showFragment(fragment, Integer.valueOf(R.string.team_create_query_location), Stage.COLLECT_LOCATION);
    }

    @Override
    public void showDetailsForm(DetailsFormConfig config) {
        DetailsFormFragment fragment = DetailsFormFragment.newInstance(Stage.COLLECT_TEAM_DETAILS.name(), config);
        showFragment(fragment, Integer.valueOf(R.string.team_create_query_details), Stage.COLLECT_TEAM_DETAILS);
    }

    /**
     * A non-null footerId is resolved to text here; null means the fragment gets no footer. The
     * stage name doubles as the fragment id and as the back stack entry name.
     */
    public final void showItemSelect(Stage stage, int promptId, List<? extends ItemSelectItem> items, Integer footerId) {
        String footerText = footerId != null ? getResources().getString(footerId.intValue()) : null;
        ItemSelectFragment fragment = ItemSelectFragment.newInstance(stage.name(), items, footerText);
        showFragment(fragment, Integer.valueOf(promptId), stage);
    }

    @Override
    public void showRosterSelection(String oldTeamId, String newTeamId) {
        // A null prompt id hides the prompt text while the roster list is shown.
        showFragment(RosterSelectionFragment.Companion.newInstance(Stage.COLLECT_ROSTER.name(), oldTeamId, newTeamId), null, Stage.COLLECT_ROSTER);
    }

    /**
     * Pops one stage and restores its prompt. At the first stage there is nothing left to pop, so
     * openTeamOrFinish(null) is called, which finishes the activity.
     */
    @Override
    public void popStage() {
        KeyboardUtilsKt.hideKeyboard(this, null);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Both stacks must hold more than one entry. For example, with stages A and B shown, both
        // counts are 2: B's prompt is popped, A's prompt is restored, and the fragment transaction
        // is popped. With only A shown, the flow ends.
        if (supportFragmentManager.getBackStackEntryCount() > 1 && this.backStack.size() > 1) {
            this.backStack.pop();
            updatePromptText(this.backStack.peek());
            // When the pop is applied, the back stack listener reports the new top Stage to the
            // presenter.
            getSupportFragmentManager().popBackStack();
            return;
        }
        openTeamOrFinish(null);
    }

    @Override
    public void showYouthTeamQuestion() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ItemSelectItem(getString(R.string.team_create_choice_youth_no), "NO_YOUTH_PLAYERS"));
        arrayList.add(new ItemSelectItem(getString(R.string.team_create_choice_youth_yes), "HAVE_YOUTH_PLAYERS"));
        showItemSelect(Stage.COLLECT_YOUTH_TEAM, R.string.team_create_query_youth_team, arrayList, null);
    }

    @Override
    public void onItemSelected(String fragmentId, ItemSelectItem item) {
        TeamCreateStackMachine teamCreateStackMachine = this.presenter;
        teamCreateStackMachine.onItemSelected(fragmentId, item);
    }

    @Override
    public void submitDetails(String fragmentId, UIDetails details) {
        TeamCreateStackMachine teamCreateStackMachine = this.presenter;
        teamCreateStackMachine.onDetailsSubmitted(fragmentId, details);
    }

    @Override
    public void onLocationSelected(String fragmentId, UILocation locationRecord) {
        TeamCreateStackMachine teamCreateStackMachine = this.presenter;
        teamCreateStackMachine.onLocationSubmitted(fragmentId, locationRecord);
    }

    @Override
    public void onRosterSelected(String stageName, List<? extends UIPlayer> selectedPlayers) {
        TeamCreateStackMachine teamCreateStackMachine = this.presenter;
        teamCreateStackMachine.onPlayersSubmitted(stageName, selectedPlayers);
    }

    @Override
    public void openTeamHome(UserTeamRole role) {
        String id = role.team.getId();
        String name = role.team.getName();
        startActivity(TeamHomeActivity.newIntent(this, id, name, true));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Finishing here removes the wizard from the task, so back from search doesn't reopen it.
     */
    private final void openTeamSearch() {
        startActivity(TeamSearchActivity.createIntent(this));
        finish();
    }

    @Override
    public void openTeamOrFinish(String teamId) {
        if (teamId != null) {
            TeamCreateStackMachine teamCreateStackMachine = this.presenter;
            teamCreateStackMachine.loadTeamSummary(teamId);
        } else {
            finish();
        }
    }

    /**
     * Caches findViewById results by view id. A null result is stored too, but it reads back as a
     * miss, so the lookup runs again next time.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    protected void onDestroy() {
        // The view is detached before super.onDestroy, so the presenter stops calling into this
        // activity while it is torn down.
        TeamCreateStackMachine teamCreateStackMachine = this.presenter;
        teamCreateStackMachine.detachView();
        super.onDestroy();
    }

    public final TeamCreateStackMachine getPresenter() {
        return this.presenter;
    }

    /**
     * Expects at least one back stack entry. It takes the top entry (count minus one), whose name
     * is the Stage name set in showFragment, and asks the presenter to restore that Stage.
     */
    public final void restoreStageFromBackStack() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentManager.BackStackEntry backStackEntry =
                supportFragmentManager.getBackStackEntryAt(supportFragmentManager.getBackStackEntryCount() - 1);
        TeamCreateStackMachine teamCreateStackMachine = this.presenter;
        teamCreateStackMachine.restoreStage(backStackEntry.getName());
    }

    /**
     * Static entry point for Java callers; it delegates to the Companion instance.
     */
    public static final Intent newIntent(Context context, String teamId) {
        return Companion.newIntent(context, teamId);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Intent newIntent(Context context, String teamId) {
            // The team id is stored under the shared extra key, where TeamIdInitializer reads it
            // back.
            Intent putExtra = new Intent(context, TeamCreateActivity.class).putExtra(getTeamIdExtraKey(), teamId);
            return putExtra;
        }

        public final String getTeamIdExtraKey() {
            return TeamCreateActivity.getTeamIdExtraKey();
        }
    }

    /**
     * Initializer for the lazy team id. It runs once, on the first call to getTeamId.
     */
    final class TeamIdInitializer implements Function0<String> {
        @Override
        public final String invoke() {
            return TeamCreateActivity.this.getIntent().getStringExtra(TeamCreateActivity.Companion.getTeamIdExtraKey());
        }
    }

    public static final String getTeamIdExtraKey() {
        return teamIdExtraKey;
    }

    /**
     * Static hook that lets code outside this class trigger the same tracking and store launch as
     * the nudge buttons.
     */
    public static final void onUpgradeClicked(TeamCreateActivity activity) {
        activity.openAppStore();
    }
}
