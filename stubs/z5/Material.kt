// Compile-only stand-in for Material Components shape internals (corner treatments, elevation
// overlay state) merged into com.google.common.reflect.ReflectionUtils; no job runs through them.
package z5

class i(size: Int) : com.facebook.appevents.i()

class d_2(size: Int) : com.facebook.appevents.i()

class ElevationOverlay(val a: Boolean)

class DrawableState(var b: ElevationOverlay?, var l: Float)

class g(val b: DrawableState) {
    fun m() {}
}
