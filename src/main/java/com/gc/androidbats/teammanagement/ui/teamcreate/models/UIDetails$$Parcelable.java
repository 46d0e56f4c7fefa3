/*
 * Carries a UIDetails through an Android Parcel by writing its ten fields in a fixed order and
 * reading them back in that order into the all-fields constructor. Nullable boxed values are
 * preceded by a marker int, and enums travel as their name() or as a null string. The partner
 * league is handed to its own wrapper, with the same IdentityCollection passed along. The
 * collection maps instances to ids: write emits a bare id for an instance already seen, and read
 * returns the cached object for a repeated id.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.gc.androidbats.core.lookups.PartnerLeagueLookup;
import com.gc.androidbats.core.lookups.PartnerLeagueLookup$League$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UIDetails$$Parcelable
    implements Parcelable, ParcelWrapper<UIDetails>
{

    private UIDetails uIDetails$$0;
    public final static android.os.Parcelable.Creator<UIDetails$$Parcelable> CREATOR = new Creator<UIDetails$$Parcelable>() {


        public UIDetails$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new UIDetails$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public UIDetails$$Parcelable[] newArray(int size) {
            return new UIDetails$$Parcelable[size] ;
        }

    }
    ;

    public UIDetails$$Parcelable(UIDetails uIDetails$$2) {
        uIDetails$$0 = uIDetails$$2;
    }

    public int describeContents() {
        return  0;
    }

    public UIDetails getParcel() {
        return uIDetails$$0;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(uIDetails$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static UIDetails read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        UIDetails uIDetails$$1;
        // The first int is the instance id; an id already in the collection means this object
        // appeared earlier in the same parcel.
        int int$$0 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(int$$0)) {
            // An id that is only reserved belongs to an object still being built, so a
            // back-reference to it is a loop and reading stops.
            if (identityMap$$1 .isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((UIDetails) identityMap$$1 .get(int$$0));
        }
        // Reserve before reading fields so nested reads, such as the partner league, see this
        // object as in progress.
        int reservation$$0 = identityMap$$1 .reserve();
        String string$$0 = parcel$$3 .readString();
        Integer integer$$0;
        // A negative marker means null and no value follows; write emits -1 for null, otherwise 1
        // and then the int. For example, seasonYearIndex 3 is written as 1, 3.
        if (parcel$$3 .readInt() < 0) {
            integer$$0 = null;
        } else {
            integer$$0 = parcel$$3 .readInt();
        }
        String string$$1 = parcel$$3 .readString();
        String string$$2 = parcel$$3 .readString();
        Level level$$0;
        String string$$3 = parcel$$3 .readString();
        if (string$$3 == null) {
            level$$0 = null;
        } else {
            // Enum.valueOf throws IllegalArgumentException for a name that matches no constant, so
            // renaming a Level constant breaks any parcel that still holds the old name.
            level$$0 = Enum.valueOf(Level.class, string$$3);
        }
        Boolean boolean$$0;
        if (parcel$$3 .readInt() < 0) {
            boolean$$0 = null;
        } else {
            // Uses the same marker scheme as seasonYearIndex, with a payload of 1 for true and 0
            // for false.
            boolean$$0 = parcel$$3 .readInt() == 1 ? true : false;
        }
        Association association$$0;
        String string$$4 = parcel$$3 .readString();
        if (string$$4 == null) {
            association$$0 = null;
        } else {
            association$$0 = Enum.valueOf(Association.class, string$$4);
        }
        String string$$5 = parcel$$3 .readString();
        // The league is read at exactly this position and shares identityMap$$1, so its ids are
        // drawn from the same numbering as this object's.
        PartnerLeagueLookup.League league$$0 = PartnerLeagueLookup$League$$Parcelable.readLeague(parcel$$3, identityMap$$1);
        String string$$6 = parcel$$3 .readString();
        // Arguments follow the constructor's parameter order, which matches the write order field
        // for field; moving one field on either side shifts every later read.
        uIDetails$$1 = new UIDetails(string$$0, integer$$0, string$$1, string$$2, level$$0, boolean$$0, association$$0, string$$5, league$$0, string$$6);
        // Fill both the reservation and the parcel id so later references resolve to this object.
        identityMap$$1 .put(reservation$$0, uIDetails$$1);
        identityMap$$1 .put(int$$0, uIDetails$$1);
        return uIDetails$$1;
    }

    public static void write(UIDetails uIDetails$$3, Parcel parcel$$4, int flags, IdentityCollection identityMap$$3) {
        // -1 means not yet seen, so a fresh id and the full body are written; otherwise only the
        // id is written.
        int int$$1 = identityMap$$3 .getKey(uIDetails$$3);
        if (int$$1 != -1) {
            parcel$$4 .writeInt(int$$1);
        } else {
            int$$1 = identityMap$$3 .put(uIDetails$$3);
            parcel$$4 .writeInt(int$$1);
            parcel$$4 .writeString(uIDetails$$3 .mascot);
            if (uIDetails$$3 .seasonYearIndex == null) {
                parcel$$4 .writeInt(-1);
            } else {
                parcel$$4 .writeInt(1);
                parcel$$4 .writeInt(uIDetails$$3 .seasonYearIndex.intValue());
            }
            parcel$$4 .writeString(uIDetails$$3 .nationalOrganization);
            parcel$$4 .writeString(uIDetails$$3 .franchise);
            Level level$$1 = uIDetails$$3 .level;
            String result$$0 = null;
            // Enums are written by name(), not toString(), so Level's display labels never enter
            // the parcel.
            result$$0 = ((level$$1 == null)?null:level$$1 .name());
            parcel$$4 .writeString(result$$0);
            if (uIDetails$$3 .syncWithMaxPreps == null) {
                parcel$$4 .writeInt(-1);
            } else {
                parcel$$4 .writeInt(1);
                parcel$$4 .writeInt(((uIDetails$$3 .syncWithMaxPreps)?1 : 0));
            }
            Association association$$1 = uIDetails$$3 .association;
            String result$$1 = null;
            result$$1 = ((association$$1 == null)?null:association$$1 .name());
            parcel$$4 .writeString(result$$1);
            parcel$$4 .writeString(uIDetails$$3 .league);
            // The league sits between league and division here; read must consume it at the same
            // position.
            PartnerLeagueLookup$League$$Parcelable.writeLeague(uIDetails$$3 .partnerLeague, parcel$$4, flags, identityMap$$3);
            parcel$$4 .writeString(uIDetails$$3 .division);
        }
    }

}
