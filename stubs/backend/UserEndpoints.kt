// Part of the backend stand-in: the user endpoints of UserApi, over the accounts.
package backend

import backend.ComicEndpoints.account

object UserEndpoints {
    fun register(server: BackendServer) {
        server.endpoint("user/profile") { server.profile(server.account(it)) }
        server.endpoint("user/status") { server.profile(server.account(it)) }
    }

    private fun BackendServer.profile(account: Account) = mapOf("uid" to account.uid, "coins" to account.coins, "vip" to account.vip)
}
