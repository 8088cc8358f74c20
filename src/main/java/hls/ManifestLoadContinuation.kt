/*
 * Fetches a manifest on the loader's dispatcher and returns its text, or reports the failure's
 * warning and returns null.
 */
package hls

import android.net.Uri
import app.loader.LoadFailure
import app.loader.LoadSuccess
import kotlinx.coroutines.withContext

internal class ManifestLoadContinuation(private val deps: HlsDependencies, private val uri: Uri) {
    suspend operator fun invoke(): String? =
        withContext(deps.loader.dispatcher) { deps.loader.fetchManifest(uri.toString()) }.let { result ->
            when (result) {
                is LoadSuccess -> result.data
                is LoadFailure -> {
                    // Callers get null without a reason, so the warning is reported here.
                    deps.deficiencyService.report(result.warning)
                    null
                }
            }
        }
}
