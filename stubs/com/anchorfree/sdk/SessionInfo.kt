// Stand-in for the VPN SDK's session status (com.anchorfree.sdk), not served here: the connected
// servers' addresses.
package com.anchorfree.sdk

class SessionInfo(val connectionStatus: ConnectionStatus)

class ConnectionStatus(val successInfo: List<ConnectionInfo>)

class ConnectionInfo(val ip: String)
