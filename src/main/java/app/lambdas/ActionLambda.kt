package app.lambdas

/** Runs [action]; kind tells the caller's use (16: retry a failed load). */
class ActionLambda(private val action: () -> Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        action()
    }
}
