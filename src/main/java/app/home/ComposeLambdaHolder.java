/*
 * Holds two composable lambdas created once, at class initialization. They wrap the
 * EmptyColumnItem and DividerItem singletons under fixed keys, so every caller shares the same
 * instances.
 */
package app.home;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeLambdaHolder {
    public static final ComposableLambdaImpl headerLambda;
    public static final ComposableLambdaImpl itemLambda;

    static {
        EmptyColumnItem emptyColumnItem = EmptyColumnItem.INSTANCE;
        headerLambda = new ComposableLambdaImpl(-147298274, false, emptyColumnItem);
        DividerItem dividerItem = DividerItem.INSTANCE;
        itemLambda = new ComposableLambdaImpl(175731650, false, dividerItem);
    }
}
