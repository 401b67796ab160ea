package com.miroto.lifeworld.Activities

import android.app.AlertDialog
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.anchorfree.partner.exceptions.PartnerRequestException
import com.anchorfree.sdk.UnifiedSDK
import com.anchorfree.vpnsdk.exceptions.VpnException
import com.anchorfree.vpnsdk.vpnservice.VPNState
import com.google.android.gms.ads.AdView
import com.miroto.lifeworld.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ContentsActivityTest {

    @Before
    fun reset() {
        UnifiedSDK.state = VPNState.IDLE
        MainActivity.type = "ad"
        MainActivity.admob_interstitial_id = "interstitial-unit"
    }

    /** Starts the app as the launcher does: MainActivity opens ContentsActivity and finishes. */
    private fun launch(): ContentsActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(main.isFinishing)
        val intent = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(ContentsActivity::class.java, intent).setup().get()
        idle()
        return screen
    }

    private fun idle() = shadowOf(getMainLooper()).idle()

    private fun ContentsActivity.stateText() = connectionStateTextView!!.text.toString()

    private fun ContentsActivity.tapPower() {
        connectBtnTextView!!.performClick()
        idle()
    }

    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    private fun shownTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf("${view.resources.getResourceEntryName(view.id)}: ${view.text}")
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun startOpensTheMainScreenDisconnected() {
        val screen = launch()
        assertEquals("Disconnected", screen.stateText())
        println("Main screen: " + shownTexts(screen.findViewById<View>(android.R.id.content)!!))
    }

    @Test
    fun powerTapConnectsAfterTheAdmobAd() {
        val screen = launch()
        screen.tapPower()
        assertEquals("Connect", screen.STATUS)
        assertEquals("Connected", screen.stateText())
        assertEquals(InetAddress.getLoopbackAddress().hostAddress, screen.tvIpAddress!!.text.toString())
        assertEquals(View.VISIBLE, screen.timerTextView!!.visibility)
        assertEquals(View.VISIBLE, screen.textDownloading!!.visibility)
        assertEquals(View.VISIBLE, screen.textUploading!!.visibility)
        assertNotNull(screen.gifImageView1!!.background)
        assertNotNull(screen.gifImageView2!!.background)
        assertTrue(screen.connectBtnTextView!!.isEnabled)
        assertTrue(!screen.loadingAd && screen.mInterstitialAdMob == null)
    }

    @Test
    fun powerTapWhileConnectedDisconnectsAfterTheAdAndTheDialog() {
        val screen = launch()
        screen.tapPower()
        screen.tapPower()
        assertEquals("Disconnect", screen.STATUS)
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Disconnected", screen.stateText())
        assertEquals(View.GONE, screen.timerTextView!!.visibility)
    }

    @Test
    fun powerTapBranchesForFacebookAndWithoutAds() {
        MainActivity.type = "facebook"
        val facebook = launch()
        facebook.tapPower()
        assertEquals("Connected", facebook.stateText())
        // Off the network the Facebook ad fails after 500 ms: the disconnect dialog still opens.
        facebook.tapPower()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(latestDialog().isShowing)

        UnifiedSDK.state = VPNState.IDLE
        val noAds = launch()
        noAds.canShowAd = false
        noAds.tapPower()
        assertEquals("Connected", noAds.stateText())
        assertTrue(!noAds.loadingAd)
        noAds.tapPower()
        latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(VPNState.CONNECTED, UnifiedSDK.state)
        assertEquals("Connected", noAds.stateText())
    }

    @Test
    fun locationRowOpensTheChoiceAfterTheAdAndConnectUsesIt() {
        val screen = launch()
        screen.tvConnectionStatus!!.performClick()
        idle()
        shadowOf(latestDialog()).clickOnItem(1)
        val chosen = UnifiedSDK.locations[1]
        assertEquals(chosen, screen.tvConnectionStatus!!.text.toString())
        screen.tapPower()
        assertEquals(chosen, UnifiedSDK.location)
    }

    @Test
    fun bannerLoadsOnStartOnlyWhereAdsMayShow() {
        assertTrue(launch().findViewById<AdView>(R.id.adView)!!.adListener is RefreshAdLoaderListener)

        val controller = Robolectric.buildActivity(ContentsActivity::class.java)
        controller.get().canShowAd = false
        assertNull(controller.setup().get().findViewById<AdView>(R.id.adView)!!.adListener)
    }

    @Test
    fun stateRulesOfTheScreen() {
        val screen = launch()
        val progress = screen.findViewById<ProgressBar>(R.id.connectProgress)!!
        val update = UpdateUiCallback(screen)

        update.success(VPNState.CONNECTING_CREDENTIALS)
        assertEquals("Connecting", screen.stateText())
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(View.GONE, screen.timerTextView!!.visibility)

        // The VPN is idle, so the status query fails: the IP stays empty and nothing crashes.
        update.success(VPNState.CONNECTED)
        idle()
        assertEquals("Connected", screen.stateText())
        assertEquals("", screen.tvIpAddress!!.text.toString())
        assertEquals(View.VISIBLE, screen.timerTextView!!.visibility)
        assertEquals(View.GONE, progress.visibility)

        update.success(VPNState.PAUSED)
        assertEquals("Paused", screen.stateText())
        assertEquals("Not Selected", screen.tvConnectionStatus!!.text.toString())
        assertEquals(R.drawable.ic_power, shadowOf(screen.connectBtnTextView!!.drawable).createdFromResId)
        assertEquals(R.drawable.ic_dot, shadowOf(screen.ivConnectionStatusImage!!.drawable).createdFromResId)

        update.success(VPNState.ERROR)
        assertEquals(View.INVISIBLE, screen.gifImageView1!!.visibility)
        assertEquals(View.INVISIBLE, screen.gifImageView2!!.visibility)

        update.failure(VpnException("no state"))
        assertEquals("Paused", screen.stateText())

        update.success(VPNState.IDLE)
        assertEquals("Disconnected", screen.stateText())
        assertEquals(View.GONE, screen.timerTextView!!.visibility)
    }

    @Test
    fun failedAdsAndQueriesNeverBlockTheUser() {
        MainActivity.admob_interstitial_id = ""
        val screen = launch()
        screen.tapPower()
        assertEquals("Connected", screen.stateText())
        assertTrue(!screen.loadingAd && screen.mInterstitialAdMob == null)
        screen.tapPower()
        assertTrue(latestDialog().isShowing)
        assertTrue(!screen.loadingAd && screen.mInterstitialAdMob == null)

        screen.tvConnectionStatus!!.performClick()
        idle()
        assertTrue(latestDialog().isShowing && latestDialog().listView != null)

        ConnectBtnClickCallback(screen).failure(PartnerRequestException("Network is down"))
        assertEquals("Network is down", ShadowToast.getTextOfLatestToast())
    }
}
