// Stands in for the R8-renamed dagger.internal.Preconditions (checkNotNullFromProvides); c0, merged under the same name, gives the top of a stack trace; Y is hilt-navigation-compose's createHiltViewModelFactory; K is an HTML text (the text's HTML read to plain text, in a style); H is an error dialog (a message resource and its dismiss).
package xa

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.activityViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object i_2 {
    /** The top of a throwable's stack trace, one line per frame. */
    @JvmStatic
    fun c0(throwable: Throwable): List<String> = throwable.stackTrace.take(50).map { it.toString() }

    @JvmStatic
    fun <T : Any> X(value: T?): T = dagger.internal.Preconditions.checkNotNullFromProvides(value)!!

    /** createHiltViewModelFactory(owner): here the activity's view-model factory (see hiltViewModel's stand-in). */
    @JvmStatic
    fun Y(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? =
        activityViewModelFactory(composer.consume(LocalContext), owner)

    /** An HTML text in compiled form: [html] read as HTML (entities and tags), drawn in [style]; the other slots are left as the library's. */
    @JvmStatic
    fun K(
        html: String, modifier: androidx.compose.ui.Modifier?, color: Long, p3: Boolean, p4: Int, p5: Boolean, p6: Any?,
        style: androidx.compose.ui.text.TextStyle?, p8: Any?, p9: Any?, p10: Boolean, p11: Any?, p12: Int, p13: Boolean,
        p14: Long, p15: Long, p16: Long, p17: Boolean, p18: Int, p19: Any?, p20: Any?, p21: Any?, p22: Any?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = lowered.composeIn(composer, changed) {
        val text = androidx.core.text.HtmlCompat.fromHtml(html, androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
        androidx.compose.material.Text(text, modifier ?: androidx.compose.ui.Modifier, style = style ?: androidx.compose.ui.text.TextStyle.Default)
    }

    /** An error dialog in compiled form: the message [messageRes], dismissed (its OK or outside) by [onDismiss]; [dismissible] lets a tap outside close it. */
    @JvmStatic
    fun H(
        messageRes: Int, title: String?, iconRes: Int, dismissible: Boolean, style: Any?, onDismiss: Function0<*>,
        composer: Composer, changed: Int, defaults: Int,
    ) = lowered.composeIn(composer, changed) {
        androidx.compose.material.AlertDialog(
            onDismissRequest = { if (dismissible) onDismiss.invoke() },
            confirmButton = {
                androidx.compose.material.TextButton({ onDismiss.invoke() }) { androidx.compose.material.Text(androidx.compose.ui.res.stringResource(android.R.string.ok)) }
            },
            title = title?.let { { androidx.compose.material.Text(it) } },
            text = { androidx.compose.material.Text(androidx.compose.ui.res.stringResource(messageRes)) },
        )
    }
}
