/*
 * Carries a RunnerOutActionContext through an Android Parcel using Parceler's IdentityCollection.
 * write emits an identity key and, for an object not yet recorded, follows it with six booleans as
 * 1/0 ints. read returns the cached instance for a known key, or reads the six ints in the same
 * order and passes them to the constructor by position. The field order in write, read and the
 * constructor must match.
 */
package com.gc.sabertooth.baseball.models.state;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RunnerOutActionContext$$Parcelable implements Parcelable, ParcelWrapper<com.gc.sabertooth.baseball.models.state.RunnerOutActionContext> {
    private com.gc.sabertooth.baseball.models.state.RunnerOutActionContext runnerOutActionContext;

    public RunnerOutActionContext$$Parcelable(com.gc.sabertooth.baseball.models.state.RunnerOutActionContext runnerOutActionContext) {
        this.runnerOutActionContext = runnerOutActionContext;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh collection for each call, so repeats are detected only within this write.
        write(runnerOutActionContext, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gc.sabertooth.baseball.models.state.RunnerOutActionContext runnerOutActionContext, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(runnerOutActionContext);
        // -1 means unseen; an object already seen is written as its key alone, with no fields.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Example: a context with only pickedOff set writes its new key, then 0, 0, 0, 1, 0,
            // 0.
            parcel.writeInt(identity = identityMap.put(runnerOutActionContext));
            parcel.writeInt(runnerOutActionContext.caughtStealing ? 1 : 0);
            parcel.writeInt(runnerOutActionContext.caughtTaggingUp ? 1 : 0);
            parcel.writeInt(runnerOutActionContext.didNotTag ? 1 : 0);
            parcel.writeInt(runnerOutActionContext.pickedOff ? 1 : 0);
            parcel.writeInt(runnerOutActionContext.doubledOff ? 1 : 0);
            parcel.writeInt(runnerOutActionContext.outOnLastPlay ? 1 : 0);
        }
    }

    @Override
    public com.gc.sabertooth.baseball.models.state.RunnerOutActionContext getParcel() {
        return runnerOutActionContext;
    }

    public static final Parcelable.Creator<RunnerOutActionContext$$Parcelable> CREATOR = new Parcelable.Creator<RunnerOutActionContext$$Parcelable>() {
        @Override
        public RunnerOutActionContext$$Parcelable createFromParcel(Parcel parcel) {
            // Starts with an empty collection, matching the one that writeToParcel uses.
            return new RunnerOutActionContext$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RunnerOutActionContext$$Parcelable[] newArray(int size) {
            return new RunnerOutActionContext$$Parcelable[size];
        }
    };

    public static com.gc.sabertooth.baseball.models.state.RunnerOutActionContext read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key means the object is still under construction, so returning it would
            // hand back an unbuilt object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.gc.sabertooth.baseball.models.state.RunnerOutActionContext) identityMap.get(identity);
        } else {
            // Reserving before reading the fields lets a loop back to this key be detected.
            int reservation = identityMap.reserve();
            // Only the value 1 reads as true.
            boolean caughtStealing = parcel.readInt() == 1;
            boolean caughtTaggingUp = parcel.readInt() == 1;
            boolean didNotTag = parcel.readInt() == 1;
            boolean pickedOff = parcel.readInt() == 1;
            boolean doubledOff = parcel.readInt() == 1;
            boolean outOnLastPlay = parcel.readInt() == 1;
            com.gc.sabertooth.baseball.models.state.RunnerOutActionContext runnerOutActionContext = new com.gc.sabertooth.baseball.models.state.RunnerOutActionContext(caughtStealing, caughtTaggingUp, didNotTag, pickedOff, doubledOff, outOnLastPlay);
            // Registering under the written key lets repeats of that key in this parcel return
            // this instance.
            identityMap.put(reservation, runnerOutActionContext);
            identityMap.put(identity, runnerOutActionContext);
            return runnerOutActionContext;
        }
    }
}
