package no.mivarex.minbank.common.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * The same flow, ended quietly instead of failing when its source throws.
 */
fun <T> Flow<T>.suspendSafe(): Flow<T> = catch { }
