/*
 * Lets a PartnerLeagueLookup.League travel in an Android Parcel by writing and reading its
 * leagueId and name. writeLeague and readLeague each use one IdentityCollection per pass. A League
 * already seen in that pass is stored as just its integer identity and is read back as the same
 * instance. CREATOR rebuilds the wrapper through readLeague, and getParcel hands back the wrapped
 * League.
 */
package com.gc.androidbats.core.lookups;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PartnerLeagueLookup$League$$Parcelable implements android.os.Parcelable, ParcelWrapper<PartnerLeagueLookup.League> {
    private PartnerLeagueLookup.League league;

    @SuppressWarnings("unused")
    public static final android.os.Parcelable.Creator<PartnerLeagueLookup$League$$Parcelable> CREATOR = new android.os.Parcelable.Creator<PartnerLeagueLookup$League$$Parcelable>() {
        @SuppressWarnings("unchecked")
        @Override
        public PartnerLeagueLookup$League$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // A fresh identity map per parcel keeps identities from other parcels from resolving
            // here.
            return new PartnerLeagueLookup$League$$Parcelable(readLeague(parcel, new IdentityCollection()));
        }

        @Override
        public PartnerLeagueLookup$League$$Parcelable[] newArray(int size) {
            return new PartnerLeagueLookup$League$$Parcelable[size];
        }
    };

    public PartnerLeagueLookup$League$$Parcelable(PartnerLeagueLookup.League league) {
        this.league = league;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        writeLeague(league, parcel, flags, new IdentityCollection());
    }

    public static void writeLeague(PartnerLeagueLookup.League league, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for a league not yet written in this pass; otherwise only its identity
        // is written and the reader maps it back to the earlier instance.
        int identity = identityMap.getKey(league);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Write order is identity, leagueId, name, and readLeague must read in exactly that
            // order or the fields shift.
            parcel.writeInt(identityMap.put(league));
            parcel.writeString(league.leagueId);
            parcel.writeString(league.name);
        }
    }

    @SuppressWarnings("unchecked")
    public static PartnerLeagueLookup.League readLeague(android.os.Parcel parcel, IdentityCollection identityMap) {
        PartnerLeagueLookup.League league;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity means that object is still being built, so meeting it again is a
            // reference cycle that cannot be resolved.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            league = (PartnerLeagueLookup.League) identityMap.get(identity);
        } else {
            // The slot is reserved before the fields are read, then the new League is stored under
            // both the reserved key and the identity from the parcel.
            int key = identityMap.reserve();
            String leagueId = parcel.readString();
            String name = parcel.readString();
            PartnerLeagueLookup.League created = new PartnerLeagueLookup.League(leagueId, name);
            identityMap.put(key, created);
            identityMap.put(identity, created);
            league = created;
        }
        return league;
    }

    @Override
    public PartnerLeagueLookup.League getParcel() {
        return league;
    }
}
