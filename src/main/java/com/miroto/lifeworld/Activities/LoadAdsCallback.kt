/*
 * Loads an AdMob interstitial before moving to another screen, and always moves on afterwards. The
 * id given at construction goes unchanged to proceedToNextView from every exit: dismissal, a
 * failed show, an ad missing at load time, or a load failure. On load, the ad is stored on the
 * activity and shown at once. loadingAd is reset on load and on failure, and the activity's
 * reference is cleared once the ad is on screen.
 */
package com.miroto.lifeworld.Activities

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * id is not read here except to be handed back to proceedToNextView.
 */
class LoadAdsCallback(private val activity: ContentsActivity, private val id: Int) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        activity.mInterstitialAdMob = interstitialAd
        Log.i("INTERSTITIAL", "onAdLoaded")
        activity.loadingAd = false
        if (activity.mInterstitialAdMob != null) {
            activity.mInterstitialAdMob!!.show(activity)
            activity.mInterstitialAdMob!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d("TAG", "The ad was dismissed.")
                    activity.proceedToNextView(id)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d("TAG", "The ad failed to show.")
                    activity.proceedToNextView(id)
                }

                override fun onAdShowedFullScreenContent() {
                    activity.mInterstitialAdMob = null
                    Log.d("TAG", "The ad was shown.")
                }
            }
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
            activity.proceedToNextView(id)
        }
    }

    /**
     * proceedToNextView runs before loadingAd and mInterstitialAdMob are reset, so it sees them as
     * they were before this failure.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.i("INTERSTITIAL", loadAdError.message)
        activity.proceedToNextView(id)
        activity.loadingAd = false
        activity.mInterstitialAdMob = null
    }
}
