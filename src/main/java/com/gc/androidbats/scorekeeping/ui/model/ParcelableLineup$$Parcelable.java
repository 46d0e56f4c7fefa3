/*
 * Wraps a ParcelableLineup so Android can pass it in a Parcel through the Parceler runtime.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the static write
 * and read. Those two must walk the same fixed order: identity key, teamId, batters, positions,
 * dhPairs, dpId, flexId. The identity key lets an instance already handled in the same pass travel
 * as a bare reference, and read checks that key before building anything.
 */
package com.gc.androidbats.scorekeeping.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.gc.sabertooth.baseball.models.enums.Position;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.MapsUtil;

/**
* Generated code.  Do not modify. 
*/
public class ParcelableLineup$$Parcelable
  implements Parcelable, ParcelWrapper<ParcelableLineup>
{

  private ParcelableLineup parcelableLineup$$0;

  public ParcelableLineup$$Parcelable(ParcelableLineup parcelableLineup$$2)
  {
    parcelableLineup$$0 = parcelableLineup$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(parcelableLineup$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ParcelableLineup parcelableLineup$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0)
  {
    // getKey gives -1 for an object not yet in this collection, so any other value means it was
    // already written earlier in this pass.
    int identity$$0 = identityCollection$$0.getKey(parcelableLineup$$1);
    if (identity$$0 != -1) {
      // Write out reference ID to already serialized instance
      parcel$$1.writeInt(identity$$0);
      return;
    }
    // Registering before the fields are written gives this instance the key that read later uses
    // to store and find the rebuilt object.
    identity$$0 = identityCollection$$0.put(parcelableLineup$$1);
    parcel$$1.writeInt(identity$$0);
    parcel$$1.writeString(parcelableLineup$$1.teamId);
    // Each collection starts with an int: -1 marks null, otherwise the element count follows. An
    // empty list writes just 0 and reads back as an empty ArrayList, not null. For batters ["a",
    // "b"] the parcel holds 2, "a", "b".
    if (parcelableLineup$$1.batters == null) {
      // Write out null flag to buffer
      parcel$$1.writeInt(-1);
    } else {
      // Write out size of the list to buffer
      parcel$$1.writeInt(parcelableLineup$$1.batters.size());
      for (String string$$0 : parcelableLineup$$1.batters) {
        parcel$$1.writeString(string$$0);
      }
    }
    if (parcelableLineup$$1.positions == null) {
      // Write out null flag to buffer
      parcel$$1.writeInt(-1);
    } else {
      // Write out size of the map to buffer
      parcel$$1.writeInt(parcelableLineup$$1.positions.size());
      for (Map.Entry<Position, String> entry$$0 : parcelableLineup$$1.positions.entrySet()) {
        Position position$$1;
        // Map keys go out as enum constant names, or a null string for a null key, and each value
        // string follows its key.
        parcel$$1.writeString(((position$$1 = entry$$0 .getKey()) == null) ? null : position$$1.name());
        parcel$$1.writeString(entry$$0 .getValue());
      }
    }
    if (parcelableLineup$$1.dhPairs == null) {
      // Write out null flag to buffer
      parcel$$1.writeInt(-1);
    } else {
      // Write out size of the map to buffer
      parcel$$1.writeInt(parcelableLineup$$1.dhPairs.size());
      for (Map.Entry<String, String> entry$$1 : parcelableLineup$$1.dhPairs.entrySet()) {
        parcel$$1.writeString(entry$$1 .getKey());
        parcel$$1.writeString(entry$$1 .getValue());
      }
    }
    parcel$$1.writeString(parcelableLineup$$1.dpId);
    parcel$$1.writeString(parcelableLineup$$1.flexId);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public ParcelableLineup getParcel()
  {
    return parcelableLineup$$0;
  }

  public final static Creator<ParcelableLineup$$Parcelable> CREATOR = new Creator<ParcelableLineup$$Parcelable>() {


    @Override
    public ParcelableLineup$$Parcelable createFromParcel(Parcel parcel$$3)
    {
      ParcelableLineup$$Parcelable parcelableLineup$$Parcelable = new ParcelableLineup$$Parcelable(read(parcel$$3, new IdentityCollection()));
      return parcelableLineup$$Parcelable;
    }

    @Override
    public ParcelableLineup$$Parcelable[] newArray(int size)
    {
      return new ParcelableLineup$$Parcelable[size];
    }

  }
  ;

  /**
   * Rebuilds a lineup by reading values in the order write produced them. A key already in the
   * collection returns the stored instance. A key that is only reserved means that object is still
   * being built, so the method throws instead of looping.
   */
  public static ParcelableLineup read(Parcel parcel$$4, IdentityCollection identityCollection$$1)
  {
    int identity$$1 = parcel$$4 .readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((ParcelableLineup) identityCollection$$1.get(identity$$1));
    }
    // The reservation marks this lineup as in progress until construction finishes, which is what
    // lets the check above catch a self-reference.
    int reservation$$0 = identityCollection$$1.reserve();
    String string$$1 = parcel$$4 .readString();
    List<String> list$$0;
    int count$$0 = parcel$$4 .readInt();
    // A negative count is the null flag written by write; zero yields an empty list.
    if (count$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<String>(count$$0);
      for (int i$$0 = 0; (i$$0 <count$$0); i$$0 ++) {
        list$$0 .add(parcel$$4 .readString());
      }
    }
    HashMap<Position, String> hashMap$$0;
    int count$$1 = parcel$$4 .readInt();
    if (count$$1 < 0) {
      hashMap$$0 = null;
    } else {
      // Every map comes back as a HashMap sized for count entries, whatever Map type was written,
      // so iteration order is not kept.
      hashMap$$0 = new HashMap<Position, String>(MapsUtil.initialHashMapCapacity(count$$1));
      for (int i$$1 = 0; (i$$1 <count$$1); i$$1 ++) {
        String string$$2 = parcel$$4 .readString();
        // Enum.valueOf throws IllegalArgumentException if the written name is not a Position
        // constant.
        hashMap$$0 .put(((string$$2 == null) ? null : Enum.valueOf(Position.class, string$$2)), parcel$$4 .readString());
      }
    }
    HashMap<String, String> hashMap$$1;
    int count$$2 = parcel$$4 .readInt();
    if (count$$2 < 0) {
      hashMap$$1 = null;
    } else {
      hashMap$$1 = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(count$$2));
      for (int i$$2 = 0; (i$$2 <count$$2); i$$2 ++) {
        // Java evaluates arguments left to right, so the key is read before its value, matching
        // write.
        hashMap$$1 .put(parcel$$4 .readString(), parcel$$4 .readString());
      }
    }
    // The two trailing readString calls also run left to right, so dpId is read before flexId,
    // matching the end of write.
    ParcelableLineup parcelableLineup$$3 = new ParcelableLineup(string$$1, list$$0, hashMap$$0, hashMap$$1, parcel$$4 .readString(), parcel$$4 .readString());
    // Storing under both the reservation and the parcel's key clears the in-progress mark and lets
    // later references to this key resolve to this object.
    identityCollection$$1.put(reservation$$0, parcelableLineup$$3);
    identityCollection$$1.put(identity$$1, parcelableLineup$$3);
    return parcelableLineup$$3;
  }

}
