package app.ads

/** Where the ad on screen is in its life (the scheduled ad's state). */
typealias AdState = ads.AdItemState
