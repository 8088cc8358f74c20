// Stands in for R8's "Ed.o_2" (kotlin-reflect's MemberScope).
package Ed

typealias o_2 = kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
