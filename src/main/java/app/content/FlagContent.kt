package app.content

import androidx.compose.runtime.Composer

/** The content of a state screen, drawn by whether its flag is set; [kind] names the screen. */
class FlagContent(private val flag: Boolean, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = lowered.composeIn(composer) {
        if (flag) androidx.compose.material3.CircularProgressIndicator()
    }
}
