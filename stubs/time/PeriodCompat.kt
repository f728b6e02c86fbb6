// Stand-in for the ThreeTen backport's Period (java.time for Android below API 26): parses an
// ISO-8601 period such as "P3M" into years, months and days.
package time

object PeriodCompat {
    fun parse(text: String): java.time.Period = java.time.Period.parse(text)
}
