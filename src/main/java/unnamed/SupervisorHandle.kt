/*
 * A supervisor job: kotlinx.coroutines' SupervisorJob under the name the Java code uses.
 */
@file:OptIn(InternalForInheritanceCoroutinesApi::class, InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.SupervisorJob

class SupervisorHandle(job: CompletableJob = SupervisorJob()) : CompletableJob by job
