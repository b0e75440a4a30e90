package status

import no.mivarex.common.data.repository.core.Status

/**
 * Kotlin form of [StatusUtils.isSuccessful]: SUCCESS and PARTIAL_SUCCESS count as successful.
 */
val Status.isSuccessful: Boolean
    get() = StatusUtils.isSuccessful(this)
