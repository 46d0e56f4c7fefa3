/*
 * Parceler wrapper for InningOverStats. For an instance not yet written, write emits an identity
 * int followed by runs, hits, errors and pitches as four ints. read rebuilds the object from the
 * same four ints in the same order. Repeated instances within one parcel are written as an
 * identity only and resolved through the shared IdentityCollection.
 */
package com.gc.androidbats.scorekeeping.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InningOverStats$$Parcelable implements Parcelable, ParcelWrapper<InningOverStats> {
    private InningOverStats inningOverStats$$0;

    public InningOverStats$$Parcelable(InningOverStats inningOverStats$$2) {
        inningOverStats$$0 = inningOverStats$$2;
    }

    @SuppressWarnings("unchecked")
    public static InningOverStats read(Parcel parcel$$1, IdentityCollection presence$$0) {
        int identity$$0 = parcel$$1.readInt();
        // A known identity returns the object already built; a reserved one is still under
        // construction, so reading cannot continue.
        if (presence$$0.containsKey(identity$$0)) {
            if (presence$$0.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (InningOverStats) presence$$0.get(identity$$0);
        }
        int identity$$1 = presence$$0.reserve();
        // The four readInt calls run left to right, so they map to runs, hits, errors and pitches
        // exactly as write() emitted them.
        InningOverStats inningOverStats$$1 = new InningOverStats(
                parcel$$1.readInt(),
                parcel$$1.readInt(),
                parcel$$1.readInt(),
                parcel$$1.readInt()
        );
        presence$$0.put(identity$$1, inningOverStats$$1);
        presence$$0.put(identity$$0, inningOverStats$$1);
        return inningOverStats$$1;
    }

    public static void write(InningOverStats inningOverStats$$2, Parcel parcel$$2, int flags$$0, IdentityCollection presence$$1) {
        int identity$$2 = presence$$1.getKey(inningOverStats$$2);
        // getKey returns -1 for an instance not yet seen in this parcel; any other value means
        // only the identity is written.
        if (identity$$2 != -1) {
            parcel$$2.writeInt(identity$$2);
        } else {
            parcel$$2.writeInt(presence$$1.put(inningOverStats$$2));
            // This order must match the constructor argument order in read().
            parcel$$2.writeInt(inningOverStats$$2.runs);
            parcel$$2.writeInt(inningOverStats$$2.hits);
            parcel$$2.writeInt(inningOverStats$$2.errors);
            parcel$$2.writeInt(inningOverStats$$2.pitches);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags$$1) {
        write(inningOverStats$$0, parcel$$3, flags$$1, new IdentityCollection());
    }

    @Override
    public InningOverStats getParcel() {
        return inningOverStats$$0;
    }

    public static final Creator<InningOverStats$$Parcelable> CREATOR = new Creator<InningOverStats$$Parcelable>() {
        @Override
        public InningOverStats$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new InningOverStats$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public InningOverStats$$Parcelable[] newArray(int size) {
            return new InningOverStats$$Parcelable[size];
        }
    };
}
