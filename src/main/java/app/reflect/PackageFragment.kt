package app.reflect

/** The part of a package that one module holds: its [parts] by name. */
class PackageFragment(val parts: Map<String, Any?>)
