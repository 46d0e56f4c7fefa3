/*
 * Persists one in-app billing purchase in Realm, keyed by a random UUID assigned at construction
 * rather than by its order ID or purchase token. The product ID, token, order ID and
 * user-initiated flag are set only by the constructor and have getters but no public setters apart
 * from the realmSet$ accessors. The sync timestamps and creating/modifying app fields come from
 * the indexable and syncable interfaces and are set separately. Every public accessor delegates to
 * a realmGet$ or realmSet$ method, so all reads and writes pass through the Realm proxy interface.
 */
package com.gc.androidbats.repository.models.basic;

import com.gc.androidbats.repository.datastore.IndexableModel;
import com.gc.androidbats.repository.datastore.SyncableModel;

import io.realm.com_gc_androidbats_repository_models_basic_IabPurchaseRealmProxyInterface;
import io.realm.RealmObject;

import java.util.UUID;

/**
 * Locally stored in-app billing purchase.
 */
public class IabPurchase extends RealmObject implements IndexableModel, SyncableModel, com_gc_androidbats_repository_models_basic_IabPurchaseRealmProxyInterface {
    // Indexable properties
    private String id;

    /**
     * Purchase data kept as supplied to the constructor; none of these values is checked for null
     * or format here.
     */
    private String productId;
    private String purchaseToken;
    private String orderId;

    // Syncable properties
    private Long changeTimestamp;
    /**
     * Both timestamps are nullable Long values that stay null until setChangeTimestamp or
     * setSyncTimestamp is called.
     */
    private Long syncTimestamp;

    // Application properties
    private String creatingAppId;
    private String creatingAppVersion;
    private String lastModifyingAppId;
    private String lastModifyingAppVersion;

    /**
     * Primitive, so it reads false for an object built by the no-argument constructor and can
     * never be null.
     */
    private boolean userInitiated;

    // Required for Realm
    public IabPurchase() {}

    /**
     * Constructs an IabPurchase with a new random id.
     */
    public IabPurchase(String productId, String purchaseToken, String orderId, boolean userInitiated) {
        // Generate a random unique id
        realmSet$id(UUID.randomUUID().toString());
        // Because the id is new on every construction, building two objects from the same purchase
        // token yields two records with different ids; nothing here deduplicates by token or order
        // ID.
        realmSet$productId(productId);
        realmSet$purchaseToken(purchaseToken);
        realmSet$orderId(orderId);
        realmSet$userInitiated(userInitiated);
    }

    /**
     * Returns the UUID from the constructor, or whatever realmSet$id last stored; it is null for
     * an object made by the no-argument constructor until one is set.
     */
    @Override
    public String getId() {
        return realmGet$id();
    }

    public String getProductId () {
        return realmGet$productId();
    }

    public String getPurchaseToken () {
        return realmGet$purchaseToken();
    }

    public String getOrderId () {
        return realmGet$orderId();
    }

    /**
     * Reads through realmGet$userInitiated rather than the field, so a managed Realm proxy can
     * supply the stored value.
     */
    public boolean isUserInitiated() {
        return realmGet$userInitiated();
    }

    @Override
    public Long getChangeTimestamp() {
        return realmGet$changeTimestamp();
    }

    @Override
    public void setChangeTimestamp(Long value) {
        realmSet$changeTimestamp(value);
    }

    @Override
    public Long getSyncTimestamp() {
        return realmGet$syncTimestamp();
    }

    @Override
    public void setSyncTimestamp(Long value) {
        realmSet$syncTimestamp(value);
    }


    /**
     * The four app fields below are plain pass-throughs; nothing in this class fills them, so they
     * stay null until a caller sets them.
     */
    @Override
    public String getCreatingAppId() {
        return realmGet$creatingAppId();
    }

    @Override
    public void setCreatingAppId(String value) {
        realmSet$creatingAppId(value);
    }

    @Override
    public String getCreatingAppVersion() {
        return realmGet$creatingAppVersion();
    }

    @Override
    public void setCreatingAppVersion(String value) {
        realmSet$creatingAppVersion(value);
    }

    @Override
    public String getLastModifyingAppId() {
        return realmGet$lastModifyingAppId();
    }

    @Override
    public void setLastModifyingAppId(String value) {
        realmSet$lastModifyingAppId(value);
    }

    @Override
    public String getLastModifyingAppVersion() {
        return realmGet$lastModifyingAppVersion();
    }

    @Override
    public void setLastModifyingAppVersion(String value) {
        realmSet$lastModifyingAppVersion(value);
    }

    // Internal accessors

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$productId() {
        return productId;
    }

    @Override
    public void realmSet$productId(String productId) {
        this.productId = productId;
    }

    @Override
    public String realmGet$purchaseToken() {
        return purchaseToken;
    }

    @Override
    public void realmSet$purchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    @Override
    public String realmGet$orderId() {
        return orderId;
    }

    @Override
    public void realmSet$orderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public Long realmGet$changeTimestamp() {
        return changeTimestamp;
    }

    @Override
    public void realmSet$changeTimestamp(Long changeTimestamp) {
        this.changeTimestamp = changeTimestamp;
    }

    @Override
    public Long realmGet$syncTimestamp() {
        return syncTimestamp;
    }

    @Override
    public void realmSet$syncTimestamp(Long syncTimestamp) {
        this.syncTimestamp = syncTimestamp;
    }

    @Override
    public String realmGet$creatingAppId() {
        return creatingAppId;
    }

    @Override
    public void realmSet$creatingAppId(String creatingAppId) {
        this.creatingAppId = creatingAppId;
    }

    @Override
    public String realmGet$creatingAppVersion() {
        return creatingAppVersion;
    }

    @Override
    public void realmSet$creatingAppVersion(String creatingAppVersion) {
        this.creatingAppVersion = creatingAppVersion;
    }

    @Override
    public String realmGet$lastModifyingAppId() {
        return lastModifyingAppId;
    }

    @Override
    public void realmSet$lastModifyingAppId(String lastModifyingAppId) {
        this.lastModifyingAppId = lastModifyingAppId;
    }

    @Override
    public String realmGet$lastModifyingAppVersion() {
        return lastModifyingAppVersion;
    }

    @Override
    public void realmSet$lastModifyingAppVersion(String lastModifyingAppVersion) {
        this.lastModifyingAppVersion = lastModifyingAppVersion;
    }

    /**
     * Returns the primitive field directly, so an unset flag appears as false rather than as
     * missing.
     */
    @Override
    public boolean realmGet$userInitiated() {
        return userInitiated;
    }

    @Override
    public void realmSet$userInitiated(boolean value) {
        this.userInitiated = value;
    }
}
