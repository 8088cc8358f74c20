package app.ui.compose

/** The package details screen's view model: the subscription details one. */
typealias SubscriptionViewModel = app.subscription.ui.FlowPredicate
