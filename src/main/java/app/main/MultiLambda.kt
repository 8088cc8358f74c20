package app.main

/** A click that runs [action] (kind 6: a clickable's onClick). */
class MultiLambda(@JvmField val action: () -> Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        action()
    }
}
