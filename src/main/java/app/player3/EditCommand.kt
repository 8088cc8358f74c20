/*
 * The kind selects one activity action: 0 finishes the activity and returns Unit, 1 returns its
 * default ViewModel provider factory, 2 returns its ViewModelStore, and any other kind returns its
 * default creation extras.
 */
package app.player3

import mobile.feature.player.brightcove.BitmovinPlayerActivity

class EditCommand(private val activity: BitmovinPlayerActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any {
        when (kind) {
            0 -> return activity.run {
                finish()
            }
            1 -> return activity.run {
                defaultViewModelProviderFactory
            }
            2 -> return activity.run {
                viewModelStore
            }
            else -> return activity.run {
                defaultViewModelCreationExtras
            }
        }
    }
}
