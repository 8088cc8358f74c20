package ads.bitmovin

/**
 * Turns an ad server's VAST response into the ads it describes.
 */
interface AdType
