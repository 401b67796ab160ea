/*
 * Handles the connection-state result after the connect button is pressed, and uses
 * MainActivity.type to choose between an AdMob and an Audience Network interstitial. A true result
 * means the VPN is up: STATUS becomes "Disconnect" and the flow ends in disconnectAlert, after an
 * ad when one is allowed. A false result sets STATUS to "Connect" and leads to updateUI plus
 * connectToVpn. With AdMob, the connect waits for the ad callbacks; when a new Audience Network ad
 * must be loaded, the connect starts right after the load request. Request failures only show a
 * toast.
 */
package com.miroto.lifeworld.Activities

import android.widget.Toast
import com.anchorfree.partner.api.callback.Callback
import com.anchorfree.partner.exceptions.PartnerRequestException
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

class ConnectBtnClickCallback(private val activity: ContentsActivity) : Callback<Boolean> {

    /**
     * isConnected is force-unwrapped, so a null result throws here instead of being treated as
     * disconnected.
     */
    override fun success(isConnected: Boolean?) {
        if (isConnected!!) {
            activity.STATUS = "Disconnect"
            // Only the exact value "ad" selects AdMob; any other value takes the Audience Network
            // path.
            if (MainActivity.type == "ad") {
                activity.admobInterstitialDisconnect()
            } else {
                // On the disconnect side, canShowAd gates only the Audience Network path;
                // admobInterstitialDisconnect runs whatever its value.
                if (activity.canShowAd) {
                    // facebookInterstitialAd is force-unwrapped, so it must already exist before
                    // this callback runs.
                    if (activity.facebookInterstitialAd!!.isAdLoaded()) {
                        activity.facebookInterstitialAd!!.show()
                    } else {
                        AudienceNetworkAds.initialize(activity)
                        val adListener: InterstitialAdListener = object : InterstitialAdListener {
                            override fun onInterstitialDismissed(ad: Ad) {
                                activity.disconnectAlert()
                            }

                            override fun onError(ad: Ad, adError: AdError) {
                                activity.disconnectAlert()
                            }

                            override fun onAdLoaded(ad: Ad) {
                                activity.facebookInterstitialAd!!.show()
                            }

                            override fun onAdClicked(ad: Ad) {
                            }

                            override fun onInterstitialDisplayed(ad: Ad) {
                            }

                            override fun onLoggingImpression(ad: Ad) {
                            }
                        }
                        // A fresh ad object replaces the old one; its listener shows the ad once
                        // it loads and calls disconnectAlert on either dismissal or error, so the
                        // alert still appears if loading fails.
                        activity.facebookInterstitialAd = InterstitialAd(
                            activity,
                            MainActivity.indratech_toto_27640849_fb_interstitial_id
                        )
                        activity.facebookInterstitialAd!!.loadAd(
                            activity.facebookInterstitialAd!!.buildLoadAdConfig().withAdListener(adListener)
                                .build()
                        )
                    }
                } else {
                    // Without permission to show an ad, the alert appears directly.
                    activity.disconnectAlert()
                }
            }
        } else {
            activity.STATUS = "Connect"
            // On the connect side, canShowAd decides for both networks; when it is false the
            // connect starts with no ad.
            if (activity.canShowAd) {
                if (MainActivity.type == "ad") {
                    activity.admobInterstitialConnect()
                } else {
                    AudienceNetworkAds.initialize(activity)
                    // onError does nothing here, since no later step in the connect flow waits on
                    // this ad.
                    val adListener: InterstitialAdListener = object : InterstitialAdListener {
                        // The connect has already started below, so dismissal only refreshes the
                        // screen.
                        override fun onInterstitialDismissed(ad: Ad) {
                            activity.updateUI()
                        }

                        override fun onError(ad: Ad, adError: AdError) {
                        }

                        override fun onAdLoaded(ad: Ad) {
                            activity.facebookInterstitialAd!!.show()
                        }

                        override fun onAdClicked(ad: Ad) {
                        }

                        override fun onInterstitialDisplayed(ad: Ad) {
                        }

                        override fun onLoggingImpression(ad: Ad) {
                        }
                    }
                    // An ad that is already loaded is shown as it is; the listener above is only
                    // attached to a newly created ad.
                    if (activity.facebookInterstitialAd!!.isAdLoaded()) {
                        activity.facebookInterstitialAd!!.show()
                    } else {
                        activity.facebookInterstitialAd = InterstitialAd(
                            activity,
                            MainActivity.indratech_toto_27640849_fb_interstitial_id
                        )
                        activity.facebookInterstitialAd!!.loadAd(
                            activity.facebookInterstitialAd!!.buildLoadAdConfig()
                                .withAdListener(adListener).build()
                        )
                        // These run right after loadAd is requested, without waiting for the ad to
                        // load or close, so the ad can appear over a connection that is already
                        // starting.
                        activity.updateUI()
                        activity.connectToVpn()
                    }
                }
            } else {
                activity.updateUI()
                activity.connectToVpn()
            }
        }
    }

    /**
     * Only a long toast with the error message is shown; STATUS is left unchanged and no connect
     * or disconnect step runs.
     */
    override fun failure(error: PartnerRequestException) {
        Toast.makeText(activity.applicationContext, "" + error.message, Toast.LENGTH_LONG)
            .show()
    }
}
