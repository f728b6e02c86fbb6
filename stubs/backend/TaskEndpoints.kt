// Part of the backend stand-in: the endpoints of RewardApi. The task list, the daily check-in of a
// 7-day week, claiming a finished task's reward, and the daily quota of reward ads, each computed
// from the request and the account's record.
package backend

import java.time.LocalDate
import java.time.ZoneId

/** An account's check-in week, the tasks it claimed and the reward ads it watched, by day. */
class TaskRecord {
    var checkInDays = 0
    var lastCheckIn = 0L
    val claimed = HashMap<Int, LocalDate>()
    var adsDay: LocalDate? = null
    var adsWatched = 0
}

object TaskEndpoints {
    /** The coins of each day of the check-in week. */
    val checkInRewards = listOf(30, 30, 30, 40, 45, 50, 60)
    const val AD_QUOTA = 5
    const val AD_REWARD = 10

    /** A task: daily ones can be claimed again the next day, the others once. */
    private class Task(val taskId: Int, val taskName: String, val daily: Boolean, val addCoins: Int, val counter: String, val target: Int, val route: String?)

    private val tasks = listOf(
        Task(1, "Read comics for 10 minutes", true, 20, "readTimeCounter", 10, "/pages/home"),
        Task(2, "Watch 3 reward videos", true, 30, "watchAdsCounter", 3, null),
        Task(3, "Unlock a chapter", true, 20, "unlockChapterCounter", 1, "/pages/home"),
        Task(11, "Recharge gems once", false, 50, "rechargeTimesCounter", 1, "/pages/wallet"),
    )

    private fun day(millis: Long): LocalDate = java.time.Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()

    fun register(server: BackendServer) {
        server.endpoint("task/list") { request -> server.withRecord(request) { account, record -> state(account, record, 0) } }
        server.endpoint("task/checkIn") { request ->
            server.withRecord(request) { account, record ->
                val today = LocalDate.now()
                val last = day(record.lastCheckIn)
                if (record.lastCheckIn != 0L && last == today) throw BackendError(1001, "You have already checked in today")
                // The week goes on from yesterday's check-in; a missed day or a finished week starts over.
                record.checkInDays = if (last == today.minusDays(1) && record.checkInDays < 7) record.checkInDays + 1 else 1
                record.lastCheckIn = System.currentTimeMillis()
                val reward = checkInRewards[record.checkInDays - 1]
                account.coins += reward
                state(account, record, reward)
            }
        }
        server.endpoint("task/claim") { request ->
            server.withRecord(request) { account, record ->
                val taskId = request.body.get("taskId")?.asInt
                val task = tasks.firstOrNull { it.taskId == taskId } ?: throw BackendError(404, "No such task")
                if (record.isClaimed(task)) throw BackendError(1002, "This reward has already been claimed")
                if ((request.body.get("progress")?.asInt ?: 0) < task.target) throw BackendError(1003, "This task is not finished yet")
                record.claimed[task.taskId] = LocalDate.now()
                account.coins += task.addCoins
                state(account, record, task.addCoins)
            }
        }
        server.endpoint("advt/status") { request -> server.withRecord(request) { _, record -> adStatus(record) } }
        server.endpoint("advt/reward") { request ->
            server.withRecord(request) { account, record ->
                adStatus(record)
                if (record.adsWatched >= AD_QUOTA) throw BackendError(1004, "No more reward videos today")
                record.adsWatched++
                account.coins += AD_REWARD
                adStatus(record)
            }
        }
    }

    private fun <T> BackendServer.withRecord(request: Request, answer: (Account, TaskRecord) -> T): T {
        val account = accounts.of(request.string("uid") ?: throw BackendError(401, "Not signed in"))
        return synchronized(account) { answer(account, account.tasks) }
    }

    private fun TaskRecord.isClaimed(task: Task) = claimed[task.taskId]?.let { !task.daily || it == LocalDate.now() } ?: false

    /** The quota of today: the count of yesterday is dropped on the first look of a new day. */
    private fun adStatus(record: TaskRecord): Map<String, Any> {
        if (record.adsDay != LocalDate.now()) {
            record.adsDay = LocalDate.now()
            record.adsWatched = 0
        }
        return mapOf("success" to true, "totalQuota" to AD_QUOTA, "userQuota" to record.adsWatched)
    }

    private fun state(account: Account, record: TaskRecord, reward: Int): Map<String, Any> {
        val last = day(record.lastCheckIn)
        val today = LocalDate.now()
        // The days of this week: none once the week has lapsed or ended before today.
        val days = if (record.lastCheckIn != 0L && (last == today || (last == today.minusDays(1) && record.checkInDays < 7))) record.checkInDays else 0
        fun model(task: Task): Map<String, Any?> = mapOf(
            "taskId" to task.taskId, "taskName" to task.taskName, "status" to if (record.isClaimed(task)) 1 else 0,
            "addCoins" to task.addCoins, "counter" to task.counter, "target" to task.target, "route" to task.route,
        )
        return mapOf(
            "coins" to account.coins, "dayCount" to days, "lastCheckIn" to record.lastCheckIn, "reward" to reward,
            "readTasks" to tasks.filter { it.daily }.map(::model), "otherTasks" to tasks.filter { !it.daily }.map(::model),
        )
    }
}
