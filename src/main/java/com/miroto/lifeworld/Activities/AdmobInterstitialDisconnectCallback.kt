/*
 * Loads an AdMob interstitial during disconnect, and whatever happens to the ad, the flow ends in
 * the activity's disconnectAlert. A loaded ad is stored on the activity, shown at once, and given
 * a full-screen callback whose dismissal and show-failure hooks both call disconnectAlert.
 * loadingAd is cleared on load and on failure, and mInterstitialAdMob is cleared once the ad is
 * shown. Unlike the connect callback, this one never calls updateUI.
 */
package com.miroto.lifeworld.Activities

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdmobInterstitialDisconnectCallback(private val activity: ContentsActivity) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        activity.mInterstitialAdMob = interstitialAd
        Log.i("INTERSTITIAL", "onAdLoaded")
        activity.loadingAd = false
        if (activity.mInterstitialAdMob != null) {
            activity.mInterstitialAdMob!!.show(activity)
            activity.mInterstitialAdMob!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d("TAG", "The ad was dismissed.")
                    activity.disconnectAlert()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d("TAG", "The ad failed to show.")
                    activity.disconnectAlert()
                }

                override fun onAdShowedFullScreenContent() {
                    activity.mInterstitialAdMob = null
                    Log.d("TAG", "The ad was shown.")
                }
            }
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
            activity.disconnectAlert()
        }
    }

    /**
     * A failed load goes straight to the alert and then resets the loading state and the stored
     * ad.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.i("INTERSTITIAL", loadAdError.message)
        activity.disconnectAlert()
        activity.loadingAd = false
        activity.mInterstitialAdMob = null
    }
}
