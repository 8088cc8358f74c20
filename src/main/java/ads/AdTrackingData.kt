package ads

/**
 * The advertising context an ad source was scheduled with.
 */
class AdTrackingData
