/*
 * Loader callbacks bound to one SignInHubActivity. The loader they create is a zbc built from that
 * activity and the collection returned by GoogleApiClient.getAllClients(). When the load finishes,
 * the activity's result is set from two values read off it, and the activity is then finished.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

import loaderapp.LoaderManager;

import loadercontent.Loader;

final class zbw implements LoaderManager.LoaderCallbacks {

    public final SignInHubActivity zba;

    /**
     * The second argument is neither stored nor read; only the activity is kept.
     */
    public zbw(SignInHubActivity activity, zbv accessMarker) {
        this.zba = activity;
    }

    @Override
    public final Loader<Void> onCreateLoader(int id, Bundle bundle) {
        return new zbc(zba, GoogleApiClient.getAllClients());
    }

    @Override
    public final void onLoadFinished(Loader loader, Object obj) {
        // setResult has to come before finish() for the result to reach the caller.
        this.zba.setResult(SignInHubActivity.zba(this.zba), SignInHubActivity.zbb(this.zba));
        this.zba.finish();
    }

    @Override
    public final void onLoaderReset(Loader loader) {
    }
}
