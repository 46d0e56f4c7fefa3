/*
 * Carries an ItemSelectItem through an Android Parcel by writing its display name, value and
 * enabled flag in a fixed order and reading them back in that same order. write and read share an
 * IdentityCollection that gives each instance an integer id. An instance already written is
 * emitted as its id alone, and read returns the cached object for a repeated id. CREATOR and
 * writeToParcel each start a new collection, so ids mean something only within one parcel.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ItemSelectItem$$Parcelable
    implements Parcelable, ParcelWrapper<ItemSelectItem>
{

    private ItemSelectItem itemSelectItem$$0;
    public final static android.os.Parcelable.Creator<ItemSelectItem$$Parcelable> CREATOR = new Creator<ItemSelectItem$$Parcelable>() {


        public ItemSelectItem$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new ItemSelectItem$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public ItemSelectItem$$Parcelable[] newArray(int size) {
            return new ItemSelectItem$$Parcelable[size] ;
        }

    }
    ;

    public ItemSelectItem$$Parcelable(ItemSelectItem itemSelectItem$$2) {
        itemSelectItem$$0 = itemSelectItem$$2;
    }

    public int describeContents() {
        return  0;
    }

    public ItemSelectItem getParcel() {
        return itemSelectItem$$0;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(itemSelectItem$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static ItemSelectItem read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        ItemSelectItem itemSelectItem$$1;
        // Every record starts with the id that write emitted; an id already in the collection
        // means this object was rebuilt earlier in the same parcel.
        int int$$0 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(int$$0)) {
            // An id that is only reserved belongs to an object still under construction, so a
            // reference back to it is a loop and reading stops.
            if (identityMap$$1 .isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ItemSelectItem) identityMap$$1 .get(int$$0));
        }
        // Reserve a slot before reading fields so nested reads see this object as in progress.
        int reservation$$0 = identityMap$$1 .reserve();
        // Reads must follow write order exactly: display name, value, enabled.
        String string$$0 = parcel$$3 .readString();
        String string$$1 = parcel$$3 .readString();
        // enabled travels as an int, where 1 reads as true and any other value as false.
        boolean boolean$$0 = parcel$$3 .readInt() == 1 ? true : false;
        itemSelectItem$$1 = new ItemSelectItem(string$$0, string$$1, boolean$$0);
        // Store the object under both the reservation and the parcel id so later references by
        // that id resolve to it.
        identityMap$$1 .put(reservation$$0, itemSelectItem$$1);
        identityMap$$1 .put(int$$0, itemSelectItem$$1);
        return itemSelectItem$$1;
    }

    public static void write(ItemSelectItem itemSelectItem$$3, Parcel parcel$$4, int flags, IdentityCollection identityMap$$3) {
        // getKey gives -1 for an instance not yet in this collection; a known instance is written
        // as its id with no body.
        int int$$1 = identityMap$$3 .getKey(itemSelectItem$$3);
        if (int$$1 != -1) {
            parcel$$4 .writeInt(int$$1);
        } else {
            // put assigns a fresh id, which read later uses as its lookup key.
            int$$1 = identityMap$$3 .put(itemSelectItem$$3);
            parcel$$4 .writeInt(int$$1);
            parcel$$4 .writeString(itemSelectItem$$3 .displayName);
            parcel$$4 .writeString(itemSelectItem$$3 .value);
            parcel$$4 .writeInt(itemSelectItem$$3 .enabled ? 1 : 0);
        }
    }

}
