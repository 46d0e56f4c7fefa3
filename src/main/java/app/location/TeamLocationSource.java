/*
 * Collects the distinct non-empty locations a team uses, drawn from its games and its practices.
 * loadLocations zips the game-location and practice-location streams, which the two mapper classes
 * have already mapped and filtered. It then combines each pair through a function reference
 * adapted to RxJava's Func2, so the merged list holds each location once. Both repository queries
 * use the teamId given at construction.
 */
package app.location;

import com.gc.androidbats.repository.models.location.Location;

import app.places.LocationsProvider;
import app.game.sync.TeamRepository;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.List;

import rx.Observable;
import rx.Single;

/**
 * Source of team location data.
 */
public final class TeamLocationSource implements LocationsProvider {
    private final TeamRepository repository;
    private final String teamId;

    /**
     * Construct a new team location source.
     */
    public TeamLocationSource(TeamRepository repository, String teamId) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(teamId, "teamId");
        this.repository = repository;
        this.teamId = teamId;
    }

    @Override
    public Single<List<Location>> loadLocations() {
        Observable<List<Location>> loadGameLocations = loadGameLocations();
        Observable<List<Location>> loadPracticeLocations = loadPracticeLocations();
        // A function object bound to this source that forwards its two list arguments to
        // combineLocations. The name, owner and signature it reports serve only reflection and its
        // string form.
        final class MergeLocationsFunction extends FunctionReference implements Function2 {
            MergeLocationsFunction(TeamLocationSource source) {
                super(2, source);
            }

            @Override
            public final List<Location> invoke(Object p1, Object p2) {
                Intrinsics.checkParameterIsNotNull(p1, "p1");
                Intrinsics.checkParameterIsNotNull(p2, "p2");
                return ((TeamLocationSource) this.receiver).combineLocations((List<? extends Location>) p1, (List<? extends Location>) p2);
            }

            @Override
            public final String getName() {
                return "mergeLocations";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(TeamLocationSource.class);
            }

            @Override
            public final String getSignature() {
                return "mergeLocations(Ljava/util/List;Ljava/util/List;)Ljava/util/List;";
            }
        }
        MergeLocationsFunction mergeLocationsFunction = new MergeLocationsFunction(this);
        // zip pairs the n-th game list with the n-th practice list. toSingle then needs exactly
        // one pair: no pair, or more than one, makes the Single fail.
        Single single = Observable.zip(loadGameLocations, loadPracticeLocations, new LocationMergeAdapter(mergeLocationsFunction)).toSingle();
        Intrinsics.checkExpressionValueIsNotNull(single, "Observable.zip(gameLocat\u2026ergeLocations).toSingle()");
        return single;
    }

    private final Observable<List<Location>> loadPracticeLocations() {
        Observable<List<Location>> observable = repository.getPractices(teamId).map(PracticeLocationMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(observable, "repository\n             \u2026Empty }\n                }");
        return observable;
    }

    private final Observable<List<Location>> loadGameLocations() {
        Observable<List<Location>> observable = repository.getGameDetails(teamId).map(GameLocationMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(observable, "repository\n             \u2026Empty }\n                }");
        return observable;
    }

    private final List<Location> combineLocations(List<? extends Location> first, List<? extends Location> second) {
        // Starts from an empty set and adds first, then second, so equal locations appear once and
        // first-seen order is kept. For example, games [A, B] and practices [B, C] give [A, B, C].
        // Equality is the Location's own equals.
        return CollectionsKt.toList(SetsKt.plus(SetsKt.plus(SetsKt.<Location>emptySet(), (Iterable<Location>) first), (Iterable<Location>) second));
    }
}
