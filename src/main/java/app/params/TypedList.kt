/*
 * Holds a list whose items change meaning with the constructor and kind code. The items can be
 * wrapped JSON objects, key=value strings, key/value entries, path trim segments, transcoder or
 * encoder registry entries, or keyframes. Each method casts items to the type it expects, so
 * callers must use only the methods that match what the list was filled with. The three class
 * lookups are synchronized on the instance.
 */
package app.params

import android.graphics.Path
import animation.BaseAnimation
import animation.ListAnimation
import animation.SimpleAnimation
import com.facebook.c0_2
import descriptor.FieldKey
import encode.EncoderEntry
import geometry.PathUtils
import keyframe.Frame
import model.JsonItem
import resource.ResourceWriter
import transcode.IdentityTranscoder
import transcode.Transcoder
import transcode.TranscoderEntry
import value.AnimatedValue
import visit.FieldVisitor
import java.net.URLEncoder
import java.util.AbstractMap
import java.util.Locale
import org.json.JSONArray

class TypedList(@JvmField val kind: Int, @JvmField val items: ArrayList<Any?>) : c0_2, AnimatedValue, FieldVisitor {
    /**
     * Uses kind 7. A null array gives an empty list, and elements that are not JSON objects are
     * skipped because optJSONObject returns null for them.
     */
    constructor(array: JSONArray?) : this(7, parseItems(array))
    constructor(kind: Int) : this(kind, initialItems(kind))
    /**
     * Uses kind 11 and adopts the given list itself as items; first and second are ignored.
     */
    constructor(placeablePositionInfoTable: ArrayList<Any?>, first: Int, second: Int) : this(11, placeablePositionInfoTable)

    companion object {
        private const val SHAPE = 5

        private fun parseItems(array: JSONArray?): ArrayList<Any?> {
            val result = ArrayList<Any?>()
            if (array != null) {
                for (index in 0 until array.length()) {
                    (array.optJSONObject(index)?.let { JsonItem(it) })
                        ?.let { result.add(it) }
                }
            }
            return result
        }

        // For SHAPE only the capacity is set to 20; the list still starts empty.
        private fun initialItems(kind: Int): ArrayList<Any?> = if (kind == SHAPE) ArrayList(20) else ArrayList()
    }

    override fun a(key: String, value: String) {
        // The value is URL-encoded as UTF-8 but the key is not, so a("q", "a b") adds "q=a+b";
        // Locale.US fixes the formatting.
        items.add(String.format(Locale.US, "%s=%s", key, URLEncoder.encode(value, "UTF-8")))
    }

    fun addPair(value: Any?, key: String?) {
        // Unlike a, neither part is encoded, and a null key becomes "null=...".
        items.add("$key=$value")
    }

    // Applies the trim segments to the path, last one first.
    fun applyToPath(path: Path) {
        for (position in items.size - 1 downTo 0) {
            // Every item must be a TrimSegment or null; null and hidden segments are skipped.
            val source = items[position] as TrimSegment?
            @Suppress("UNUSED_VARIABLE")
            val shared = PathUtils.sharedState
            if (source != null && !source.hidden) {
                // Percent values become fractions and degrees become turns, so start 25, end 75
                // and offset 90 pass 0.25, 0.75 and 0.25.
                PathUtils.applyTrim(
                    path,
                    source.start.floatValue() / 100.0f,
                    source.end.floatValue() / 100.0f,
                    source.offset.floatValue() / 360.0f
                )
            }
        }
    }

    @Synchronized
    fun <Data : Any, TResource : Any> findTranscoder(dataClass: Class<Data>, resourceClass: Class<TResource>): Transcoder<Data, TResource> {
        // When the data already is the resource type, no registry search is needed.
        if (resourceClass.isAssignableFrom(dataClass)) {
            @Suppress("UNCHECKED_CAST")
            return IdentityTranscoder.instance as Transcoder<Data, TResource>
        }
        @Suppress("UNCHECKED_CAST")
        for (entry in items as ArrayList<TranscoderEntry<*, *>>) {
            // The first registered entry whose input accepts the data and whose output fits the
            // resource wins.
            if (entry.fromClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.toClass)) {
                @Suppress("UNCHECKED_CAST")
                return entry.transcoder as Transcoder<Data, TResource>
            }
        }
        // A missing transcoder is an error here, while findHandler returns null instead.
        throw IllegalArgumentException("No transcoder registered to transcode from $dataClass to $resourceClass")
    }

    @Synchronized
    fun <Data : Any> findHandler(dataClass: Class<Data>): ResourceWriter<Data>? {
        @Suppress("UNCHECKED_CAST")
        for (entry in items as ArrayList<EncoderEntry<*>>) {
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                @Suppress("UNCHECKED_CAST")
                return entry.encoder as ResourceWriter<Data>
            }
        }
        return null
    }

    @Synchronized
    fun <Model : Any, TResource : Any> findMatching(dataClass: Class<Model>, viewHolderClass: Class<TResource>): ArrayList<Class<*>> {
        val matches = ArrayList<Class<*>>()
        if (viewHolderClass.isAssignableFrom(dataClass)) {
            matches.add(viewHolderClass)
            return matches
        }
        @Suppress("UNCHECKED_CAST")
        for (entry in items as ArrayList<TranscoderEntry<*, *>>) {
            if (entry.fromClass.isAssignableFrom(dataClass) && viewHolderClass.isAssignableFrom(entry.toClass)) {
                // Adds the requested class once per matching entry, so duplicates are possible and
                // no match gives an empty list.
                matches.add(viewHolderClass)
            }
        }
        return matches
    }

    override fun put(key: FieldKey?, value: Any?, context: Void?): Any? {
        items.add(AbstractMap.SimpleImmutableEntry<FieldKey?, Any?>(key, value))
        return null
    }

    override fun createDescriptor(): BaseAnimation {
        // Requires at least one item, the first being a Frame, since items[0] throws on an empty
        // list.
        return if ((items[0] as Frame).isStatic()) SimpleAnimation(items, 1) else ListAnimation(items)
    }

    override fun getPages(): List<Any?> {
        // Returns the live backing list, so changes through it affect this object.
        return items
    }

    override fun isSingle(): Boolean {
        return items.size == 1 && (items[0] as Frame).isStatic()
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 3 prints the contents; other kinds use the default identity text.
            3 -> items.toString()
            else -> super.toString()
        }
    }
}
