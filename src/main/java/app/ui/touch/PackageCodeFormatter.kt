package app.ui.touch

/** Names of subscription packages as string resources spell them. */
object PackageCodeFormatter {
    /**
     * The name that stands for [placeholder] in a resource name for package [packageCode]: the
     * code after [prefix], e.g. 3 and "Plan" give "Plan3".
     */
    fun getPackageCodeStringName(packageCode: Int, placeholder: String, prefix: String): String = prefix + packageCode
}
