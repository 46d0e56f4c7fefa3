/*
 * Copies sync bookkeeping between a BaseEntity network object and a SyncableModel, in either
 * direction. The fields are the sync and change timestamps plus the creating and last-modifying
 * app version and app id. Each field is copied only when the source holds a value, so a null never
 * clears what the target already has.
 */
package app.convert;

import com.gc.androidbats.core.network.models.entities.BaseEntity;
import com.gc.androidbats.repository.datastore.SyncableModel;

import app.util.DateTimeUtils;

public class SyncFieldMapper {

    /**
     * The model keeps millisecond timestamps, and each one fills two fields on the entity: a
     * formatted date string and a seconds value.
     */
    public static void copySyncToEntity(BaseEntity entity, SyncableModel syncable) {
        if (syncable.getSyncTimestamp() != null) {
            entity.setSyncDate(DateTimeUtils.formatTimestamp(syncable.getSyncTimestamp()));
            entity.setSyncSecondsSince2001(DateTimeUtils.epochMillisToSeconds(syncable.getSyncTimestamp()));
        }
        if (syncable.getChangeTimestamp() != null) {
            entity.setModifiedDate(DateTimeUtils.formatTimestamp(syncable.getChangeTimestamp()));
            entity.setModifiedSecondsSince2001(DateTimeUtils.epochMillisToSeconds(syncable.getChangeTimestamp()));
        }
        if (syncable.getCreatingAppVersion() != null) {
            entity.setCreatingAppVersion(syncable.getCreatingAppVersion());
        }
        if (syncable.getLastModifyingAppVersion() != null) {
            entity.setLastModifyingAppVersion(syncable.getLastModifyingAppVersion());
        }
        if (syncable.getCreatingAppId() != null) {
            entity.setCreatingAppId(syncable.getCreatingAppId());
        }
        if (syncable.getLastModifyingAppId() != null) {
            entity.setLastModifyingAppId(syncable.getLastModifyingAppId());
        }

    }

    /**
     * Only the seconds fields are read back and converted into milliseconds; the formatted date
     * strings written by copySyncToEntity are not used here.
     */
    public static void copyEntityToSync(SyncableModel syncable, BaseEntity entity) {
        if (entity.getSyncSecondsSince2001() != null) {
            syncable.setSyncTimestamp(DateTimeUtils.toEpochMillis(entity.getSyncSecondsSince2001()));
        }
        if (entity.getModifiedSecondsSince2001() != null) {
            syncable.setChangeTimestamp(DateTimeUtils.toEpochMillis(entity.getModifiedSecondsSince2001()));
        }
        if (entity.getCreatingAppVersion() != null) {
            syncable.setCreatingAppVersion(entity.getCreatingAppVersion());
        }
        if (entity.getLastModifyingAppVersion() != null) {
            syncable.setLastModifyingAppVersion(entity.getLastModifyingAppVersion());
        }
        if (entity.getCreatingAppId() != null) {
            syncable.setCreatingAppId(entity.getCreatingAppId());
        }
        if (entity.getLastModifyingAppId() != null) {
            syncable.setLastModifyingAppId(entity.getLastModifyingAppId());
        }
    }


}
