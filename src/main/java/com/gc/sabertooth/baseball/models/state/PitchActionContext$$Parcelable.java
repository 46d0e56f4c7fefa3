/*
 * Moves a PitchActionContext through an Android Parcel using Parceler's IdentityCollection. write
 * puts an identity key first. An object already in the collection is written as that key alone;
 * any other object gets a new key, followed by thirteen booleans as 1/0 ints and then the illegal
 * pitch's enum name or null. read takes the key and either returns the instance already built for
 * it, or reads the fields in the same order and passes them to the constructor by position. Write,
 * read and the constructor must keep one field order, or values shift into the wrong flags.
 */
package com.gc.sabertooth.baseball.models.state;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PitchActionContext$$Parcelable implements Parcelable, ParcelWrapper<com.gc.sabertooth.baseball.models.state.PitchActionContext> {
    private com.gc.sabertooth.baseball.models.state.PitchActionContext pitchActionContext;

    public PitchActionContext$$Parcelable(com.gc.sabertooth.baseball.models.state.PitchActionContext pitchActionContext) {
        this.pitchActionContext = pitchActionContext;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh collection for each top-level write means shared identities are tracked only
        // within this one call.
        write(pitchActionContext, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gc.sabertooth.baseball.models.state.PitchActionContext pitchActionContext, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet recorded.
        int identity = identityMap.getKey(pitchActionContext);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key is written before the fields so that read can register the instance
            // under the same key.
            parcel.writeInt(identity = identityMap.put(pitchActionContext));
            // Example: a context with only balk set and illegalPitch BALK_ONE writes its key, ten
            // 0s, a 1, two 0s, and then "BALK_ONE".
            parcel.writeInt(pitchActionContext.fieldersChoice ? 1 : 0);
            parcel.writeInt(pitchActionContext.droppedThirdStrike ? 1 : 0);
            parcel.writeInt(pitchActionContext.doublePlay ? 1 : 0);
            parcel.writeInt(pitchActionContext.fieldersChoiceDoublePlay ? 1 : 0);
            parcel.writeInt(pitchActionContext.triplePlay ? 1 : 0);
            parcel.writeInt(pitchActionContext.fieldersChoiceTriplePlay ? 1 : 0);
            parcel.writeInt(pitchActionContext.infieldFly ? 1 : 0);
            parcel.writeInt(pitchActionContext.sacrificeFly ? 1 : 0);
            parcel.writeInt(pitchActionContext.sacrificeBunt ? 1 : 0);
            parcel.writeInt(pitchActionContext.foulTip ? 1 : 0);
            parcel.writeInt(pitchActionContext.balk ? 1 : 0);
            parcel.writeInt(pitchActionContext.placeBatter ? 1 : 0);
            parcel.writeInt(pitchActionContext.foulBuntBatterOut ? 1 : 0);
            com.gc.sabertooth.baseball.models.state.IllegalPitchState illegalPitchState = pitchActionContext.illegalPitch;
            // A null state is written as a null string, which read turns back into null.
            parcel.writeString(illegalPitchState == null ? null : illegalPitchState.name());
        }
    }

    @Override
    public com.gc.sabertooth.baseball.models.state.PitchActionContext getParcel() {
        return pitchActionContext;
    }

    public static final Parcelable.Creator<PitchActionContext$$Parcelable> CREATOR = new Parcelable.Creator<PitchActionContext$$Parcelable>() {
        @Override
        public PitchActionContext$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts with an empty collection, matching the fresh one that
            // writeToParcel uses.
            return new PitchActionContext$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PitchActionContext$$Parcelable[] newArray(int size) {
            return new PitchActionContext$$Parcelable[size];
        }
    };

    public static com.gc.sabertooth.baseball.models.state.PitchActionContext read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key means the same object was already read earlier in this parcel.
        if (identityMap.containsKey(identity)) {
            // A reserved key means that object is still being built, so returning it would close a
            // loop.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.gc.sabertooth.baseball.models.state.PitchActionContext) identityMap.get(identity);
        } else {
            // The reservation marks this instance as in progress until all its fields are read.
            int reservation = identityMap.reserve();
            // Any int other than 1 reads as false.
            boolean fieldersChoice = parcel.readInt() == 1;
            boolean droppedThirdStrike = parcel.readInt() == 1;
            boolean doublePlay = parcel.readInt() == 1;
            boolean fieldersChoiceDoublePlay = parcel.readInt() == 1;
            boolean triplePlay = parcel.readInt() == 1;
            boolean fieldersChoiceTriplePlay = parcel.readInt() == 1;
            boolean infieldFly = parcel.readInt() == 1;
            boolean sacrificeFly = parcel.readInt() == 1;
            boolean sacrificeBunt = parcel.readInt() == 1;
            boolean foulTip = parcel.readInt() == 1;
            boolean balk = parcel.readInt() == 1;
            boolean placeBatter = parcel.readInt() == 1;
            boolean foulBuntBatterOut = parcel.readInt() == 1;
            String illegalPitchName = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException if the stored name matches no
            // IllegalPitchState constant.
            com.gc.sabertooth.baseball.models.state.IllegalPitchState illegalPitchState = illegalPitchName == null ? null : (com.gc.sabertooth.baseball.models.state.IllegalPitchState) Enum.valueOf(com.gc.sabertooth.baseball.models.state.IllegalPitchState.class, illegalPitchName);
            com.gc.sabertooth.baseball.models.state.PitchActionContext pitchActionContext = new com.gc.sabertooth.baseball.models.state.PitchActionContext(fieldersChoice, droppedThirdStrike, doublePlay, fieldersChoiceDoublePlay, triplePlay, fieldersChoiceTriplePlay, infieldFly, sacrificeFly, sacrificeBunt, foulTip, balk, placeBatter, foulBuntBatterOut, illegalPitchState);
            // Filling the reservation and the written key lets a later repeat of that key return
            // this instance instead of reading it again.
            identityMap.put(reservation, pitchActionContext);
            identityMap.put(identity, pitchActionContext);
            return pitchActionContext;
        }
    }
}
