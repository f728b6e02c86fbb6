// Stand-in for Cloud Firestore (a remote database service, not rebuilt): only its connection
// switch, which the app turns on ahead of its first read.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import sdklog.SdkLog

class FirebaseFirestore private constructor() {
    private var networkEnabled = false

    fun enableNetwork(): Task<Void?> {
        val source = TaskCompletionSource<Void?>()
        networkEnabled = true
        SdkLog.add("FirebaseFirestore", "network enabled")
        // Completes at once; Firestore's task completes once networking is back on.
        source.setResult(null)
        return source.task
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}
