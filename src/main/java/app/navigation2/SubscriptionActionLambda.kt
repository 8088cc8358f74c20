package app.navigation2

/** An action a screen hands on and runs when its moment comes (a free title played, a screen refreshed). */
typealias SubscriptionActionLambda = () -> Unit
