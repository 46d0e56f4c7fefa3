/*
 * Wraps a RunnerSafeActionContext so it can pass through an Android Parcel, writing its fifteen
 * boolean flags as ints and rebuilding the object from them. write and read share an
 * IdentityCollection. The first time an instance is seen it gets a new id, written ahead of its
 * fields. Any later occurrence writes only that id, so an instance's fields are written once per
 * collection. read must consume the ints in exactly the order write produced them.
 */
package com.gc.sabertooth.baseball.models.state;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("all")
public class RunnerSafeActionContext$$Parcelable
    implements Parcelable, ParcelWrapper<RunnerSafeActionContext>
{

  private RunnerSafeActionContext runnerSafeActionContext;

  public RunnerSafeActionContext$$Parcelable(RunnerSafeActionContext runnerSafeActionContext$$2) {
    runnerSafeActionContext = runnerSafeActionContext$$2;
  }

@Override
  public void writeToParcel(Parcel output$$2, int flags$$1)
  {
    write(runnerSafeActionContext, output$$2, flags$$1, new IdentityCollection());
  }

  public static void write(RunnerSafeActionContext runnerSafeActionContext, Parcel parcel, int i, IdentityCollection identityCollection)
  {
    // getKey returns -1 for an instance not yet in the collection; any other value is the id it
    // was given by an earlier write.
    int en = identityCollection.getKey(runnerSafeActionContext);
    if (en != -1) {
        parcel.writeInt(en); // already written: refer to it by identity
    } else {
        // put assigns a fresh id, and that id is written first so read can tell a new object from
        // a back-reference.
        parcel.writeInt(identityCollection.put(runnerSafeActionContext));
        // Each flag becomes 1 or 0. This sequence must match both the read sequence and the
        // constructor's parameter order.
        parcel.writeInt(runnerSafeActionContext.attemptedPickoff ? 1 : 0);
        parcel.writeInt(runnerSafeActionContext.stoleBase ? 1 : 0);
        parcel.writeInt(runnerSafeActionContext.defensiveIndifference ? 1 : 0);
        parcel.writeInt(runnerSafeActionContext.onThrow ? 1 : 0);
        parcel.writeInt(runnerSafeActionContext.throwingError ? 1 : 0);
        parcel.writeInt(runnerSafeActionContext.onLastPlay ? 1 : 0);
        parcel.writeInt(runnerSafeActionContext.taggedUp ? 1 : 0);
        parcel.writeInt(runnerSafeActionContext.onSamePitch ? 1 : 0);
        parcel.writeInt(runnerSafeActionContext.wildPitch ? 1 : 0);
        parcel.writeInt(runnerSafeActionContext.passedBall ? 1 : 0);
        parcel.writeInt(runnerSafeActionContext.onSameError ? 1 : 0);
        parcel.writeInt(runnerSafeActionContext.onDifferentError ? 1 : 0);
        parcel.writeInt(runnerSafeActionContext.fieldingError ? 1 : 0);
        parcel.writeInt(runnerSafeActionContext.didNotAdvance ? 1 : 0);
        parcel.writeInt(runnerSafeActionContext.fieldersChoice ? 1 : 0);
    }
  }

  public int describeContents() {
    return 0;
  }

  public RunnerSafeActionContext getParcel() {
    return runnerSafeActionContext;
  }

  public static final Parcelable.Creator<RunnerSafeActionContext$$Parcelable> CREATOR = new Parcelable.Creator<RunnerSafeActionContext$$Parcelable>() {
    @Override public RunnerSafeActionContext$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel starts a fresh IdentityCollection, so ids are resolved only
      // against objects read from this parcel.
      return new RunnerSafeActionContext$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override public RunnerSafeActionContext$$Parcelable[] newArray(int size) {
      return new RunnerSafeActionContext$$Parcelable[size];
    }
  };

  public static RunnerSafeActionContext read(Parcel parcel, IdentityCollection identityCollection)
  {
    int object = parcel.readInt();
    RunnerSafeActionContext runnerSafeActionContext;
    // A known id means this instance was already read earlier in the parcel, so it is reused and
    // no fields are read.
    if (identityCollection.containsKey(object)) {
        // A reserved id belongs to an object whose fields are still being read, so a reference
        // back to it cannot be resolved.
        if (identityCollection.isReserved(object)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        runnerSafeActionContext = (RunnerSafeActionContext) identityCollection.get(object);
    } else {
        // A slot is reserved before the fields are read, so a nested reference to this object
        // during construction is detected as a loop.
        int id0 = identityCollection.reserve();
        // Any int other than 1 reads as false. Values arrive in write's order: boolean0 is
        // attemptedPickoff through boolean14, which is fieldersChoice.
        boolean boolean0 = parcel.readInt() == 1;
        boolean boolean1 = parcel.readInt() == 1;
        boolean boolean2 = parcel.readInt() == 1;
        boolean boolean3 = parcel.readInt() == 1;
        boolean boolean4 = parcel.readInt() == 1;
        boolean boolean5 = parcel.readInt() == 1;
        boolean boolean6 = parcel.readInt() == 1;
        boolean boolean7 = parcel.readInt() == 1;
        boolean boolean8 = parcel.readInt() == 1;
        boolean boolean9 = parcel.readInt() == 1;
        boolean boolean10 = parcel.readInt() == 1;
        boolean boolean11 = parcel.readInt() == 1;
        boolean boolean12 = parcel.readInt() == 1;
        boolean boolean13 = parcel.readInt() == 1;
        boolean boolean14 = parcel.readInt() == 1;
        runnerSafeActionContext = new RunnerSafeActionContext(boolean0, boolean1, boolean2, boolean3, boolean4, boolean5, boolean6, boolean7, boolean8, boolean9, boolean10, boolean11, boolean12, boolean13, boolean14);
        // The object is stored under both the reserved slot and the id read from the parcel, so
        // later back-references to that id resolve to this instance.
        identityCollection.put(id0, runnerSafeActionContext);
        identityCollection.put(object, runnerSafeActionContext);
    }
    return runnerSafeActionContext;
  }

}
