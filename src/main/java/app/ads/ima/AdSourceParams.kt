package app.ads.ima

import ads.AdvertisingController

/**
 * An IMA ad loaded before the player's ad components exist; it shows in the ad view group it is
 * attached to, like the other parts of the ad playback.
 */
interface AdSourceParams : AdvertisingController
