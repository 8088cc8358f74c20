package app.ui.compose

/** The package details screen's state: the subscription details one. */
typealias SubscriptionUiState = app.subscription.ui.SubscriptionDetailsState
