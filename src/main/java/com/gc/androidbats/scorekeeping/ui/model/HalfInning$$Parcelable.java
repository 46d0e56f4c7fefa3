/*
 * Parceler wrapper that writes a HalfInning to an Android Parcel and rebuilds it. The first time
 * an object appears, it is written as an identity int, the half's enum name, and the inning with a
 * presence flag. A later reference to the same instance writes only its identity. The
 * IdentityCollection passed through read and write tracks these identities, so shared references
 * come back as one object; writeToParcel and CREATOR each start a fresh collection.
 */
package com.gc.androidbats.scorekeeping.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.gc.sabertooth.baseball.models.enums.InningHalf;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HalfInning$$Parcelable implements Parcelable, ParcelWrapper<HalfInning> {
    private HalfInning halfInning$$0;

    public HalfInning$$Parcelable(HalfInning halfInning$$2) {
        halfInning$$0 = halfInning$$2;
    }

    @SuppressWarnings("unchecked")
    public static HalfInning read(Parcel parcel$$1, IdentityCollection presence$$0) {
        InningHalf half$$0;
        int identity$$0 = parcel$$1.readInt();
        // A known identity returns the earlier instance. A still-reserved identity means the
        // object is being read inside its own construction, which cannot be resolved.
        if (presence$$0.containsKey(identity$$0)) {
            if (presence$$0.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HalfInning) presence$$0.get(identity$$0);
        }
        // Reserves a slot before reading any fields, so a nested read of the same object is
        // detected as a loop.
        int identity$$1 = presence$$0.reserve();
        String enumValue$$0 = parcel$$1.readString();
        half$$0 = enumValue$$0 == null ? null : (InningHalf) Enum.valueOf(InningHalf.class, enumValue$$0);
        Integer inning$$1;
        // Reads the flag written by write(): -1 means a null inning, and any other value is
        // followed by an int holding the inning.
        if (parcel$$1.readInt() < 0) {
            inning$$1 = null;
        } else {
            inning$$1 = parcel$$1.readInt();
        }
        HalfInning halfInning$$1 = new HalfInning(
                half$$0,
                inning$$1
        );
        // Registers the new object under both the reserved key and the identity read from the
        // parcel, so later references to either resolve to it.
        presence$$0.put(identity$$1, halfInning$$1);
        presence$$0.put(identity$$0, halfInning$$1);
        return halfInning$$1;
    }

    public static void write(HalfInning halfInning$$2, Parcel parcel$$2, int flags$$0, IdentityCollection presence$$1) {
        int identity$$2 = presence$$1.getKey(halfInning$$2);
        if (identity$$2 != -1) {
            parcel$$2.writeInt(identity$$2);
        } else {
            parcel$$2.writeInt(presence$$1.put(halfInning$$2));
            InningHalf half$$1 = halfInning$$2.half;
            parcel$$2.writeString((half$$1 == null ? null : half$$1.name()));
            if (halfInning$$2.inning == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(1);
                parcel$$2.writeInt(halfInning$$2.inning);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags$$1) {
        write(halfInning$$0, parcel$$3, flags$$1, new IdentityCollection());
    }

    @Override
    public HalfInning getParcel() {
        return halfInning$$0;
    }

    public static final Creator<HalfInning$$Parcelable> CREATOR = new Creator<HalfInning$$Parcelable>() {
        @Override
        public HalfInning$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new HalfInning$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public HalfInning$$Parcelable[] newArray(int size) {
            return new HalfInning$$Parcelable[size];
        }
    };
}
