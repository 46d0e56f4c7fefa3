/*
 * User-account calls on the AndroidBats API, covering alert settings, purchases, push
 * registration, subscriptions, roles and account lookups. Read calls and alert updates go through
 * validatedResponses, so a null reply, a failing BaseResponse or a failing element of a role list
 * becomes an error. The two alert updates then reduce to a Completable. verifyIab and registerPush
 * return the API's responses without that check.
 */
package com.gc.androidbats.core.network.services;

import com.gc.androidbats.core.network.models.requests.IabRequest;
import com.gc.androidbats.core.network.models.requests.PushNotificationRequest;
import com.gc.androidbats.core.network.models.requests.UserRoleRequest;
import com.gc.androidbats.core.network.models.responses.BaseResponse;
import com.gc.androidbats.core.network.models.responses.UserResponse;
import com.gc.androidbats.core.network.models.responses.UserRoleResponse;
import com.gc.androidbats.core.network.models.responses.UserSubscriptionResponse;
import com.gc.androidbats.userhome.model.AlertSettingRequest;
import com.gc.androidbats.userhome.model.UserAccount;

import app.network.api.AndroidBatsApi;

import java.util.Arrays;
import java.util.List;

import rx.Completable;
import rx.Observable;

public class UserService extends ResponseService {
    private final AndroidBatsApi api;

    public UserService(AndroidBatsApi api) {
        this.api = api;
    }

    public Completable updateAccountAlerts(UserAccount user) {
        // The UserAccount itself is the request body; toCompletable keeps only completion or the
        // validation error.
        return api.updateAlertSettings(user)
                .compose(this.validatedResponses())
                .toCompletable();
    }

    public Completable setAlertSettings(String id, AlertSettingRequest request) {
        // The entity id and the alert-setting request go to the API, and the validated reply is
        // reduced to completion or an error.
        return api.updateEntityRoles(id, request).compose(this.validatedResponses()).toCompletable();
    }

    public Observable<BaseResponse> verifyIab(IabRequest req) {
        return api.submitGooglePurchase(req);
    }

    public Observable<BaseResponse> registerPush(PushNotificationRequest req) {
        return api.updatePushNotifications(req);
    }

    public Observable<UserSubscriptionResponse> getSubscription(String userId) {
        return api.getActiveSubscription(userId).compose(this.<UserSubscriptionResponse>validatedResponses());
    }

    public Observable<List<UserRoleResponse>> getRoles() {
        // This asks for TEAM and PLAYER roles in baseball and softball; validation runs on the
        // list and checks each UserRoleResponse in turn.
        return api.getUserRoles(
                Arrays.asList(UserRoleRequest.Type.TEAM, UserRoleRequest.Type.PLAYER),
                Arrays.asList(UserRoleRequest.Sport.BASEBALL, UserRoleRequest.Sport.SOFTBALL)
        ).compose(this.<List<UserRoleResponse>>validatedResponses());
    }

    public Observable<UserResponse> getUser(String userId) {
        return api.getUser(userId).compose(this.<UserResponse>validatedResponses());
    }

    public Observable<UserAccount> getAccount() {
        return api.getAccount().compose(this.<UserAccount>validatedResponses());
    }

    public Observable<List<UserRoleResponse>> getAllRoles() {
        // This is the same query as getRoles, with TOURNAMENT added to the entity types.
        return api.getUserRoles(
                Arrays.asList(UserRoleRequest.Type.TEAM, UserRoleRequest.Type.PLAYER, UserRoleRequest.Type.TOURNAMENT),
                Arrays.asList(UserRoleRequest.Sport.BASEBALL, UserRoleRequest.Sport.SOFTBALL))
                .compose(this.<List<UserRoleResponse>>validatedResponses());
    }
}
