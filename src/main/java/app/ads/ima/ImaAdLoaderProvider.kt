package app.ads.ima

/** Gives the IMA SDK's ads loader. */
interface ImaAdLoaderProvider
