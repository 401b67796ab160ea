// Stand-in for the VPN SDK's states (com.anchorfree.vpnsdk), not served here. This stand-in moves
// only through IDLE, CONNECTING_VPN and CONNECTED; the others come from a real device.
package com.anchorfree.vpnsdk.vpnservice

enum class VPNState {
    IDLE, CONNECTING_CREDENTIALS, CONNECTING_PERMISSIONS, CONNECTING_VPN, CONNECTED, PAUSED, ERROR
}
