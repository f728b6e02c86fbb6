// Part of the backend stand-in: the invitation endpoints of RewardApi (my invite code, and
// activating a friend's code, which rewards both sides).
package backend

import backend.ComicEndpoints.account

object InviteEndpoints {
    /** The coins that the friend and the code's owner each get for one activation. */
    const val REWARD = 500

    fun register(server: BackendServer) {
        server.endpoint("invite/info") { request ->
            val account = server.account(request)
            mapOf("inviteCode" to account.inviteCode)
        }
        server.endpoint("invite/activate") { request ->
            val account = server.account(request)
            val code = request.string("inviteCode")?.trim().orEmpty()
            val owner = server.accounts.byInviteCode(code) ?: throw BackendError(404, "Invalid invite code")
            synchronized(server.accounts) {
                if (owner === account) throw BackendError(400, "You cannot activate your own invite code")
                if (account.activatedCode != null) throw BackendError(409, "You have already activated an invite code")
                account.activatedCode = owner.inviteCode
                owner.invitedFriends += account.uid
                account.coins += REWARD
                owner.coins += REWARD
            }
            mapOf("status" to 1, "message" to "Invite code activated: +$REWARD coins")
        }
    }
}
