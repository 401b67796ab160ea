/*
 * Shows an interstitial ad and, however the ad ends, finishes the action named by the activity's
 * STATUS string. For "Connect" it refreshes the UI, calls connectToVpn and requests another ad.
 * For "Disconnect" it shows disconnectAlert and requests another ad. The same branch runs after a
 * load failure, a show failure, a dismissal, or when no ad is held. Any other STATUS value leaves
 * the action undone, and no new ad is requested.
 */
package com.miroto.lifeworld.Activities

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class UpdateSubscriptionAdCallback(private val activity: ContentsActivity) :
    InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        activity.mInterstitialAdMob = interstitialAd
        Log.i("INTERSTITIAL", "onAdLoaded")
        activity.loadingAd = false
        if (activity.mInterstitialAdMob != null) {
            activity.mInterstitialAdMob!!.show(activity)
            // This anonymous callback reads STATUS when each full-screen event fires, not when the
            // ad loaded, so a STATUS change while the ad is on screen picks the branch that runs.
            activity.mInterstitialAdMob!!.fullScreenContentCallback = object : com.google.android.gms.ads.FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    Log.d("TAG", "The ad failed to show.")
                    if (activity.STATUS == "Connect") {
                        activity.updateUI()
                        activity.connectToVpn()
                        activity.loadAdAgain()
                    } else if (activity.STATUS == "Disconnect") {
                        activity.disconnectAlert()
                        activity.loadAdAgain()
                    }
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    activity.mInterstitialAdMob = null
                    Log.d("TAG", "The ad was shown.")
                }

                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d("TAG", "The ad was dismissed.")
                    if (activity.STATUS == "Connect") {
                        activity.updateUI()
                        activity.connectToVpn()
                        activity.loadAdAgain()
                    } else if (activity.STATUS == "Disconnect") {
                        activity.disconnectAlert()
                        activity.loadAdAgain()
                    }
                }
            }
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
            if (activity.STATUS == "Connect") {
                activity.updateUI()
                activity.connectToVpn()
                activity.loadAdAgain()
            } else if (activity.STATUS == "Disconnect") {
                activity.disconnectAlert()
                activity.loadAdAgain()
            }
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.i("INTERSTITIAL", adError.message)
        if (activity.STATUS == "Connect") {
            activity.updateUI()
            activity.connectToVpn()
            activity.loadAdAgain()
        } else if (activity.STATUS == "Disconnect") {
            activity.disconnectAlert()
            activity.loadAdAgain()
        }
        // The load state is reset only after the STATUS branch has run, so code called from that
        // branch still sees loadingAd as true.
        activity.loadingAd = false
        activity.mInterstitialAdMob = null
    }

}
