// Stands in for kotlinx.coroutines CoroutineScope under the name "app.tasks.TaskScope".

package app.tasks

internal typealias TaskScope = kotlinx.coroutines.CoroutineScope
