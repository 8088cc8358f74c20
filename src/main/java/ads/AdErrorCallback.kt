package ads

/**
 * Hears of errors while the ad schedule is followed.
 */
interface AdErrorCallback
