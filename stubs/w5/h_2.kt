// Stands in for the R8-renamed coil.ImageLoaderFactory, whose newImageLoader the app implements as b().
package w5

import coil.ImageLoader
import coil.ImageLoaderFactory

interface h_2 : ImageLoaderFactory {
    fun b(): n_2

    override fun newImageLoader(): ImageLoader = b()
}
