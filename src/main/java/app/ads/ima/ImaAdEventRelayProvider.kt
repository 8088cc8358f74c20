package app.ads.ima

/** Gives the relay of the IMA SDK's ad events to the player. */
interface ImaAdEventRelayProvider
