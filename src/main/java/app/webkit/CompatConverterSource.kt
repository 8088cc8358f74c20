package app.webkit

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/** Hands out the WebView provider's converter between its own and the support library's types. */
interface CompatConverterSource {
    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface
}
