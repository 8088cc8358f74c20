// Compose runtime's rememberComposableLambda (ComposableLambdaKt, as d0.b_2.c), under the invented name "app.ui.lambda.contentLambda".
package app.ui.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

fun contentLambda(key: Int, composer: Composer, block: Any): ComposableLambda = d0.b_2.c(key, composer, block)
