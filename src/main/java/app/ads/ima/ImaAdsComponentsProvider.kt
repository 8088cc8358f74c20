package app.ads.ima

/** Gives the IMA SDK's ads components (its loader and display container). */
interface ImaAdsComponentsProvider
