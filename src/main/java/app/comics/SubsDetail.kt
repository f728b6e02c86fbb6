package app.comics

/** A renewing Premium plan as sold: its product id, ISO-8601 period and price. */
data class SubsDetail(val productId: String, val period: String, val price: String)

/** The permanent pass as sold. */
data class PermanentDetail(val productId: String, val price: String)

/** The name a plan is sold under, its product id. */
data class PlanName(val productId: String)
