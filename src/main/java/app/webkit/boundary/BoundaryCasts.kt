package app.webkit.boundary

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import java.lang.reflect.InvocationHandler

/** Casts objects across the WebView boundary. */
object BoundaryCasts {
    /** [handler] as the support library's [type] (null for null). */
    fun <T> castTo(type: Class<T>, handler: InvocationHandler?): T? =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, handler)
}
