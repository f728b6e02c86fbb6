/*
 * Default providers for event fields: TaskRunner kinds 9 and 10 supply two of them, and every
 * other provider returns null.
 */
package app.analytics

import app.tasks.TaskRunner

/** What an event carries when its caller gives no provider: the user and package, and no other field. */
@Suppress("UNCHECKED_CAST")
object EventDefaults {
    /**
     * The unchecked cast trusts that TaskRunner kind 9 can be called with no arguments and returns
     * a string or null.
     */
    val userIdProvider = TaskRunner(9) as () -> String?
    val bookIdProvider: () -> String? = { null }
    val bookNameProvider: () -> String? = { null }
    val chapterIdProvider: () -> Int? = { null }
    val chapterNameProvider: () -> String? = { null }
    val tabIdProvider: () -> String? = { null }
    val tabNameProvider: () -> String? = { null }
    val taskIdProvider: () -> String? = { null }
    val taskNameProvider: () -> String? = { null }
    val genresProvider: () -> List<Any>? = { null }
    val typeProvider: () -> String? = { null }
    val titleProvider: () -> String? = { null }
    val signDayProvider: () -> String? = { null }
    /**
     * Same cast, for kind 10.
     */
    val pkNameProvider = TaskRunner(10) as () -> String?
}
