package app.navigation

/** Go on to the premium content the user just consented to: the play request the activity's event collector plays. */
typealias PremiumIntent = player.PlayMedia
