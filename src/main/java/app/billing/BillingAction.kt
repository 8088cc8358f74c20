package app.billing

/** The billing action of the subscription and voucher screens. */
class BillingAction(vararg args: Any?) : app.navigation2.GraphAction(*args)
