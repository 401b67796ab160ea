// Stand-in for the AdMob SDK (com.google.android.gms.ads), an ad service not served here: the
// members the app calls. Loads answer on the main looper: an ad for a non-empty unit id, a
// "no fill" LoadAdError for an empty one.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

open class AdError(val message: String)

class LoadAdError(message: String) : AdError(message)

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

/** The banner: a blank view that reports its load to [adListener]. */
class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var adUnitId = ""
    var adListener: AdListener? = null

    fun loadAd(adRequest: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            if (adUnitId.isEmpty()) adListener?.onAdFailedToLoad(LoadAdError("No fill")) else adListener?.onAdLoaded()
        }
    }
}
