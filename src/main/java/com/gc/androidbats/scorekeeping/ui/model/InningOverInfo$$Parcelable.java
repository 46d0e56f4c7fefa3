/*
 * Parceler wrapper that flattens an InningOverInfo into a Parcel and back. write emits an identity
 * int, then the completed HalfInning through its own wrapper, the batter-name list as a count and
 * strings, both InningOverStats, and the two team names. read consumes these in exactly that
 * order, so any change to one side must be mirrored in the other. Nested wrappers share the same
 * IdentityCollection, so an instance referenced twice is written once and restored as one object.
 */
package com.gc.androidbats.scorekeeping.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InningOverInfo$$Parcelable implements Parcelable, ParcelWrapper<InningOverInfo> {
    private InningOverInfo inningOverInfo$$0;

    public InningOverInfo$$Parcelable(InningOverInfo inningOverInfo$$2) {
        inningOverInfo$$0 = inningOverInfo$$2;
    }

    @SuppressWarnings("unchecked")
    public static InningOverInfo read(Parcel parcel$$1, IdentityCollection presence$$0) {
        int identity$$0 = parcel$$1.readInt();
        if (presence$$0.containsKey(identity$$0)) {
            if (presence$$0.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (InningOverInfo) presence$$0.get(identity$$0);
        }
        int identity$$1 = presence$$0.reserve();
        HalfInning completedHalfInning$$0 = HalfInning$$Parcelable.read(parcel$$1, presence$$0);
        // A count of -1 means the list was null and 0 gives an empty list; for example, a count of
        // 2 is followed by two strings, read in order.
        int n$$0 = parcel$$1.readInt();
        ArrayList<String> upcomingBatterNames$$0;
        if (n$$0 < 0) {
            upcomingBatterNames$$0 = null;
        } else {
            upcomingBatterNames$$0 = new ArrayList<String>(n$$0);
            for (int i$$0 = 0; i$$0 < n$$0; i$$0++) {
                upcomingBatterNames$$0.add(parcel$$1.readString());
            }
        }
        // Java evaluates constructor arguments left to right, which keeps the reads for top-half
        // stats, bottom-half stats, home name and away name aligned with the write order.
        InningOverInfo inningOverInfo$$1 = new InningOverInfo(
                completedHalfInning$$0,
                upcomingBatterNames$$0,
                InningOverStats$$Parcelable.read(parcel$$1, presence$$0),
                InningOverStats$$Parcelable.read(parcel$$1, presence$$0),
                parcel$$1.readString(),
                parcel$$1.readString()
        );
        // Stores the finished object under both keys so that later back-references resolve to it.
        presence$$0.put(identity$$1, inningOverInfo$$1);
        presence$$0.put(identity$$0, inningOverInfo$$1);
        return inningOverInfo$$1;
    }

    public static void write(InningOverInfo inningOverInfo$$2, Parcel parcel$$2, int flags$$0, IdentityCollection presence$$1) {
        int identity$$2 = presence$$1.getKey(inningOverInfo$$2);
        // An instance already written is encoded by its identity alone; read() finds the known key
        // and returns the earlier object.
        if (identity$$2 != -1) {
            parcel$$2.writeInt(identity$$2);
        } else {
            parcel$$2.writeInt(presence$$1.put(inningOverInfo$$2));
            HalfInning$$Parcelable.write(inningOverInfo$$2.completedHalfInning, parcel$$2, flags$$0, presence$$1);
            if (inningOverInfo$$2.upcomingBatterNames == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(inningOverInfo$$2.upcomingBatterNames.size());
                for (String string$$0 : inningOverInfo$$2.upcomingBatterNames) {
                    parcel$$2.writeString(string$$0);
                }
            }
            InningOverStats$$Parcelable.write(inningOverInfo$$2.topHalfStats, parcel$$2, flags$$0, presence$$1);
            InningOverStats$$Parcelable.write(inningOverInfo$$2.bottomHalfStats, parcel$$2, flags$$0, presence$$1);
            parcel$$2.writeString(inningOverInfo$$2.homeTeamName);
            parcel$$2.writeString(inningOverInfo$$2.awayTeamName);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags$$1) {
        // Each top-level write starts a fresh IdentityCollection, as does the read in CREATOR, so
        // identities only have meaning within one parcel.
        write(inningOverInfo$$0, parcel$$3, flags$$1, new IdentityCollection());
    }

    @Override
    public InningOverInfo getParcel() {
        return inningOverInfo$$0;
    }

    public static final Creator<InningOverInfo$$Parcelable> CREATOR = new Creator<InningOverInfo$$Parcelable>() {
        @Override
        public InningOverInfo$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new InningOverInfo$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public InningOverInfo$$Parcelable[] newArray(int size) {
            return new InningOverInfo$$Parcelable[size];
        }
    };
}
