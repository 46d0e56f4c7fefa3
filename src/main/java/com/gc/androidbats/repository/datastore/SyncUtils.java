package com.gc.androidbats.repository.datastore;

import com.gc.androidbats.application.GameChangerApp;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmModel;

import java.util.Date;

/** Helpers for saving objects that can be synced with the server.
  *
  * Saving these objects involves maintaining state regarding when they were
  * last synced with the server.
  */
public class SyncUtils {

    /** Represents the next treatment to take on a synchronizable object. */
    enum SyncStatus {
        LOCAL, // This is a local operation. Apply it locally and record that it's been changed.
        SERVER_SYNCED, // This change has been saved on the server. Write it to the DB and record that it's been synced.
        UNWRITEABLE, // No writes allowed
    }

    /**
     * Picks the treatment for a model about to be saved, given the stored copy with the same id,
     * which may be null when none exists. LOCAL mode always wins; server modes never overwrite
     * newer local edits.
     */
    static <T extends SyncableModel> SyncStatus resolveSyncStatus(T localObject, T storedObject, SaveMode saveMode) {
        switch (saveMode) {
            case LOCAL:
                return SyncStatus.LOCAL;
            case SERVER_WRITE_ACK:
                // If we have a timestamp on the object which isn't the
                // timestamp that the object we just saved has, there's no
                // reason to write it.
                if (storedObject != null) {
                    Long storedTimestamp = storedObject.getChangeTimestamp();
                    Long savingTimestamp = localObject.getChangeTimestamp();
                    // A null stored timestamp means the stored copy is already synced, so the ack
                    // may be written. A stored timestamp different from the saved one means the
                    // user edited again after this save was sent.
                    if ((storedTimestamp != null) && !storedTimestamp.equals(savingTimestamp)) {
                        return SyncStatus.UNWRITEABLE;
                    }
                }
                return SyncStatus.SERVER_SYNCED;
            case SERVER_READ:
                // Server data is accepted unless the stored object has local
                // changes that are not yet synced.
                if ((storedObject == null) || (storedObject.getChangeTimestamp() == null)) {
                    return SyncStatus.SERVER_SYNCED;
                } else {
                    return SyncStatus.UNWRITEABLE;
                }
        }
        // Reached only for a null save mode or one not listed above, which fall back to refusing
        // the write.
        return SyncStatus.UNWRITEABLE;
    }

    /**
     * Stamps the sync fields on the model in place and returns whether the caller may write it.
     * The model itself is never written here; saveSyncable does that afterwards.
     */
    static <T extends RealmModel & IndexableModel & SyncableModel> Boolean saveIfSyncable(Realm realm, T model, SaveMode saveMode) {
        // Get the stored copy of the object.
        RealmQuery query = realm.where(model.getClass());
        query.equalTo("id", model.getId());
        // Null when no object with this id is stored yet, which also decides below whether the
        // creator is stamped.
        T storedObject = (T) query.findFirst();
        switch (resolveSyncStatus(model, storedObject, saveMode)) {
            case SERVER_SYNCED:
                markServerSynced(model);
                break;
            case LOCAL:
                markLocalChange(model);
                if (storedObject == null) {
                    // This is a new object. Stamp on who created it.
                    stampCreator(model);
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /** Set the given syncable object's creating app id and version to be this app and version. */
    static <T extends SyncableModel> void stampCreator(T model) {
        model.setCreatingAppId(GameChangerApp.getApiKey());
        model.setCreatingAppVersion("11.6.0.0");
    }

    /** Set the given syncable object to indicate that it has been changed locally.
      *
      * Of particular note is how this function clears the syncTimestamp field.
      */
    static <T extends RealmModel & IndexableModel & SyncableModel> void markLocalChange(T model) {
        // Change timestamp and cleared sync timestamp together mark the object as pending upload;
        // the change-timestamp queries in TeamRealmStore find pending objects by exactly this
        // field.
        Long nowDate = new Date().getTime();
        model.setSyncTimestamp(null);
        model.setChangeTimestamp(nowDate);
        model.setLastModifyingAppId(GameChangerApp.getApiKey());
        model.setLastModifyingAppVersion("11.6.0.0");
    }

    /** Set the given syncable object to indicate that it is fully synced with the server. */
    static <T extends RealmModel & IndexableModel & SyncableModel> void markServerSynced(T model) {
        Long nowDate = new Date().getTime();
        model.setSyncTimestamp(nowDate);
        // Clearing the change timestamp takes the object out of every pending-change query and
        // lets later server reads overwrite it.
        model.setChangeTimestamp(null);
    }

}
