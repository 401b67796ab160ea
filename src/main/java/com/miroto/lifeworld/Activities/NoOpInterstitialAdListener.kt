/*
 * Audience Network interstitial listener whose six callbacks all do nothing. It can be used
 * wherever a listener is required but no event needs a response.
 */
package com.miroto.lifeworld.Activities

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener

class NoOpInterstitialAdListener : InterstitialAdListener {
    override fun onInterstitialDismissed(ad: Ad) {}
    override fun onError(ad: Ad, adError: AdError) {}
    override fun onAdLoaded(ad: Ad) {}
    override fun onAdClicked(ad: Ad) {}
    override fun onInterstitialDisplayed(ad: Ad) {}
    override fun onLoggingImpression(ad: Ad) {}
}
