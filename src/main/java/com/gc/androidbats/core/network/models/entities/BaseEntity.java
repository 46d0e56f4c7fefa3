/*
 * Gson-mapped base for server records that appear either as a full entity, identified by entityId,
 * or as a reference to one, identified by referenceId. The constructor fills the matching type
 * field with the subclass's objectType(), so a full entity carries "_type" and a reference carries
 * "$ref". getId and isEntity choose between the two ids. Identity fields are final, while change,
 * sync and app-version metadata stay mutable through setters.
 */
package com.gc.androidbats.core.network.models.entities;

import com.google.gson.annotations.SerializedName;

public abstract class BaseEntity {

    /**
     * Gson reads this from "_id" or, as an alternate name, "id", but always writes it as "_id".
     */
    @SerializedName(value = "_id", alternate = "id")
    public final String entityId;
    @SerializedName("$id")
    public final String referenceId;
    @SerializedName("_type")
    public final String entityType;
    @SerializedName("$ref")
    public final String referenceType;

    @SerializedName("save_date")
    public final String saveDateString;

    @SerializedName("_change_d")
    public String modifiedDate;
    @SerializedName("_change_d_ts")
    public Double modifiedSecondsSince2001;

    @SerializedName("_sync_d")
    public String syncDate;
    @SerializedName("_sync_d_ts")
    public Double syncSecondsSince2001;

    @SerializedName("~vc")
    public String lastModifyingAppVersion;

    @SerializedName("~v")
    public String creatingAppVersion;

    @SerializedName("initial_app_identifier")
    public String creatingAppId;

    @SerializedName("current_app_identifier")
    public String lastModifyingAppId;

    public BaseEntity(String entityId, String referenceId, String saveDateString) {
        this.entityId = entityId;
        this.referenceId = referenceId;
        this.saveDateString = saveDateString;

        // objectType() runs before the subclass constructor body, so implementations must not read
        // subclass fields; the ones shown return constants. For example, PlayerEntity("p1") has a
        // null entityId and referenceId "p1", which gives entityType null and referenceType
        // "player".
        String entityType = entityId != null ? this.objectType() : null;
        String referenceType = referenceId != null ? this.objectType() : null;

        this.entityType = entityType;
        this.referenceType = referenceType;
    }

    protected abstract String objectType();

    public String getCreatingAppId() {
        return creatingAppId;
    }

    public void setCreatingAppId(String creatingAppId) {
        this.creatingAppId = creatingAppId;
    }

    public String getCreatingAppVersion() {
        return creatingAppVersion;
    }

    public void setCreatingAppVersion(String creatingAppVersion) {
        this.creatingAppVersion = creatingAppVersion;
    }

    /**
     * Prefers entityId; when that is null, returns referenceId, which may also be null.
     */
    public String getId() {
        if (isEntity()) {
            return entityId;
        }

        return referenceId;
    }

    public String getLastModifyingAppId() {
        return lastModifyingAppId;
    }

    public void setLastModifyingAppId(String lastModifyingAppId) {
        this.lastModifyingAppId = lastModifyingAppId;
    }

    public String getLastModifyingAppVersion() {
        return lastModifyingAppVersion;
    }

    public void setLastModifyingAppVersion(String lastModifyingAppVersion) {
        this.lastModifyingAppVersion = lastModifyingAppVersion;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Double getModifiedSecondsSince2001() {
        return modifiedSecondsSince2001;
    }

    public void setModifiedSecondsSince2001(Double modifiedSecondsSince2001) {
        this.modifiedSecondsSince2001 = modifiedSecondsSince2001;
    }

    public String getSyncDate() {
        return syncDate;
    }

    public void setSyncDate(String syncDate) {
        this.syncDate = syncDate;
    }

    public Double getSyncSecondsSince2001() {
        return syncSecondsSince2001;
    }

    public void setSyncSecondsSince2001(Double syncSecondsSince2001) {
        this.syncSecondsSince2001 = syncSecondsSince2001;
    }

    /**
     * Returns a boxed Boolean that this code never leaves null.
     */
    public Boolean isEntity() {
        return entityId != null;
    }

}
