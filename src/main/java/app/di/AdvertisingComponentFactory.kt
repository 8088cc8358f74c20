package app.di

import ads.AdComponents

/**
 * Makes the ad graph of a player: its ad playback parts, made on first use.
 */
interface AdvertisingComponentFactory {
    fun create(): AdvertisingComponent
}

/**
 * The ad graph of a player.
 */
interface AdvertisingComponent {
    fun adComponents(): AdComponents
}
