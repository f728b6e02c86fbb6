// Compile-only stand-in for Glide's model-loader registry, merged into
// app.settings.core.ValueHolder; no job runs through it.
package loader

class LoaderRegistry

interface ModelLoader

interface LoaderFactory {
    fun create(registry: LoaderRegistry?): ModelLoader
}
