/*
 * Stand-in for Google's authorization service (Google Identity's AuthorizationClient), which is absent here: it
 * grants the requested scopes to the account the user picked at once, with a made-up access token, and never needs
 * a consent screen.
 */
package com.dalrilix.stub;

import android.content.Intent;

import com.google.android.gms.auth.api.identity.AuthorizationClient;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.ClearTokenRequest;
import com.google.android.gms.auth.api.identity.RevokeAccessRequest;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class AuthorizationService implements AuthorizationClient {

    @Override
    public Task<AuthorizationResult> authorize(AuthorizationRequest request) {
        List<String> granted = new ArrayList<>();
        for (Scope scope : request.getRequestedScopes()) {
            granted.add(scope.getScopeUri());
        }
        String account = request.getAccount() == null ? "" : request.getAccount().name;
        return Tasks.forResult(new AuthorizationResult(null, "stand-in-token:" + account, null, granted, null, null));
    }

    /** There is no consent screen here, so there is no answer of one to read. */
    @Override
    public AuthorizationResult getAuthorizationResultFromIntent(Intent intent) throws ApiException {
        throw new ApiException(Status.RESULT_INTERNAL_ERROR);
    }

    @Override
    public Task<Void> revokeAccess(RevokeAccessRequest request) {
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> clearToken(ClearTokenRequest request) {
        return Tasks.forResult(null);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public ApiKey getApiKey() {
        return null;
    }
}
