/*
 * Getter and setter pairs through which Realm reads and writes each stored field of an in-app
 * purchase record: ids, token, timestamps and app metadata.
 */
package io.realm;

public interface com_gc_androidbats_repository_models_basic_IabPurchaseRealmProxyInterface {
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$productId();
    void realmSet$productId(String productId);
    String realmGet$purchaseToken();
    void realmSet$purchaseToken(String purchaseToken);
    String realmGet$orderId();
    void realmSet$orderId(String orderId);
    Long realmGet$changeTimestamp();
    void realmSet$changeTimestamp(Long changeTimestamp);
    Long realmGet$syncTimestamp();
    void realmSet$syncTimestamp(Long syncTimestamp);
    String realmGet$creatingAppId();
    void realmSet$creatingAppId(String creatingAppId);
    String realmGet$creatingAppVersion();
    void realmSet$creatingAppVersion(String creatingAppVersion);
    String realmGet$lastModifyingAppId();
    void realmSet$lastModifyingAppId(String lastModifyingAppId);
    String realmGet$lastModifyingAppVersion();
    void realmSet$lastModifyingAppVersion(String lastModifyingAppVersion);
    /**
     * The only primitive field, so userInitiated always has a value and reads false unless it is
     * set.
     */
    boolean realmGet$userInitiated();
    void realmSet$userInitiated(boolean value);
}
