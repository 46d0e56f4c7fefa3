/*
 * Describes a client backup: owner email, user ids, storage bucket and path, platform and version.
 * The constructor passes no reference id or save date, so only "_type", as "client_backup", can be
 * set.
 */
package com.gc.androidbats.core.network.models.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClientBackupEntity extends BaseEntity {
    public final String email;

    /**
     * Holds a list even though it is serialized under the singular name "user_id".
     */
    @SerializedName("user_id")
    public final List<String> userIds;
    public final String bucket;
    public final String path;
    public final String platform;
    public final String version;

    public ClientBackupEntity(String entityId, String email, List<String> userIds, String bucket, String path, String platform, String version) {
        super(entityId, null, null);
        this.email = email;
        this.userIds = userIds;
        this.bucket = bucket;
        this.path = path;
        this.platform = platform;
        this.version = version;
    }

    @Override
    protected String objectType() {
        return "client_backup";
    }
}
