/*
 * Drives a community screen that splits a team's people into player, fan and admin sections and
 * rebuilds them whenever the user's team role or the membership snapshot changes. On attachView,
 * role updates from the repository and from the team home data stream are merged and paired with
 * the newest membership snapshot, and each pair becomes a settings value. Each settings value
 * rebuilds the sections, sends their names to the view and listens for the view's section picks.
 * Picking a section releases the old one, binds the new one to the view, reports it to analytics
 * while visible and hands it any queued user selections. Every subscription goes into one
 * composite, so release ends them together with the sections and the request list presenter.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community;

import app.game.sync.TeamRepository;
import app.holder.UserTeamRole;
import app.team.membership.TeamAssociationApi;
import app.team.membership.TeamMembers;
import app.util.Releasable;
import app.util.RxExtensionsKt;
import f.d.a.h.z0.snowplow.EventTracker;
import f.d.a.h.z0.snowplow.SnowplowEvent;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.shared.ui.selectusers.SelectUsersContract;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeModel;
import com.gc.androidbats.teammanagement.ui.teamhome.community.presenter.AdminsPresenter;
import com.gc.androidbats.teammanagement.ui.teamhome.community.presenter.FansPresenter;
import com.gc.androidbats.teammanagement.ui.teamhome.community.presenter.TeamHomeSettings;
import com.gc.androidbats.teammanagement.ui.teamhome.community.presenter.PlayersPresenter;
import com.gc.androidbats.teammanagement.ui.teamhome.community.presenter.RequestsPresenter;
import com.gc.androidbats.teammanagement.ui.teamhome.di.StringProvider;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * State outlives individual settings emissions: sections and currentSection are replaced on every
 * rebuild, while pendingEvents and lastTrackedSection carry over until used.
 */
public final class GroupSettingsPresenter implements CommunityFragmentView {
    private final TeamHomeModel teamHomeService;
    private final TeamAssociationApi userAssociationService;
    private final TeamRepository repository;
    private final StringProvider stringResourceConverter;

    /**
     * Holds every subscription made in attachView and setupPresenter; handed out by events() so
     * release can end them in one step.
     */
    private final CompositeSubscription subscriptions;
    /**
     * Created once per presenter, not per rebuild, so it survives section changes; only its
     * show-all flag follows the settings.
     */
    private final RequestsPresenter userListPresenter;
    private final CommunityNavigator router;
    private final EventTracker analytics;
    /**
     * Name of the last section sent to analytics, compared so the same name is not sent twice in a
     * row; null before the first report.
     */
    private String lastTrackedSection;
    /**
     * User selections waiting for a current section, kept in arrival order and drained from the
     * front.
     */
    private List<CommunityNavigator.UserSelection> pendingEvents;
    /**
     * Analytics are sent only while this is true; changed through setVisible.
     */
    private boolean visible;
    /**
     * Null before attachView and after release; view work in setupPresenter and selectSection is
     * skipped while null.
     */
    private CommunityViewContract view;
    /**
     * Starts empty so release and selectSection work before the first settings arrive.
     */
    private List<? extends CommunityScreen> sections;
    /**
     * Always an element of sections when not null; null when nothing is selected or the picked
     * index was out of range.
     */
    private CommunityScreen currentSection;

    public GroupSettingsPresenter(TeamHomeModel teamHomeService, TeamAssociationApi userAssociationService, TeamRepository repository, CommunityNavigator router, StringProvider stringResourceConverter, EventTracker analytics) {
        Intrinsics.checkParameterIsNotNull(teamHomeService, "teamHomeService");
        Intrinsics.checkParameterIsNotNull(userAssociationService, "userAssociationService");
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(router, "router");
        Intrinsics.checkParameterIsNotNull(stringResourceConverter, "stringResourceConverter");
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        this.teamHomeService = teamHomeService;
        this.userAssociationService = userAssociationService;
        this.repository = repository;
        this.router = router;
        this.stringResourceConverter = stringResourceConverter;
        this.analytics = analytics;
        this.subscriptions = new CompositeSubscription();
        this.userListPresenter = new RequestsPresenter(userAssociationService);
        this.sections = CollectionsKt.emptyList();
        // Mutable because queueUserSelection appends and dispatchPendingEvents removes.
        this.pendingEvents = new ArrayList();
    }

