// Compile-only stand-in for a Google snapshot builder, merged into app.settings.core.ValueHolder;
// no job runs through it.
package snapshot

class MapHolder(private val map: Map<Any?, Any?>) {
    fun entries(): Map<Any?, Any?> = map
}

class SnapshotExtras

class Snapshot {
    var map: Map<Any?, Any?>? = null
    var extras: SnapshotExtras? = null
}
