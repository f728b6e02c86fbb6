// Part of the backend stand-in: the app-start endpoints of ConfigApi, the global config and the
// install report.
package backend

object ConfigEndpoints {
    fun register(server: BackendServer) {
        // The config for the asking app: its Facebook keys, the event switches and the rebates.
        server.endpoint("config/global") { request ->
            val app = request.string("pkName") ?: throw BackendError(400, "pkName is required")
            mapOf(
                "isAfLog" to true,
                "isFbLog" to true,
                "fbConfig" to mapOf(
                    "appNum" to "fb-app-${app.substringAfterLast('.')}",
                    "clientToken" to "fb-token-${app.hashCode().toUInt().toString(16)}",
                    "putKey" to "fb-put-${app.substringAfterLast('.')}",
                ),
                "chapterRebate" to listOf(mapOf("chapterCount" to 10, "rebate" to 10), mapOf("chapterCount" to 50, "rebate" to 20)),
            )
        }
        // Each user's install reports; the answer is how many this user has sent.
        val installs = HashMap<String, Int>()
        server.endpoint("user/install") { request ->
            val uid = request.string("uid") ?: throw BackendError(400, "uid is required")
            synchronized(installs) { installs.merge(uid, 1, Int::plus) }
        }
    }
}
