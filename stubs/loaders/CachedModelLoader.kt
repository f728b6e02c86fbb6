// Compile-only stand-in for a Glide model loader, merged into app.settings.core.ValueHolder;
// no job runs through it.
package loaders

import cache.ModelCache
import loader.ModelLoader

class CachedModelLoader(cache: ModelCache) : ModelLoader
