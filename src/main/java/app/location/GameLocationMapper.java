/*
 * Turns a list of games into the list of their geocoded locations, in game order, leaving out
 * every location that LocationEmptyKt.isEmpty reports as empty. Its single shared instance is used
 * as an Rx map function.
 */
package app.location;

import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.location.Location;
import com.gc.androidbats.repository.models.location.LocationEmptyKt;

import app.holder.GameWithTeams;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Func1;

final class GameLocationMapper<T, R> implements Func1<List<? extends GameWithTeams>, List<? extends Location>> {
    public static final GameLocationMapper INSTANCE = new GameLocationMapper();

    @Override
    public final List<Location> call(List<? extends GameWithTeams> games) {
        Intrinsics.checkExpressionValueIsNotNull(games, "games");
        // The list starts with the input's size as its capacity, or 10 when the Iterable is not a
        // Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) games, 10));
        Iterator<? extends GameWithTeams> it = games.iterator();
        while (it.hasNext()) {
            // A null game stops the mapping with an exception instead of adding a null location.
            Game game = it.next().game;
            Intrinsics.checkExpressionValueIsNotNull(game, "it.game");
            arrayList.add(game.getGeocodedLocation());
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            // Duplicates are kept. Three games, one of them with an empty location, give two
            // locations.
            if (!LocationEmptyKt.isEmpty((Location) next)) {
                arrayList2.add(next);
            }
        }
        return arrayList2;
    }
}
