// Stands in for R8's "e0.f_2" (runtime-saveable's SaveableStateHolder, private to the library): a the saved states by key, b the registry holders by key.
package e0

class f_2(@JvmField val a: MutableMap<Any, Map<String, List<Any?>>>, @JvmField val b: MutableMap<Any, e_2>)
