// Stand-in for Facebook Audience Network's settings (an ads service, not rebuilt): the test
// devices and the debugger switch, which only the real network would use.
package com.facebook.ads

import android.content.Context

object AdSettings {
    private val testDevices = HashSet<String>()
    private var debuggerOn = false

    @JvmStatic
    fun addTestDevice(hash: String) {
        testDevices += hash
    }

    @JvmStatic
    fun turnOnSDKDebugger(context: Context) {
        debuggerOn = true
    }
}
