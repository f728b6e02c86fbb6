package checkin

/** Same-day checks, as the refresh helper names them. */
object ClockInStateChecks {
    /** True while [lastMillis] is today, so a daily refresh is not due yet. */
    fun isFresh(lastMillis: Long) = la.ClockInStateChecks.isValid(lastMillis)
}
