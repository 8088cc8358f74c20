package app.ads.ima

/** Makes the IMA SDK's ad objects for the IMA ad loader. */
interface ImaAdFactory
