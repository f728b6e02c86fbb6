// Stand-in for Firebase Authentication (a sign-in service, not rebuilt): one signed-in user on this
// device, with an id made on first use.
package com.google.firebase.auth

import java.util.UUID

class FirebaseUser(val uid: String)

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = FirebaseUser(UUID.randomUUID().toString())
        private set

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}
