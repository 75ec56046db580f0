/*
 * Shows an app-open ad when the app comes to the foreground, or starts loading one when none is
 * ready. The activity lifecycle callbacks keep currentActivity set to the latest started or
 * resumed activity and clear it on destroy. loadAd uses that activity for AppOpenAd.load, and
 * sendLocalBroadcast uses it for LocalBroadcastManager. onStart runs on the ON_START lifecycle
 * event and either loads and broadcasts an error action, or attaches a FullScreenCallback and
 * shows the stored ad.
 */
package com.ji.adshelper.ads

import ads.AdUnits
import ads.FullScreenCallback
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class OpenAdsHelper : Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Holds a loaded ad until it is shown; while it is non-null, loadAd returns early.
     */
    var appOpenAd: AppOpenAd? = null
    var isLoading = false
    /**
     * Only read in this class: when true, onStart loads and broadcasts instead of showing.
     */
    var isAdShowing = false
    var currentActivity: Activity? = null

    fun loadAd() {
        // Do not load ad if there is an unused ad or one is already loading.
        if (appOpenAd != null || isLoading) {
            return
        }

        // Set before the asynchronous request, so a second call during the request returns early.
        isLoading = true
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            currentActivity!!, /* Open Ads Unit ID*/ AdUnits.openAdsUnitId, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoading = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // The flag is cleared without storing an ad, so the next onStart can try
                    // again.
                    isLoading = false
                }
            })
    }

    fun sendLocalBroadcast(action_name: String) {
        // The intent carries only the action name, so receivers must register for that exact
        // action.
        val intent = Intent(action_name)

        // Send broadcast
        LocalBroadcastManager.getInstance(currentActivity!!).sendBroadcast(intent)
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Example: on the first foreground appOpenAd is null, so a load starts and the error
        // action is broadcast. On a later foreground after onAdLoaded, the else branch shows the
        // ad.
        if (isAdShowing || appOpenAd == null) {
            loadAd()
            // ActionError
            sendLocalBroadcast("openAdsHelper_ActionError")
        } else {
            // The callback is given this helper and is attached before show, so it is in place for
            // the display events.
            val callback = FullScreenCallback(this)
            appOpenAd?.fullScreenContentCallback = callback
            if (appOpenAd != null && currentActivity != null) {
                appOpenAd!!.show(currentActivity!!)
            }
        }
    }
}
