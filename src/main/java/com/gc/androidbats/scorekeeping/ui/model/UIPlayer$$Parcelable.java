/*
 * Wraps a UIPlayer so it can travel in an Android Parcel through the Parceler runtime. The static
 * write and read walk the same fixed sequence. It runs: identity key; id, teamId, number, first
 * and last name; enum names for status, position and DP/flex state; isFieldingOnly as an int; both
 * hands as enum names; previousId; then selected as an int. A change to the order on one side must
 * be made on the other.
 */
package com.gc.androidbats.scorekeeping.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.Player.Hand;
import com.gc.androidbats.repository.models.basic.Player.Status;
import com.gc.sabertooth.baseball.models.enums.Position;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
* Generated code.  Do not modify. 
*/
public class UIPlayer$$Parcelable
  implements Parcelable, ParcelWrapper<UIPlayer>
{

  private UIPlayer uIPlayer$$0;

  public UIPlayer$$Parcelable(UIPlayer uIPlayer$$2)
  {
    uIPlayer$$0 = uIPlayer$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(uIPlayer$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(UIPlayer uIPlayer$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0)
  {
    // -1 means this player has not been written in the current pass; any other key is written
    // alone as a back-reference.
    int identity$$0 = identityCollection$$0.getKey(uIPlayer$$1);
    if (identity$$0 != -1) {
      // Write out reference ID to already serialized instance
      parcel$$1.writeInt(identity$$0);
      return;
    }
    identity$$0 = identityCollection$$0.put(uIPlayer$$1);
    parcel$$1.writeInt(identity$$0);
    parcel$$1.writeString(uIPlayer$$1.id);
    parcel$$1.writeString(uIPlayer$$1.teamId);
    parcel$$1.writeString(uIPlayer$$1.number);
    parcel$$1.writeString(uIPlayer$$1.firstName);
    parcel$$1.writeString(uIPlayer$$1.lastName);
    Player.Status status$$0;
    // Enums travel as their constant names, with a null string standing for a null value.
    parcel$$1.writeString(((status$$0 = uIPlayer$$1.status) == null) ? null : status$$0 .name());
    Position position$$0;
    parcel$$1.writeString(((position$$0 = uIPlayer$$1.position) == null) ? null : position$$0 .name());
    DpFlexState dpFlexState$$0;
    parcel$$1.writeString(((dpFlexState$$0 = uIPlayer$$1.dpFlexState) == null) ? null : dpFlexState$$0 .name());
    // Booleans are written as 1 or 0, and read treats only 1 as true.
    parcel$$1.writeInt(uIPlayer$$1.isFieldingOnly ? 1 : 0);
    Player.Hand hand$$0;
    parcel$$1.writeString(((hand$$0 = uIPlayer$$1.battingSide) == null) ? null : hand$$0 .name());
    Player.Hand hand$$1;
    parcel$$1.writeString(((hand$$1 = uIPlayer$$1.throwingHand) == null) ? null : hand$$1 .name());
    parcel$$1.writeString(uIPlayer$$1.previousId);
    parcel$$1.writeInt(uIPlayer$$1.selected ? 1 : 0);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public UIPlayer getParcel()
  {
    return uIPlayer$$0;
  }

  public final static Creator<UIPlayer$$Parcelable> CREATOR = new Creator<UIPlayer$$Parcelable>() {


    @Override
    public UIPlayer$$Parcelable createFromParcel(Parcel parcel$$3)
    {
      UIPlayer$$Parcelable uIPlayer$$Parcelable = new UIPlayer$$Parcelable(read(parcel$$3, new IdentityCollection()));
      return uIPlayer$$Parcelable;
    }

    @Override
    public UIPlayer$$Parcelable[] newArray(int size)
    {
      return new UIPlayer$$Parcelable[size];
    }

  }
  ;

  /**
   * Reads in write's order. A known key returns the stored player, and a reserved key throws
   * because that player is still under construction. Otherwise a slot is reserved before any field
   * is read.
   */
  public static UIPlayer read(Parcel parcel$$4, IdentityCollection identityCollection$$1)
  {
    Player.Status status$$1;

    Position position$$1;

    DpFlexState dpFlexState$$1;

    Player.Hand hand$$2;

    Player.Hand hand$$3;

    int identity$$1 = parcel$$4 .readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((UIPlayer) identityCollection$$1.get(identity$$1));
    }
    int reservation$$0 = identityCollection$$1.reserve();
    String string$$0 = parcel$$4 .readString();
    String string$$1 = parcel$$4 .readString();
    String string$$2 = parcel$$4 .readString();
    String string$$3 = parcel$$4 .readString();
    String string$$4 = parcel$$4 .readString();
    String string$$5 = parcel$$4 .readString();
    if (string$$5 == null) {
      status$$1 = null;
    } else {
      // Enum.valueOf throws IllegalArgumentException if the name does not match a constant of the
      // target enum.
      status$$1 = Enum.valueOf(Status.class, string$$5);
    }
    String string$$7 = parcel$$4 .readString();
    if (string$$7 == null) {
      position$$1 = null;
    } else {
      position$$1 = Enum.valueOf(Position.class, string$$7);
    }
    String string$$9 = parcel$$4 .readString();
    if (string$$9 == null) {
      dpFlexState$$1 = null;
    } else {
      dpFlexState$$1 = Enum.valueOf(DpFlexState.class, string$$9);
    }
    boolean boolean$$0 = (parcel$$4 .readInt() == 1);
    String string$$11 = parcel$$4 .readString();
    if (string$$11 == null) {
      hand$$2 = null;
    } else {
      hand$$2 = Enum.valueOf(Hand.class, string$$11);
    }
    String string$$13 = parcel$$4 .readString();
    if (string$$13 == null) {
      hand$$3 = null;
    } else {
      hand$$3 = Enum.valueOf(Hand.class, string$$13);
    }
    // The final readString argument supplies previousId, the last value the constructor takes.
    UIPlayer uIPlayer$$3 = new UIPlayer(string$$0, string$$1, string$$2, string$$3, string$$4, status$$1, position$$1, dpFlexState$$1, boolean$$0, hand$$2, hand$$3, parcel$$4 .readString());
    identityCollection$$1.put(reservation$$0, uIPlayer$$3);
    // selected is not a constructor parameter, so it is read after construction. It must stay
    // after previousId to match the parcel order.
    uIPlayer$$3.selected = (parcel$$4 .readInt() == 1);
    // Storing under the parcel's key lets later references with the same key return this player.
    identityCollection$$1.put(identity$$1, uIPlayer$$3);
    return uIPlayer$$3;
  }

}
