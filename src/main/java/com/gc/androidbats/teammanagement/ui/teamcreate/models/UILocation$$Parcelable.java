/*
 * Carries a UILocation through an Android Parcel as seven strings, written as country, postal
 * code, state, state abbreviation, city, school and maxPrepsId, and read back in that same order.
 * An IdentityCollection shared by write and read gives each instance an integer id. A repeated
 * instance is written as its id alone, and read returns the object already built for it. CREATOR
 * and writeToParcel each start a new collection, so ids mean something only within one parcel.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UILocation$$Parcelable
    implements Parcelable, ParcelWrapper<UILocation>
{

    private UILocation uILocation$$0;
    public final static android.os.Parcelable.Creator<UILocation$$Parcelable> CREATOR = new Creator<UILocation$$Parcelable>() {


        public UILocation$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new UILocation$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public UILocation$$Parcelable[] newArray(int size) {
            return new UILocation$$Parcelable[size] ;
        }

    }
    ;

    public UILocation$$Parcelable(UILocation uILocation$$2) {
        uILocation$$0 = uILocation$$2;
    }

    public int describeContents() {
        return  0;
    }

    public UILocation getParcel() {
        return uILocation$$0;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(uILocation$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static UILocation read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        UILocation uILocation$$1;
        // An id seen before in this parcel resolves to the cached instance instead of reading
        // fields.
        int int$$0 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(int$$0)) {
            // A reserved id with no object yet marks construction still in progress, and a
            // reference to it is treated as a loop.
            if (identityMap$$1 .isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((UILocation) identityMap$$1 .get(int$$0));
        }
        // Reserve before reading fields so nested reads see this object as in progress.
        int reservation$$0 = identityMap$$1 .reserve();
        // The seven reads follow write order, which is also the constructor's parameter order, so
        // string$$3 is stateAbbreviation and string$$4 is city.
        String string$$0 = parcel$$3 .readString();
        String string$$1 = parcel$$3 .readString();
        String string$$2 = parcel$$3 .readString();
        String string$$3 = parcel$$3 .readString();
        String string$$4 = parcel$$3 .readString();
        String string$$5 = parcel$$3 .readString();
        String string$$6 = parcel$$3 .readString();
        // Null strings survive the round trip because Parcel.writeString and readString carry
        // null.
        uILocation$$1 = new UILocation(string$$0, string$$1, string$$2, string$$3, string$$4, string$$5, string$$6);
        // Register the object under both the reservation and the parcel id so later
        // back-references find it.
        identityMap$$1 .put(reservation$$0, uILocation$$1);
        identityMap$$1 .put(int$$0, uILocation$$1);
        return uILocation$$1;
    }

    public static void write(UILocation uILocation$$3, Parcel parcel$$4, int flags, IdentityCollection identityMap$$3) {
        // -1 means unseen: put assigns an id and the full body follows; otherwise only the id is
        // written.
        int int$$1 = identityMap$$3 .getKey(uILocation$$3);
        if (int$$1 != -1) {
            parcel$$4 .writeInt(int$$1);
        } else {
            int$$1 = identityMap$$3 .put(uILocation$$3);
            parcel$$4 .writeInt(int$$1);
            parcel$$4 .writeString(uILocation$$3 .country);
            parcel$$4 .writeString(uILocation$$3 .postalCode);
            // Strings carry no names, so this order must stay in step with the reads above.
            parcel$$4 .writeString(uILocation$$3 .state);
            parcel$$4 .writeString(uILocation$$3 .stateAbbreviation);
            parcel$$4 .writeString(uILocation$$3 .city);
            parcel$$4 .writeString(uILocation$$3 .school);
            parcel$$4 .writeString(uILocation$$3 .maxPrepsId);
        }
    }

}
