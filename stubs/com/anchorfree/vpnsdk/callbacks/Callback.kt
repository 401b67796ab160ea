// Stand-in for the VPN SDK's callback (com.anchorfree.vpnsdk), not served here.
package com.anchorfree.vpnsdk.callbacks

import com.anchorfree.vpnsdk.exceptions.VpnException

interface Callback<T> {
    fun success(result: T)
    fun failure(e: VpnException)
}
