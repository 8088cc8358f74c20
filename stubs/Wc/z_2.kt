// Stands in for R8's "Wc.z_2" (kotlin-reflect's internal ModuleDescriptor): e its built-ins, whose g looks a class up.
package Wc

abstract class z_2 {
    abstract fun e(): BuiltIns

    abstract class BuiltIns {
        abstract fun g(name: Any?): Any?
    }
}
