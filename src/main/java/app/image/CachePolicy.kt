package app.image

/** Whether a request may read from and write to a cache. */
enum class CachePolicy(@JvmField val readEnabled: Boolean, @JvmField val writeEnabled: Boolean) {
    ENABLED(true, true),
    READ_ONLY(true, false),
    WRITE_ONLY(false, true),
    DISABLED(false, false),
}
