// Stands in for Hilt's GeneratedComponentManager under its R8 name: a() gives the generated component.
package kb

interface b_2<T> : dagger.hilt.internal.GeneratedComponentManager<T> {
    fun a(): T

    override fun generatedComponent(): T = a()
}
