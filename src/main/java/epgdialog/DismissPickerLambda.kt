package epgdialog

import androidx.compose.runtime.MutableState

/** The date picker's dismiss callback ([kind] 5 of the merged lambdas): clears the state that shows it. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DismissPickerLambda(showPicker: MutableState<Any?>, kind: Int): () -> Unit = { showPicker.value = false }
