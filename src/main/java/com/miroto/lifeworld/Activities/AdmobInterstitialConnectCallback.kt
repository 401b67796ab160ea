/*
 * Loads an AdMob interstitial before the VPN connection starts, and the connect flow continues
 * whatever happens to the ad. A loaded ad is stored on the activity, shown at once, and given a
 * full-screen callback. Dismissal, a failed show or a failed load each end in updateUI followed by
 * connectToVpn. loadingAd is cleared on load and on failure, and mInterstitialAdMob is cleared
 * once the ad appears.
 */
package com.miroto.lifeworld.Activities

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdmobInterstitialConnectCallback(private val activity: ContentsActivity) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        activity.mInterstitialAdMob = interstitialAd
        Log.i("INTERSTITIAL", "onAdLoaded")
        activity.loadingAd = false
        if (activity.mInterstitialAdMob != null) {
            activity.mInterstitialAdMob!!.show(activity)
            activity.mInterstitialAdMob!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d("TAG", "The ad was dismissed.")
                    activity.updateUI()
                    activity.connectToVpn()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d("TAG", "The ad failed to show.")
                    activity.updateUI()
                    activity.connectToVpn()
                }

                // Clearing the reference here means the activity no longer holds an ad that has
                // already been displayed.
                override fun onAdShowedFullScreenContent() {
                    activity.mInterstitialAdMob = null
                    Log.d("TAG", "The ad was shown.")
                }
            }
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
            activity.updateUI()
            activity.connectToVpn()
        }
    }

    /**
     * A load failure does not block the user: the screen refreshes and the connect goes ahead, and
     * only then is the loading state reset.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.i("INTERSTITIAL", loadAdError.message)
        activity.updateUI()
        activity.connectToVpn()
        activity.loadingAd = false
        activity.mInterstitialAdMob = null
    }
}
