/*
 * Maps each VPN state reported by the SDK onto ContentsActivity's views. The state is saved on the
 * activity first. Then one branch per state sets the connect button, the state label, the timer
 * label and the progress indicator. For a connected tunnel it also asks the SDK for session info
 * to show the server IP, and starts the activity's timer. Every view field is force-unwrapped, so
 * all of them must be set before this callback runs.
 */
package com.miroto.lifeworld.Activities

import android.view.View
import com.anchorfree.partner.exceptions.PartnerRequestException
import com.anchorfree.sdk.SessionInfo
import com.anchorfree.sdk.UnifiedSDK
import com.anchorfree.vpnsdk.callbacks.Callback
import com.anchorfree.vpnsdk.exceptions.VpnException
import com.anchorfree.vpnsdk.vpnservice.VPNState
import com.miroto.lifeworld.R

class UpdateUiCallback(private val activity: ContentsActivity) : Callback<VPNState> {
    override fun success(state: VPNState) {
        activity.state = state
        when (state) {
            VPNState.IDLE -> {
                activity.loadIcon()
                activity.connectBtnTextView!!.isEnabled  = true
                activity.connectionStateTextView!!.setText(R.string.disconnected)
                // timer
                activity.timerTextView!!.visibility = View.GONE
                activity.hideConnectProgress()
            }
            VPNState.CONNECTED -> {
                // One object implements both SDK Callback types for SessionInfo, so it needs a
                // failure override for each exception type. The IP label is filled in
                // asynchronously, after the rest of this branch has run.
                UnifiedSDK.getStatus(object : com.anchorfree.partner.api.callback.Callback<SessionInfo>, Callback<SessionInfo> {
                    override fun success(session: SessionInfo) {
                        val successInfo = session.connectionStatus.successInfo
                        // Show the server IP once a connection has been established
                        if (!successInfo.isNullOrEmpty()) {
                            activity.tvIpAddress!!.text = successInfo[0].ip
                        }
                    }

                    // A failed status request leaves the IP label as it was.
                    override fun failure(e: VpnException) {}

                    override fun failure(error: PartnerRequestException) {}
                })


                activity.textDownloading!!.visibility = View.VISIBLE
                activity.textUploading!!.visibility = View.VISIBLE
                activity.gifImageView1!!.setBackgroundResource(R.drawable.gif)
                activity.gifImageView2!!.setBackgroundResource(R.drawable.gif)

                activity.loadIcon()
                activity.connectBtnTextView!!.isEnabled  = true
                activity.connectionStateTextView!!.setText(R.string.connected)

                activity.timer()

                // timer
                activity.timerTextView!!.visibility = View.VISIBLE
                activity.hideConnectProgress()
            }
            // All three connecting stages share one branch, so the label reads connecting and
            // progress stays visible until a CONNECTED or IDLE state arrives.
            VPNState.CONNECTING_VPN, VPNState.CONNECTING_CREDENTIALS, VPNState.CONNECTING_PERMISSIONS -> {
                activity.loadIcon()
                activity.connectionStateTextView!!.setText(R.string.connecting)
                activity.connectBtnTextView!!.isEnabled  = true

                // timer
                activity.timerTextView!!.visibility = View.GONE
                activity.showConnectProgress()
            }
            // PAUSED sets the status text and icons but leaves the progress indicator and the
            // timer label as the previous state left them.
            VPNState.PAUSED -> {
                activity.connectBtnTextView!!.setImageResource(R.drawable.ic_power)
                activity.tvConnectionStatus!!.setText("Not Selected")
                activity.connectionStateTextView!!.setText(R.string.paused)
                activity.ivConnectionStatusImage!!.setImageResource(R.drawable.ic_dot)
            }
            else -> {
                activity.gifImageView1!!.visibility = View.INVISIBLE
                activity.gifImageView2!!.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * A failed state query changes nothing on screen.
     */
    override fun failure(e: VpnException) {}
}
