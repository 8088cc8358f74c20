package app1001.common.domain.model

import kotlinx.serialization.Serializable

/** Which way a language's layout runs. */
@Serializable
enum class Directionality { LTR, RTL }
