/*
 * Builds batches from a source channel inside a producer coroutine. For each batch it makes a
 * fresh queue and ticker, then selects between the ticker (IdleTimeoutSignal) and the source
 * (BatchCollector) until one of them returns false. It then sends the queue as a list if the queue
 * is not empty. The ticker is cancelled and recreated per batch, so each batch's timeout counts
 * from when that batch started. When the source closes, the last partial batch is sent and the
 * producer ends; any other failure also flushes the partial batch before being rethrown, with
 * label recording which suspension point to resume.
 */
package app.clientlog;

import java.time.Duration;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ClosedReceiveChannelException;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.TickerChannelsKt;
import kotlinx.coroutines.selects.SelectImplementation;

import strings.StringLookup;

/**
 * Collects items from the source channel into lists of at most batchSize items and sends each list
 * once it is full or the ticker fires; a partial batch is still sent when the source is closed.
 */
final class BatchProducer extends SuspendLambda implements Function2<Object, Object, Object>
    {
        /**
         * Queue, ticker, source and size live in these fields only across the select suspension at
         * label 1, and are cleared before each send.
         */
        Object queue;
        Object ticker;
        Object channel;
        int size;
        int label;
        /**
         * Holds the producer scope at labels 0 to 2, Unit at label 3 and the failure at label 4,
         * so the resumed step knows what to return or rethrow.
         */
        private Object saved;
        final ReceiveChannel source;
        final int batchSize;
        final Duration timeout;

        BatchProducer(final Duration timeout, final ReceiveChannel channel, final int batchSize, final Continuation continuation) {
            super(2, continuation);
            this.timeout = timeout;
            this.source = channel;
            this.batchSize = batchSize;
        }

        @Override
        public Object invoke(final Object o, final Object o2) {
            return this.invoke((ProducerScope) o, (Continuation) o2);
        }

        @Override
        public final Continuation create(final Object o, final Continuation continuation) {
            final BatchProducer continuation2 = new BatchProducer(this.timeout, this.source, this.batchSize, continuation);
            continuation2.saved = o;
            return continuation2;
        }

        @Override
        public final Object invokeSuspend(final Object o) {
            final Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ProducerScope producer;
            ConcurrentLinkedQueue queue = null;
            ReceiveChannel ticker = null;
            ReceiveChannel channel = null;
            int size = 0;
            boolean resumedFromSelect = false;
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(o);
                    producer = (ProducerScope) this.saved;
                    break;
                // Resuming from a select: the locals are restored, and resumedFromSelect makes the
                // loop below skip creating a new batch and take o as the select's result.
                case 1:
                    size = this.size;
                    channel = (ReceiveChannel) this.channel;
                    ticker = (ReceiveChannel) this.ticker;
                    queue = (ConcurrentLinkedQueue) this.queue;
                    producer = (ProducerScope) this.saved;
                    resumedFromSelect = true;
                    break;
                // A full or timed-out batch was just sent; falling through restarts the loop with
                // a new queue and ticker.
                case 2:
                    producer = (ProducerScope) this.saved;
                    ResultKt.throwOnFailure(o);
                    break;
                // The final batch after the source closed has been sent, so the producer finishes.
                case 3: {
                    final Unit instance = (Unit) this.saved;
                    ResultKt.throwOnFailure(o);
                    return instance;
                }
                // The partial batch was flushed after a failure, and the stored failure is now
                // rethrown.
                case 4: {
                    final Throwable throwable = (Throwable) this.saved;
                    ResultKt.throwOnFailure(o);
                    throw throwUnchecked(throwable);
                }
                default:
                    throw new IllegalStateException(StringLookup.lookup(14197));
            }
            while (true) {
                if (!resumedFromSelect) {
                    queue = new ConcurrentLinkedQueue();
                    // Initial delay and period both equal the timeout, so the first tick comes one
                    // timeout after the batch starts, for example 3000 ms for a three-second
                    // duration.
                    ticker = TickerChannelsKt.ticker(this.timeout.toMillis(), this.timeout.toMillis(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.channels.TickerMode.FIXED_PERIOD);
                    channel = this.source;
                    size = this.batchSize;
                }
                try {
                    // Keeps selecting until the ticker fires or the batch is full.
                    while (true) {
                        final Object doSelect;
                        if (resumedFromSelect) {
                            resumedFromSelect = false;
                            // Done inside the try so that a failed select result, such as a closed
                            // source, reaches the catch blocks and the partial batch is still
                            // flushed.
                            ResultKt.throwOnFailure(o);
                            doSelect = o;
                        } else {
                            final SelectImplementation selectBuilderImpl = new SelectImplementation(this.getContext());
                            selectBuilderImpl.invoke(ticker.getOnReceive(), new IdleTimeoutSignal(null));
                            selectBuilderImpl.invoke(channel.getOnReceive(), new BatchCollector(queue, size, null));
                            // State is saved before doSelect because that call may suspend and
                            // later resume this same object at label 1.
                            this.saved = producer;
                            this.queue = queue;
                            this.ticker = ticker;
                            this.channel = channel;
                            this.size = size;
                            this.label = 1;
                            doSelect = selectBuilderImpl.doSelect(this);
                            if (doSelect == coroutine_SUSPENDED) {
                                return coroutine_SUSPENDED;
                            }
                        }
                        // False comes from either clause: the ticker fired, or the queue reached
                        // its size limit.
                        if (!((Boolean) doSelect)) {
                            break;
                        }
                    }
                }
                catch (final ClosedReceiveChannelException ex) {
                    // Receiving on the closed source raises this; it is the normal end of the
                    // producer, and an empty queue sends nothing.
                    ticker.cancel((java.util.concurrent.CancellationException) null);
                    if (!((Collection) queue).isEmpty()) {
                        final List list = CollectionsKt.toList(queue);
                        this.saved = Unit.INSTANCE;
                        this.queue = null;
                        this.ticker = null;
                        this.channel = null;
                        this.label = 3;
                        if (producer.send(list, this) == coroutine_SUSPENDED) {
                            return coroutine_SUSPENDED;
                        }
                    }
                    return Unit.INSTANCE;
                }
                catch (final Throwable throwable) {
                    ticker.cancel((java.util.concurrent.CancellationException) null);
                    if (!((Collection) queue).isEmpty()) {
                        final List list = CollectionsKt.toList(queue);
                        this.saved = throwable;
                        this.queue = null;
                        this.ticker = null;
                        this.channel = null;
                        this.label = 4;
                        if (producer.send(list, this) == coroutine_SUSPENDED) {
                            return coroutine_SUSPENDED;
                        }
                    }
                    throw throwUnchecked(throwable);
                }
                // Normal batch end: this batch's ticker is stopped before sending. An empty batch,
                // as when the ticker fires with no items, is skipped while the outer loop starts
                // the next one.
                ticker.cancel((java.util.concurrent.CancellationException) null);
                if (!((Collection) queue).isEmpty()) {
                    final List list = CollectionsKt.toList(queue);
                    this.saved = producer;
                    this.queue = null;
                    this.ticker = null;
                    this.channel = null;
                    this.label = 2;
                    if (producer.send(list, this) == coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED;
                    }
                }
            }
        }

        public final Object invoke(final ProducerScope producerScope, final Continuation continuation) {
            return ((BatchProducer) this.create(producerScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        /**
         * Rethrows any Throwable without declaring it; the RuntimeException return type only lets
         * callers write throw throwUnchecked(t).
         */
        private static <T extends Throwable> RuntimeException throwUnchecked(final Throwable thrown) throws T {
            throw (T) thrown;
        }
}
