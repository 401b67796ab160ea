/*
 * AdMob listener that overrides only load failure, with an empty body; every other event keeps the
 * AdListener default.
 */
package com.miroto.lifeworld.Activities

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class RefreshAdLoaderListener : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
    }
}
