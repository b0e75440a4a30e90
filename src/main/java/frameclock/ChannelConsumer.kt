/*
 * Abstract base that queues values in an unbounded channel and drains them in order, passing each
 * one first to a caller-supplied handler and then to the subclass's handleItem.
 */
package frameclock

import android.content.Context
import config.ChannelConfig
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException

abstract class ChannelConsumer(val name: String) {
    private val channel: Channel<Any?> = Channel(Channel.UNLIMITED)

    fun close() { channel.cancel() }

    /**
     * Does not wait for room, since the channel has unlimited capacity.
     */
    protected suspend fun sendValue(value: Any) { channel.send(value) }

    abstract fun createChannel(): ChannelConfig

    abstract suspend fun createState(context: Context, config: ChannelConfig): Any?

    abstract suspend fun handleItem(context: Context, item: Any?): Any?

    abstract fun createHandler(context: Context): (suspend (Any) -> Unit)

    /**
     * Runs until the channel is closed or cancelled, and suspends while the queue is empty.
     */
    suspend fun consumeChannel(context: Context, handler: (Any?) -> Unit) {
        try {
            for (item in channel) {
                handler(item)
                handleItem(context, item)
            }
        }
        catch (ignored: ClosedReceiveChannelException) {  }
    }
}