    /**
     * editable mirrors admin status. The permission is chosen in order: an admin gets Restricted;
     * a non-admin whose role is privacy restricted gets Unrestricted if the snapshot's primary is
     * active, else Conditional; any other non-admin gets Restricted. Example: isAdmin false,
     * isPrivacyRestricted true, isPrimaryActive false gives Conditional.
     */
    private TeamHomeSettings buildSettings(UserTeamRole data, TeamMembers snapshot) {
        String teamId = teamHomeService.getTeamId();
        Intrinsics.checkExpressionValueIsNotNull(teamId, "teamHomeService.teamId");
        boolean editable = data.isAdmin();
        Team team = data.team;
        Intrinsics.checkExpressionValueIsNotNull(team, "data.team");
        boolean youthTeam = team.isYouthTeam();
        TeamHomeSettings.ViewPermission viewPermission;
        if (!data.isAdmin()) {
            if (data.isPrivacyRestricted() && snapshot.isPrimaryActive()) {
                viewPermission = TeamHomeSettings.ViewPermission.Unrestricted.INSTANCE;
            } else {
                if (data.isPrivacyRestricted()) {
                    viewPermission = TeamHomeSettings.ViewPermission.Conditional.INSTANCE;
                } else {
                    viewPermission = TeamHomeSettings.ViewPermission.Restricted.INSTANCE;
                }
            }
        } else {
            viewPermission = TeamHomeSettings.ViewPermission.Restricted.INSTANCE;
        }
        return new TeamHomeSettings(teamId, editable, youthTeam, viewPermission, snapshot, stringResourceConverter);
    }

    /**
     * Fresh presenters in the fixed order players, fans, admins; after filtering, this order is
     * the index the view reports when a section is picked.
     */
    private List<CommunityScreen> createSections(TeamHomeSettings settings) {
        return CollectionsKt.listOf(
                new PlayersPresenter(settings, this.router),
                new FansPresenter(settings, this.userAssociationService, this.router),
                new AdminsPresenter(settings, this.userAssociationService, this.router)
        );
    }

    /**
     * Releases the previous section first, so at most one section is bound to the view at a time.
     * An out-of-range index leaves no current section, and queued selections then stay queued.
     */
    private void selectSection(int index) {
        Releasable last = this.currentSection;
        if (last != null) {
            last.release();
        }
        // getOrNull returns null for negative or too-large indices instead of throwing.
        CommunityScreen section = (CommunityScreen) CollectionsKt.getOrNull(this.sections, index);
        CommunityScreen newSection = null;
        if (section != null) {
            CommunityViewContract view = this.view;
            // Without a view the section is still made current but has nothing to render into.
            if (view != null) {
                section.setStateRenderer(view);
            }
            newSection = section;
        }
        this.currentSection = newSection;
        trackSection();
        // Selections queued while no section was current reach the newly picked one here.
        dispatchPendingEvents();
    }

    /**
     * Unsubscribes the composite through events(), drops the view and releases the request
     * presenter and every section; currentSection keeps its reference, but since it comes from
     * sections it is released too.
     */
    @Override
    public final void release() {
        Releasable.Subscriptions.unsubscribe(this);
        this.view = null;
        this.userListPresenter.release();
        Iterator<? extends CommunityScreen> iterator = this.sections.iterator();
        while (iterator.hasNext()) {
            CommunityScreen section = iterator.next();
            section.release();
        }
    }

