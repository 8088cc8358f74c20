// Stands in for the Compose ui-text ImeAction that DispatchLambda hands on under the name "app.dispatch2.IntHolder".
package app.dispatch2

import androidx.compose.ui.text.input.ImeAction

internal fun IntHolder(action: ImeAction): ImeAction = action
