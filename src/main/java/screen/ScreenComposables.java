/*
 * A static holder that lets Java callers with their own composer draw the shared progress row.
 */
package screen;

import androidx.compose.runtime.Composer;

/** The screens' shared list items in their compiled form, for callers that hold the composer. */
public final class ScreenComposables {
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private ScreenComposables() {
    }

    /**
     * The default item of a screen's list: the loading row that RefreshLoadMoreList shows while
     * more is on its way. The caller leaves all three parameters to their defaults (mask 7).
     */
    public static void defaultItem(Object first, Object second, Object third, Composer composer, int changed, int defaults) {
        RefreshLoadMoreListKt.Progress(composer, 0);
    }
}
