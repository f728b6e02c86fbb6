/*
 * Gives Java callers the details list's loading item; it forwards to the Kotlin composable with
 * the composer and change flags swapped into that function's order.
 */
package app.manga.ui;

import androidx.compose.runtime.Composer;

/** The comic details screen's list items in their compiled form, for callers that hold the composer. */
public final class MangaDetailsComposables {
    /**
     * The private constructor leaves only static methods here.
     */
    private MangaDetailsComposables() {
    }

    /** The details list's item while the comic loads: the centred progress indicator. */
    public static void detailsItem(int changed, Composer composer) {
        MangaDetailsComposablesKt.LoadingIndicator(composer, changed);
    }
}
