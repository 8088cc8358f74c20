package analytics

/** The kind of asset that an analytics event reports. */
enum class AssetType { Cast, Program, Live, Movie, Show, Trailer }
