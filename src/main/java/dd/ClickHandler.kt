/*
 * Measures and clears a cache directory. The size text is computed at construction and again after
 * each clear, so files added in between do not show until then.
 */
package dd

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import java.io.File
import java.util.Locale

/**
 * The settings page's cache: the size of the directory that [provider] gives, as the text the page
 * shows, and clearing it.
 */
class ClickHandler(private val provider: () -> File) {
    val cacheSizeText = mutableStateOf(sizeText())

    /** Deletes everything in the cache directory, which itself stays. */
    fun clearCache() {
        // listFiles() is null when the path is missing or not a directory, and then nothing is
        // deleted.
        provider().listFiles()?.forEach { it.deleteRecursively() }
        cacheSizeText.value = sizeText()
    }

    private fun sizeText(): String {
        // Sums regular files only, recursively; for example, 3,145,728 bytes gives "3.00 MB".
        val bytes = provider().walkTopDown().filter { it.isFile }.sumOf { it.length() }
        return String.format(Locale.US, "%.2f MB", bytes / (1024.0 * 1024.0))
    }
}

/** The cache directory of the app, which the settings page measures and clears. */
fun Context.cacheDirectory(): File = cacheDir
