/*
 * A Koin definition lambda that builds a new DebugConfig each time it is invoked.
 */
package app.di

import app.analytics.DebugConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import utils.ActivityTracker

/** How Koin makes the debug settings (kind 4): over the application and the settings store. */
class DebugConfigDefinitionKind(private val kind: Int) : (Scope, ParametersHolder) -> DebugConfig {
    /**
     * scope.get() resolves the second argument by its type, and throws if Koin has no definition
     * for it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = DebugConfig(ActivityTracker.getApp(), scope.get())
}
