/*
 * Turns a list of practices into their geocoded locations, in practice order, dropping each
 * location that LocationEmptyKt.isEmpty reports as empty. Its shared instance serves as an Rx map
 * function.
 */
package app.location;

import com.gc.androidbats.repository.models.basic.Practice;
import com.gc.androidbats.repository.models.location.Location;
import com.gc.androidbats.repository.models.location.LocationEmptyKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Func1;

final class PracticeLocationMapper<T, R> implements Func1<List<? extends Practice>, List<? extends Location>> {
    public static final PracticeLocationMapper INSTANCE = new PracticeLocationMapper();

    @Override
    public final List<Location> call(List<? extends Practice> practices) {
        Intrinsics.checkExpressionValueIsNotNull(practices, "practices");
        // The list starts with the input's size as its capacity, or 10 when the Iterable is not a
        // Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) practices, 10));
        Iterator<? extends Practice> it = practices.iterator();
        while (it.hasNext()) {
            Practice next = it.next();
            // A null practice makes the mapping throw instead of producing a null location.
            Intrinsics.checkExpressionValueIsNotNull(next, "it");
            arrayList.add(next.getGeocodedLocation());
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            // Duplicates stay. Four practices with one empty location give three locations.
            if (!LocationEmptyKt.isEmpty((Location) next2)) {
                arrayList2.add(next2);
            }
        }
        return arrayList2;
    }
}
