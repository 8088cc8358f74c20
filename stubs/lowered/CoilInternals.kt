// Helper of the code that copies coil-compose internals: reads AsyncImagePainter's private draw size, which those internals read directly.
package lowered

import coil.compose.AsyncImagePainter
import kotlinx.coroutines.flow.MutableStateFlow

object CoilInternals {
    private val drawSize = AsyncImagePainter::class.java.getDeclaredField("drawSize").apply { isAccessible = true }

    /** The flow of the size the painter is drawn at. */
    @JvmStatic
    fun drawSize(painter: AsyncImagePainter): MutableStateFlow<*> = drawSize.get(painter) as MutableStateFlow<*>
}
