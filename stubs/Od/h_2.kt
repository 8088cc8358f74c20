// Stands in for R8's "Od.h_2" (kotlin-reflect's TypeVariance).
package Od

typealias h_2 = kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
