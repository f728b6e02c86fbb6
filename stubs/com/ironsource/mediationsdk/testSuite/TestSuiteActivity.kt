// Compile-only stand-in for the IronSource ads SDK's test suite screen, whose actions
// app.testsuite.ActivityRunnable runs; no job runs through it.
package com.ironsource.mediationsdk.testSuite

import android.app.Activity

class TestSuiteActivity : Activity() {
    companion object {
        @JvmStatic
        fun c(activity: TestSuiteActivity) {}

        @JvmStatic
        fun d(activity: TestSuiteActivity) {}
    }
}
