// Stand-in for the AWS SDK's CognitoCachingCredentialsProvider: keeps the identity pool and region; Cognito is not reached here.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider {

    private final String identityPoolId;
    private final Regions region;

    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
        this.identityPoolId = identityPoolId;
        this.region = region;
    }

    @Override
    public String toString() {
        return "Cognito pool " + identityPoolId + " (" + region.getName() + ")";
    }
}
