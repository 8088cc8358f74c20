// Stands in for kotlin-reflect's Kotlin class header (read from @Metadata), under the name the app's code gives it.
package metadata

typealias ClassHeader = kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
