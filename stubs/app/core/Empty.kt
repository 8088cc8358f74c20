// Stands in for kotlin.Unit under the invented name "app.core.Empty" (instance is Unit.INSTANCE).
package app.core

object Empty {
    @JvmField val instance: Unit = Unit
}
