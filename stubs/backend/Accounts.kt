// Part of the backend stand-in: the users' accounts, made on first sight of a user id.
package backend

class Account(val uid: String) {
    var coins = 0
    var vip = false

    /** The chapters bought, by comic. */
    val purchased = HashMap<String, MutableSet<Int>>()
}

class Accounts {
    private val accounts = HashMap<String, Account>()

    fun of(uid: String): Account = synchronized(accounts) { accounts.getOrPut(uid) { Account(uid) } }
}
