// Stands in for the R8-renamed coil.ComponentRegistry, built from its five lists (interceptors, mappers, keyers, fetchers, decoders).
package w5

import coil.ComponentRegistry
import coil.decode.Decoder
import coil.intercept.Interceptor

@Suppress("UNCHECKED_CAST")
fun b_2(
    interceptors: List<Any>,
    mappers: List<Any>,
    keyers: List<Any>,
    fetcherFactories: List<Any>,
    decoderFactories: List<Any>,
): ComponentRegistry {
    val builder = ComponentRegistry.Builder()
    interceptors.forEach { builder.add(it as Interceptor) }
    decoderFactories.forEach { builder.add(it as Decoder.Factory) }
    // Mappers, keyers and fetcher factories need their data class, which these lists do not carry;
    // the app passes none.
    require(mappers.isEmpty() && keyers.isEmpty() && fetcherFactories.isEmpty())
    return builder.build()
}
