/*
 * Holds two composable lambdas created once, at class initialization. They wrap
 * PageLambdaFactory.instance and EmptyComposable.INSTANCE under fixed keys. The second one draws
 * nothing when invoked.
 */
package app.home;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeLambdaHolderB {
    public static final ComposableLambdaImpl headerLambda;
    public static final ComposableLambdaImpl itemLambda;

    static {
        PageLambdaFactory pageLambdaFactory = PageLambdaFactory.instance;
        headerLambda = new ComposableLambdaImpl(-553432338, false, pageLambdaFactory);
        EmptyComposable emptyComposable = EmptyComposable.INSTANCE;
        itemLambda = new ComposableLambdaImpl(598013293, false, emptyComposable);
    }
}
