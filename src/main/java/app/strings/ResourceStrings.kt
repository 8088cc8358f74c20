/*
 * Resolves Compose UI strings, preferring an override map keyed by resource entry name over
 * packaged resources, then rewriting printf specifiers into {{value}} markers filled in argument
 * order, while non-text arguments fill {{name}} markers from their fields. Empty results fall back
 * to platform formatting, and missing resources yield the id or name as text.
 */
package app.strings

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.ui.touch.PackageCodeFormatter
import timber.log.Timber

private val printfPattern = Regex("%[dsf]")
/**
 * Matches positional specifiers such as %1$s; the index is dropped, so arguments fill the slots
 * strictly left to right.
 */
private val printfDollarPattern = Regex("%.\\$[dsf]")
private val placeholderPattern = Regex("\\{\\{(.*?)\\}\\}")

/**
 * Unless a provider supplies a map, current yields the empty map from EmptyMapSupplier, so every
 * override lookup misses and resources are used.
 */
private val stringOverridesLocal = staticCompositionLocalOf(EmptyMapSupplier)

// LocalConfiguration is read so that a configuration change recomposes the caller
@Composable
fun getLocalResources(): Resources = LocalConfiguration.current.let { LocalContext.current.resources }

@Composable
fun formatString(@StringRes id: Int, vararg args: Any): String {
    val stringOverrides = stringOverridesLocal.current
    val localResources = getLocalResources()
    // Example: "Hi %1$s, %d new" with args ("Ann", 3) becomes "Hi {{value}}, {{value}} new" and
    // then "Hi Ann, 3 new".
    return try {
        (stringOverrides[localResources.getResourceEntryName(id)] ?: localResources.getString(id))
            .replace(printfPattern, "{{value}}")
            .replace(printfDollarPattern, "{{value}}")
            .let { string -> //format in place
                args.fold(string) { acc, arg ->
                    if (arg is CharSequence || arg is Number) {
                        acc.replaceFirst("{{value}}", arg.toString())
                    } else {
                        // fill {{name}} placeholders from the argument's fields of that name
                        val matches = placeholderPattern.findAll(acc)
                        val placeholderNames = matches.map { it.groupValues[1] }.toList()
                        // Each {{name}} found is replaced, all occurrences at once, by the value
                        // of a field of that name declared directly on the argument's class; a
                        // null or absent field leaves the marker in place.
                        matches.fold(acc) { result, group ->
                            arg::class.java.declaredFields.find {
                                it.name == group.groupValues[1]
                            }?.also { it.isAccessible = true }?.get(arg)?.toString()
                                ?.let { value -> result.replace(group.groupValues[0], value) } ?: result
                        }
                    }
                }
            }
            .takeIf { it.isNotEmpty() } ?: throw IllegalStateException("Check failed.")
    } catch (e: Resources.NotFoundException) {
        // No resource exists for this id, so the numeric id is shown as the text.
        id.toString()
    } catch (e: IllegalStateException) {
        // The empty-result check lands here; the platform then formats the resource with the
        // original arguments, ignoring any override.
        Timber.e(e)
        localResources.getString(id, *args)
    } catch (e: Exception) {
        Timber.e(e)
        id.toString()
    }
}

@Composable
fun formatStringByName(id: String, vararg args: Any): String {
    val stringOverrides = stringOverridesLocal.current
    val localResources = getLocalResources()
    if (id.isEmpty()) return ""
    // getIdentifier yields 0 for an unknown name; an override for id still works, otherwise
    // getString(0) throws and the name itself is returned.
    val identifier = localResources.getIdentifier(id, "string", LocalContext.current.packageName)
    return try {
        (stringOverrides[id] ?: localResources.getString(identifier))
            .replace(printfPattern, "{{value}}")
            .replace(printfDollarPattern, "{{value}}")
            .let {
                args.fold(it) { acc, arg ->
                    if (arg is CharSequence || arg is Number) {
                        acc.replaceFirst("{{value}}", arg.toString())
                    } else {
                        // fill {{name}} placeholders from the argument's fields of that name
                        val matches = placeholderPattern.findAll(acc)
                        val placeholderNames = matches.map { match -> match.groupValues[1] }.toList()
                        matches.fold(acc) { result, group ->
                            arg::class.java.declaredFields.find { field ->
                                field.name == group.groupValues[1]
                            }?.also { field -> field.isAccessible = true }?.get(arg)?.toString()
                                ?.let { value -> result.replace(group.groupValues[0], value) } ?: result
                        }
                    }
                }
            }
            .takeIf { it.isNotEmpty() } ?: throw IllegalStateException("Check failed.")
    } catch (e: Resources.NotFoundException) {
        id
    } catch (e: IllegalStateException) {
        Timber.e(e)
        localResources.getString(identifier, *args)
    }
}

/**
 * Override or raw resource text only; no specifier or placeholder substitution is done.
 */
@Composable
fun getOverridableString(@StringRes id: Int): String = stringOverridesLocal.current[getLocalResources().getResourceEntryName(id)] ?: getLocalResources().getString(id)

/**
 * Builds a resource name from the template's entry name by replacing "packageCode", in any letter
 * case, with the name PackageCodeFormatter returns, then formats that named string; an unknown
 * name comes back as the text itself.
 */
@Composable
fun getPackageCodeString(packageCode: Int, vararg args: Any): String = getLocalResources().let {
    formatStringByName(
        it.getResourceEntryName(R.string.label_package_code_template).replace("packageCode", PackageCodeFormatter.getPackageCodeStringName(packageCode, "packageCode", "Plan"), ignoreCase = true),
        *args
    )
}
