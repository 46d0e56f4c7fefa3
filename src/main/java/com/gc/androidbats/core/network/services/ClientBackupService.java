/*
 * Requests a client backup by posting a client id and session token, validates the response and
 * hands back only its data entity.
 */
package com.gc.androidbats.core.network.services;

import com.gc.androidbats.core.network.models.entities.ClientBackupEntity;
import com.gc.androidbats.core.network.models.requests.ClientBackupRequest;
import com.gc.androidbats.core.network.models.responses.ClientBackupResponse;

import app.network.api.MiscApi;

import rx.Observable;
import rx.functions.Func1;

public class ClientBackupService extends ResponseService {
    private MiscApi api;

    public ClientBackupService(MiscApi api) {
        this.api = api;
    }

    public Observable<ClientBackupEntity> getBackup(String clientId, String sessionToken) {
        return api
                .postClientBackup(new ClientBackupRequest(sessionToken, clientId))
                .compose(this.<ClientBackupResponse>validatedResponses())
                .map(new Func1<ClientBackupResponse, ClientBackupEntity>() {
                    @Override
                    public ClientBackupEntity call(ClientBackupResponse response) {
                        // The wrapper is dropped here; subscribers see only the data entity of
                        // each validated response.
                        return response.data;
                    }
                });
    }
}
