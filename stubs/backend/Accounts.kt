// Part of the backend stand-in: the users' accounts, made on first sight of a user id.
package backend

class Account(val uid: String) {
    var coins = 0

    /** The code this user hands to friends, made from the user id. */
    val inviteCode: String = java.util.UUID.nameUUIDFromBytes(uid.toByteArray()).toString().take(8).uppercase()

    /** The friends who activated this user's invite code. */
    val invitedFriends = ArrayList<String>()

    /** The friend's code this user activated; a user activates one code, once. */
    var activatedCode: String? = null

    val tasks = TaskRecord()
    var vip = false

    /** The chapters bought, by comic. */
    val purchased = HashMap<String, MutableSet<Int>>()

    /** The shop orders, paid or not, oldest first. */
    val orders = ArrayList<ShopEndpoints.Order>()
}

class Accounts {
    private val accounts = HashMap<String, Account>()

    fun of(uid: String): Account = synchronized(accounts) { accounts.getOrPut(uid) { Account(uid) } }

    /** The account whose invite code this is, if any user has it. */
    fun byInviteCode(code: String): Account? =
        synchronized(accounts) { accounts.values.firstOrNull { it.inviteCode.equals(code.trim(), ignoreCase = true) } }
}
