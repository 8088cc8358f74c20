package app1001.common.domain.model.device

/**
 * The app's name, version name and package, read once from the installed package.
 */
data class AppInfo(
    val appName: String,
    val version: String,
    val packageName: String,
)
