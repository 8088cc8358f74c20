// Stands in for R8's "B.A0_2" (merged lambdas of Compose animation); kind 20 is a transition spec that gives the animation spec it holds, whatever the segment.
package B

class A0_2(@JvmField val a: Any?, @JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(segment: Any?, composer: Any?, changed: Any?): Any? = a
}