    /**
     * Runs on the main thread for each settings value. No section is picked here; currentSection
     * stays null until the view reports a pick. Example: with othersVisible false the list becomes
     * players, admins, so index 1 now means admins.
     */
    private void setupPresenter(TeamHomeSettings settings) {
        for (CommunityScreen oldSection : this.sections) {
            oldSection.release();
        }
        // The old current section was just released with the old list, so it must not stay
        // selected.
        this.currentSection = null;
        List<CommunityScreen> allSections = createSections(settings);

        List<CommunityScreen> filtered = new ArrayList<>();
        for (CommunityScreen element : allSections) {
            // Fans are only listed when others are visible
            if ((!settings.getViewPermission().getOthersVisible() && element instanceof FansPresenter) ? false : true) {
                filtered.add(element);
            }
        }
        this.sections = new ArrayList<>(filtered);
        // The request list shows every entry only when the user may edit.
        this.userListPresenter.setShowAll(settings.getEditable());
        CommunityViewContract view = this.view;
        if (view != null) {
            // Reset before the new group names so the view does not keep the old selection state.
            view.resetSelectionMode();
            Iterable sectionList = this.sections;
            Collection groupNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(sectionList, 10));
            Iterator iterator = sectionList.iterator();
            while (iterator.hasNext()) {
                Object section = iterator.next();
                // Each name is the section's toString, the same string trackSection compares.
                groupNames.add(((CommunityScreen) section).toString());
            }
            view.setGroups((List) groupNames);
            view.setSelectionMode(settings.getEditable());
            // Only Selected actions pick a section; other action kinds are ignored, and errors are
            // logged through MonitorErrorLogger.
            Subscription subscription = view.getSelectionEvents().subscribe(new Action1<CommunityAction>() {
                @Override
                public final void call(CommunityAction action) {
                    CommunityAction.Selected selected = (CommunityAction.Selected) (!(action instanceof CommunityAction.Selected) ? null : action);
                    if (selected != null) {
                        selectSection(selected.getIndex());
                    }
                }
            }, new KotlinActionWrapper(MonitorErrorLogger.INSTANCE));
            Intrinsics.checkExpressionValueIsNotNull(subscription, "it.groupSelectorMonitor.\u2026            }, Timber::e)");
            // Tied to the composite so release ends it.
            RxExtensionsKt.disposeWith(subscription, events());
        }
    }

    /**
     * Delivers front first, and only into the current section; with none selected the queue is
     * left as is. Each event is removed before dispatch, so an event whose dispatch throws is not
     * delivered again.
     */
    private void dispatchPendingEvents() {
        CommunityScreen currentSection = this.currentSection;
        if (currentSection != null) {
            while (!this.pendingEvents.isEmpty()) {
                SettingsEventDispatcher.INSTANCE.dispatchEvent(this.pendingEvents.remove(0), currentSection);
            }
        }
    }

    /**
     * Sends at most one event per change of section name while visible. The name is stored before
     * the null check, so switching to no section records "null", and a later return to the earlier
     * section is reported again. Example: A, then A again, sends once; A, none, A sends twice.
     */
    private void trackSection() {
        if (this.visible) {
            String sectionName = String.valueOf(this.currentSection);
            if (!Intrinsics.areEqual(this.lastTrackedSection, sectionName)) {
                this.lastTrackedSection = sectionName;
                CommunityScreen communityScreen = this.currentSection;
                if (communityScreen != null) {
                    EventTracker eventTracker = this.analytics;
                    SnowplowEvent tracker = communityScreen.getTracker();
                    String teamId = this.teamHomeService.getTeamId();
                    Intrinsics.checkExpressionValueIsNotNull(teamId, "teamHomeService.teamId");
                    // The event carries the team id and the admin flag from the team home model.
                    eventTracker.track(tracker, teamId, this.teamHomeService.isAdmin());
                }
            }
        }
    }

    @Override
    public CompositeSubscription events() {
        return this.subscriptions;
    }

    /**
     * Either role source can drive an update; each role also triggers a membership refresh.
     * combineLatest emits nothing until both the role stream and the snapshots have produced a
     * value, then pairs the newest of each. Errors in the role stream are logged and still passed
     * downstream.
     */
    private Observable<TeamHomeSettings> groupSettingsMonitor() {
        Observable teamDataUpdates = Observable.merge(this.repository.watchTeamRole(this.teamHomeService.getTeamId()), this.teamHomeService.getDataStream().map(TeamDataMapper.INSTANCE));
        Observable<TeamHomeSettings> observable = Observable.combineLatest(teamDataUpdates.doOnError(new KotlinFunctionAction(TeamHomeErrorLogger.INSTANCE)).doOnNext(new Action1<UserTeamRole>() {
            @Override
            public final void call(UserTeamRole teamData) {
                // Refreshing here lets a new snapshot follow each role change and re-emit the
                // settings.
                userAssociationService.refresh();
            }
        }), this.userAssociationService.getSnapshots(), new Func2<UserTeamRole, TeamMembers, TeamHomeSettings>() {
            @Override
            public final TeamHomeSettings call(UserTeamRole teamData, TeamMembers snapshot) {
                GroupSettingsPresenter presenter = GroupSettingsPresenter.this;
                Intrinsics.checkExpressionValueIsNotNull(teamData, "teamData");
                Intrinsics.checkExpressionValueIsNotNull(snapshot, "snapshot");
                return presenter.buildSettings(teamData, snapshot);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.combineLatest…Data, snapshot)\n        }");
        return observable;
    }

    /**
     * The view is stored first because setupPresenter reads it. This starts an association load
     * with argument false, subscribes to settings and attaches the request presenter; release ends
     * all of it.
     */
    public void attachView(CommunityViewContract view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        RxExtensionsKt.disposeWith(RxExtensionsKt.execute(this.userAssociationService.getAssociations(false)), events());
        // Moved to the main thread because setupPresenter touches the view.
        Observable<TeamHomeSettings> groupSettingsMonitor = groupSettingsMonitor().observeOn(AndroidSchedulers.mainThread());

        // Function reference to setupPresenter, bound to this presenter
        final class SetupPresenterFunction extends FunctionReference implements Function1 {
            SetupPresenterFunction(GroupSettingsPresenter presenter) {
                super(1, presenter);
            }

            /**
             * Forwards to setupPresenter on the presenter held as the receiver.
             */
            public final void invoke(TeamHomeSettings p1) {
                Intrinsics.checkParameterIsNotNull(p1, "p1");
                ((GroupSettingsPresenter) receiver).setupPresenter(p1);
            }

            @Override
            public final String getName() {
                return "setupPresenter";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(GroupSettingsPresenter.class);
            }

            @Override
            public final String getSignature() {
                return "setupPresenter(Lcom/gc/androidbats/teammanagement/ui/teamhome/community/presenter/TeamHomeSettings;)V";
            }

            @Override
            public Object invoke(Object p1) {
                invoke((TeamHomeSettings) p1);
                return Unit.INSTANCE;
            }
        }

        // After an error is logged the settings stream ends, as in RxJava, so later changes no
        // longer rebuild the sections.
        Subscription subscribe = groupSettingsMonitor.subscribe(new KotlinFunctionAction(new SetupPresenterFunction(this)), new KotlinFunctionAction(SettingsErrorLogger.INSTANCE));
        Intrinsics.checkExpressionValueIsNotNull(subscribe, "groupSettingsMonitor()\n …etupPresenter, Timber::e)");
        RxExtensionsKt.disposeWith(subscribe, events());
        this.userListPresenter.attach(view);
    }

    /**
     * Queues the selection, then tries to deliver at once: with a current section it goes there
     * now, otherwise it waits for the next selectSection.
     */
    public void queueUserSelection(List<SelectUsersContract.User> users) {
        Intrinsics.checkParameterIsNotNull(users, "users");
        this.pendingEvents.add(new CommunityNavigator.UserSelection.SelectedUsers(users));
        dispatchPendingEvents();
    }

    /**
     * Only a real change calls trackSection; becoming visible reports the current section unless
     * it was the last one reported, and becoming hidden does nothing there.
     */
    public void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            trackSection();
        }
    }

    /**
     * New snapshots from the reload reach the sections through groupSettingsMonitor.
     */
    @Override
    public void refresh() {
        this.userAssociationService.refresh();
    }
}
