package app.home;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds composable lambdas created once at class load. Their integer keys must stay distinct and
 * stable.
 */
public abstract class ComposeLambdaHolder {
    public static final ComposableLambdaImpl headerLambda;
    public static final ComposableLambdaImpl itemLambda;

    static {
        EmptyColumnItem emptyColumnItem = EmptyColumnItem.instance;
        headerLambda = new ComposableLambdaImpl(-147298274, emptyColumnItem, false);
        DividerItem dividerItem = DividerItem.instance;
        itemLambda = new ComposableLambdaImpl(175731650, dividerItem, false);
    }
}
