package repository

import app1001.common.domain.model.Asset
import app1001.common.domain.model.mika.MikaConfigurationResponse

/** Where a carousel's assets come from: which episodes are available, and the configuration that limits the rail. */
interface CarouselRepository {
    val configProvider: ConfigProvider

    /** The episodes among [assets] that can be shown. */
    fun availableEpisodes(assets: List<Asset>): Set<Asset>

    interface ConfigProvider {
        val configuration: Configuration
    }

    interface Configuration {
        fun current(): MikaConfigurationResponse
    }
}
