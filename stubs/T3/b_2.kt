// Stands in for media3's LoaderErrorThrower under its R8 name.
package T3

import androidx.media3.exoplayer.upstream.LoaderErrorThrower

interface b_2 : LoaderErrorThrower {
    override fun maybeThrowError(minRetryCount: Int) = maybeThrowError()
}
