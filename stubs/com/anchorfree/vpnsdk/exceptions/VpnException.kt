// Stand-in for the VPN SDK's failure (com.anchorfree.vpnsdk), not served here.
package com.anchorfree.vpnsdk.exceptions

class VpnException(message: String) : Exception(message)
