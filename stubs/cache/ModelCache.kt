// Compile-only stand-in for Glide's model cache, merged into app.settings.core.ValueHolder;
// no job runs through it.
package cache

/**
 * Stores nothing; Glide's ModelCache keeps an LRU cache of this size.
 */
class ModelCache(size: Int)
