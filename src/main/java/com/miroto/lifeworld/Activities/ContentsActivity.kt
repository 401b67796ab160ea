package com.miroto.lifeworld.Activities

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.anchorfree.sdk.UnifiedSDK
import com.anchorfree.vpnsdk.vpnservice.VPNState
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.miroto.lifeworld.R
import com.facebook.ads.InterstitialAd as FacebookInterstitialAd

/**
 * The main screen: the power button connects or disconnects the VPN after an interstitial, the
 * location row opens the location choice after one, and the banner shows below.
 */
class ContentsActivity : Activity() {
    var mInterstitialAdMob: InterstitialAd? = null
    var facebookInterstitialAd: FacebookInterstitialAd? = null
    var loadingAd = false
    var STATUS = ""
    var canShowAd = true
    var state: VPNState? = null
    private var location = ""

    var connectBtnTextView: ImageView? = null
    var connectionStateTextView: TextView? = null
    var timerTextView: Chronometer? = null
    var tvIpAddress: TextView? = null
    var textDownloading: TextView? = null
    var textUploading: TextView? = null
    var gifImageView1: ImageView? = null
    var gifImageView2: ImageView? = null
    var tvConnectionStatus: TextView? = null
    var ivConnectionStatusImage: ImageView? = null
    private var connectProgress: ProgressBar? = null
    private var adView: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contents)
        connectBtnTextView = findViewById(R.id.connectBtnTextView)
        connectionStateTextView = findViewById(R.id.connectionStateTextView)
        timerTextView = findViewById(R.id.timerTextView)
        tvIpAddress = findViewById(R.id.tvIpAddress)
        textDownloading = findViewById(R.id.textDownloading)
        textUploading = findViewById(R.id.textUploading)
        gifImageView1 = findViewById(R.id.gifImageView1)
        gifImageView2 = findViewById(R.id.gifImageView2)
        tvConnectionStatus = findViewById(R.id.tvConnectionStatus)
        ivConnectionStatusImage = findViewById(R.id.ivConnectionStatusImage)
        connectProgress = findViewById(R.id.connectProgress)
        adView = findViewById(R.id.adView)
        adView!!.adUnitId = MainActivity.admob_banner_id

        connectBtnTextView!!.setOnClickListener { UnifiedSDK.isConnected(ConnectBtnClickCallback(this)) }
        tvConnectionStatus!!.setOnClickListener {
            if (canShowAd && MainActivity.type == "ad") {
                loadInterstitial(LoadAdsCallback(this, it.id))
            } else {
                proceedToNextView(it.id)
            }
        }
        if (canShowAd) {
            loadAdAgain()
            if (MainActivity.type != "ad") {
                AudienceNetworkAds.initialize(this)
                facebookInterstitialAd = FacebookInterstitialAd(this, MainActivity.indratech_toto_27640849_fb_interstitial_id)
                facebookInterstitialAd!!.loadAd(
                    facebookInterstitialAd!!.buildLoadAdConfig().withAdListener(NoOpInterstitialAdListener()).build()
                )
            }
        }
        updateUI()
    }

    fun updateUI() = UnifiedSDK.getVpnState(UpdateUiCallback(this))

    fun connectToVpn() = UnifiedSDK.startVpn(location, UpdateUiCallback(this))

    fun disconnectAlert() {
        AlertDialog.Builder(this)
            .setMessage("Disconnect the VPN?")
            .setPositiveButton("Yes") { _, _ -> UnifiedSDK.stopVpn(UpdateUiCallback(this)) }
            .setNegativeButton("No", null)
            .show()
    }

    fun admobInterstitialConnect() = loadInterstitial(AdmobInterstitialConnectCallback(this))

    fun admobInterstitialDisconnect() = loadInterstitial(AdmobInterstitialDisconnectCallback(this))

    // The callbacks clear loadingAd when the load answers.
    private fun loadInterstitial(callback: InterstitialAdLoadCallback) {
        loadingAd = true
        InterstitialAd.load(this, MainActivity.admob_interstitial_id, AdRequest.Builder().build(), callback)
    }

    /**
     * Opens the location choice; the chosen location shows in the view [id] and the next connect
     * asks the VPN for it.
     */
    fun proceedToNextView(id: Int) {
        val locations = UnifiedSDK.locations.toTypedArray()
        AlertDialog.Builder(this).setItems(locations) { _, which ->
            location = locations[which]
            findViewById<TextView>(id)!!.text = location
        }.show()
    }

    fun loadAdAgain() {
        adView!!.adListener = RefreshAdLoaderListener()
        adView!!.loadAd(AdRequest.Builder().build())
    }

    fun loadIcon() {
        connectBtnTextView!!.setImageResource(R.drawable.ic_power)
        ivConnectionStatusImage!!.setImageResource(R.drawable.ic_dot)
    }

    fun showConnectProgress() {
        connectProgress!!.visibility = View.VISIBLE
    }

    fun hideConnectProgress() {
        connectProgress!!.visibility = View.GONE
    }

    // Restarts the connection timer from zero.
    fun timer() {
        timerTextView!!.base = SystemClock.elapsedRealtime()
        timerTextView!!.start()
    }
}
