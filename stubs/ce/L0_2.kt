// Stands in for kotlinx.coroutines' supervisor job (SupervisorJobImpl, made with a parent) under its R8 name.
package ce

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

fun L0_2(parent: Job?): CompletableJob = SupervisorJob(parent)
