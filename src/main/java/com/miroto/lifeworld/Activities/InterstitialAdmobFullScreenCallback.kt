/*
 * Full-screen callback for an AdMob interstitial that continues the VPN connect once the ad is
 * gone: a dismissal or a failed show both call updateUI and then connectToVpn. When the ad
 * appears, the activity's ad reference is cleared so that a shown ad is not kept.
 */
package com.miroto.lifeworld.Activities

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialAdmobFullScreenCallback(private val activity: ContentsActivity) : FullScreenContentCallback() {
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

    override fun onAdShowedFullScreenContent() {
        activity.mInterstitialAdMob = null
        Log.d("TAG", "The ad was shown.")
    }
}
