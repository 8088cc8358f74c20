package app.ads.tracking

import app.lifecycle.Disposable

/**
 * Follows the ads the Bitmovin ad player plays for the ad analytics; disposing it stops following.
 */
interface BitmovinAdTracker : Disposable
