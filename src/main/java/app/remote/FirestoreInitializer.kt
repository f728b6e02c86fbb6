/*
 * Runs the Firestore warmup on the shared instance and silently abandons it after fifteen seconds.
 */
package app.remote

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.withTimeoutOrNull

class FirestoreInitializer {
    suspend fun invoke() {
        val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
        withTimeoutOrNull(15000L) { FirestoreWarmup(firestore).invoke() }
    }
}
