// Stands in for R8's "Mf.e_2" (merged sheet lambdas); kind 2 hides a sheet and then runs its hidden callback. The sheet state's stand-in has no animation to run, so the callback runs at once.
package Mf

class e_2(@JvmField val scope: he.e_2, @JvmField val sheetState: S.t0_2, @JvmField val onHidden: () -> Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        onHidden()
    }
}
