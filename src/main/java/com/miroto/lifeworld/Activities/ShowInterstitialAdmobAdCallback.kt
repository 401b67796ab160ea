/*
 * Handles the result of an interstitial ad load for ContentsActivity. On failure it refreshes the
 * UI and starts the VPN connection at once. On success it stores the ad, shows it, and hands later
 * full-screen events to InterstitialAdmobFullScreenCallback. Both paths reset the activity's
 * loadingAd flag.
 */
package com.miroto.lifeworld.Activities

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class ShowInterstitialAdmobAdCallback(private val activity: ContentsActivity) : InterstitialAdLoadCallback() {


        /**
         * A failed load does not hold up the connection: updateUI and connectToVpn run before the
         * load state is cleared.
         */
        override fun onAdFailedToLoad(adError: LoadAdError) {
            Log.i("INTERSTITIAL", adError.message)
            activity.updateUI()
            activity.connectToVpn()
            activity.loadingAd = false
            activity.mInterstitialAdMob = null
        }

        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            activity.mInterstitialAdMob = interstitialAd
            Log.i("INTERSTITIAL", "onAdLoaded")
            activity.loadingAd = false
            if (activity.mInterstitialAdMob != null) {
                activity.mInterstitialAdMob!!.show(activity)
                // The callback is attached after show(), so later full-screen events go to
                // InterstitialAdmobFullScreenCallback.
                activity.mInterstitialAdMob!!.fullScreenContentCallback = InterstitialAdmobFullScreenCallback(activity)
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.")
                activity.updateUI()
                activity.connectToVpn()
            }
        }

}
