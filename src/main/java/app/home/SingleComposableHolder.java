/*
 * Holds one composable lambda created once, at class initialization. It wraps
 * ThemeLambdaFactory.instance under a fixed key, so every caller shares one instance.
 */
package app.home;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SingleComposableHolder {

    public static final ComposableLambdaImpl lambda;

    static {
        ThemeLambdaFactory themeLambdaFactory = ThemeLambdaFactory.instance;
        lambda = new ComposableLambdaImpl(-2079115580, false, themeLambdaFactory);
    }
}
