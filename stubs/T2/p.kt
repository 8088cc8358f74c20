// Stands in for media3's LoaderErrorThrower under its R8 name (R8 kept only maybeThrowError(); the overload with a retry count hands on to it).
package T2

import androidx.media3.exoplayer.upstream.LoaderErrorThrower

interface p : LoaderErrorThrower {
    override fun maybeThrowError(minRetryCount: Int) = maybeThrowError()
}
