package no.mivarex.minbank.common.util

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer

/**
 * Written from its caller (RealEstateViewModel; it stood nowhere): a flow of one-off events. Every event is
 * kept until it is read, so none is dropped while the collector is busy.
 */
fun <T> Flow<T>.asEventFlow(): Flow<T> = buffer(Channel.UNLIMITED)
