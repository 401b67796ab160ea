// Stand-in for the VPN SDK (com.anchorfree.sdk), a device and a server not served here. It keeps the
// VPN state (start: IDLE -> CONNECTING_VPN -> CONNECTED on the main looper; stop: IDLE) and answers
// the queries from it on the main looper. Its locations come from the setting vpn.locations; the
// connected server's address from vpn.server, this machine's loopback by default.
package com.anchorfree.sdk

import android.os.Handler
import android.os.Looper
import com.anchorfree.vpnsdk.callbacks.Callback
import com.anchorfree.vpnsdk.exceptions.VpnException
import com.anchorfree.vpnsdk.vpnservice.VPNState
import java.net.InetAddress

object UnifiedSDK {
    var state = VPNState.IDLE
    var location = ""

    val locations: List<String>
        get() = System.getProperty("vpn.locations", "us,de,jp").split(",")

    private fun post(answer: () -> Unit) {
        Handler(Looper.getMainLooper()).post(answer)
    }

    fun getVpnState(callback: Callback<VPNState>) = post { callback.success(state) }

    fun isConnected(callback: com.anchorfree.partner.api.callback.Callback<Boolean>) =
        post { callback.success(state == VPNState.CONNECTED) }

    fun getStatus(callback: Callback<SessionInfo>) = post {
        if (state != VPNState.CONNECTED) {
            callback.failure(VpnException("Not connected"))
        } else {
            val server = System.getProperty("vpn.server") ?: InetAddress.getLoopbackAddress().hostAddress
            callback.success(SessionInfo(ConnectionStatus(listOf(ConnectionInfo(server)))))
        }
    }

    fun startVpn(location: String, callback: Callback<VPNState>) {
        this.location = location
        state = VPNState.CONNECTING_VPN
        post {
            state = VPNState.CONNECTED
            callback.success(state)
        }
    }

    fun stopVpn(callback: Callback<VPNState>) {
        state = VPNState.IDLE
        post { callback.success(state) }
    }
}
