package app.common

/** A click that runs the callback it wraps; the kind tells its use. */
typealias CallbackAction = app.lambdas.ActionLambda
