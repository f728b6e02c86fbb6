/*
 * Tests whether a timestamp falls on today's date in the device's default time zone. The check-in
 * and freshness checks reuse that test.
 */
package la

import java.util.Calendar

object ClockInStateChecks {
    /** True when [lastReadMillis] falls on today's date, so a daily value is still valid. */
    fun isValid(lastReadMillis: Long): Boolean {
        val then = Calendar.getInstance().apply { timeInMillis = lastReadMillis }
        val now = Calendar.getInstance()
        // Both fields are needed, because the same day of year last year would match on the day
        // alone.
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR) && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }

    /** True when the last check-in, at [lastCheckInMillis], was today. */
    fun isClockedIn(lastCheckInMillis: Long): Boolean = isValid(lastCheckInMillis)

    /** True when a value stored at [storedMillis] is from today and need not be fetched again. */
    fun isFresh(storedMillis: Long): Boolean = isValid(storedMillis)
}
