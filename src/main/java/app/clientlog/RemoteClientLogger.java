/*
 * Sends client log entries to a remote logging endpoint in batches. log puts each entry on an
 * unbounded channel, but only while the flush job started by configure is active. The flush job
 * turns that channel into batches through BatchProducer and hands each batch to BatchSink, which
 * calls sendEvents. sendEvents turns every entry into a string map of common and subtype fields,
 * and sendBatch posts them to the endpoint chosen by the configured scope. configure must run
 * before logging, since it starts the flush job and sets the appName and appScope fields that
 * sendEvents reads.
 */
package app.clientlog;

import android.content.Context;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import no.mivarex.common.data.dto.multilogger.LogEntry;
import no.mivarex.common.data.entity.response.clientlogger.ClientLoggerRequest;
import no.mivarex.common.environment.config.AppScope;
import no.mivarex.minbank.common.util.AppInfo;
import no.mivarex.minbank.common.util.LocaleHelper;
import no.mivarex.minbank.common.util.UserAgentBuilder;

import app.clientlog.repository.LogSource;

import strings.StringLookup;

public final class RemoteClientLogger implements ClientLogger
{
    /**
     * Scope, session id and channel exist once per logger instance, so every entry this instance
     * sends carries the same sessionId.
     */
    public RemoteClientLogger(LogSource logSource, Context appContext, CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(logSource, StringLookup.lookup(11306));
        Intrinsics.checkNotNullParameter(appContext, "context");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcherIo");
        this.api = logSource;
        this.context = appContext;
        this.dispatcherIo = dispatcher;
        // A SupervisorJob keeps the scope usable after a child such as the flush job fails, so
        // configure can launch a new one.
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(dispatcher));
        final String randomUUID = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(randomUUID, "toString(...)");
        this.sessionId = randomUUID;
        // A capacity of Integer.MAX_VALUE makes an unlimited channel, so send in log never waits
        // for space.
        this.channel = ChannelKt.Channel(Integer.MAX_VALUE, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    }

    /**
     * Adds only the non-null event fields. extraData goes in last, so its keys replace any earlier
     * key with the same name, including the common fields.
     */
    private void addAnalyticEvent(Map info, LogEntry.AnalyticEvent eventInfo) {
        final LogEntry.AnalyticEvent.EventType type = eventInfo.getEventType();
        if (type != null) {
            info.put("event_type", String.valueOf(type));
        }
        final LogEntry.AnalyticEvent.EventAction action = eventInfo.getEventAction();
        if (action != null) {
            info.put("event_action", String.valueOf(action));
        }
        final String name = eventInfo.getEventName();
        if (name != null) {
            info.put("event_name", name);
        }
        final String value = eventInfo.getEventValue();
        if (value != null) {
            info.put("event_value", value);
        }
        final Map extraData = eventInfo.getExtraData();
        if (extraData != null) {
            info.putAll(extraData);
        }
    }
    /**
     * Category, action details, action and name are always written, while value and extraData are
     * written only when present. extraData again overrides earlier keys.
     */
    private void addActionEvent(Map data, LogEntry.AnalyticEventV2 eventInfo) {
        data.put("category", eventInfo.getCategory().getLabel());
        data.put("action_details", eventInfo.getActionDetails().getLabel());
        data.put("action", eventInfo.getAction().getLabel());
        data.put("name", eventInfo.getName());
        String value = eventInfo.getValue();
        if (value != null) {
            data.put("value", value);
        }
        Map extraData = eventInfo.getExtraData();
        if (extraData != null) {
            data.putAll(extraData);
        }
    }

    /**
     * The entry's name is sent under the partyId key, and null fields are left out.
     */
    private void addPartyInfo(Map info, LogEntry.AppInfo2 partyInfo) {
        final String name = partyInfo.getName();
        if (name != null) {
            info.put("partyId", name);
        }
        final String appId = partyInfo.getAppId();
        if (appId != null) {
            info.put("appId", appId);
        }
    }

    /**
     * Fields added to every entry. The timestamp is taken here, in epoch seconds, so it records
     * when the batch is sent, not when log was called.
     */
    private void addCommonFields(Map info, final LogEntry packet) {
        info.put("sessionId", this.sessionId);
        // The entry's subtype name, for example Screen.
        info.put("resourceName", packet.getClass().getSimpleName());
        info.put("timestamp", String.valueOf(ZonedDateTime.now().toEpochSecond()));
        final LocaleHelper instance = LocaleHelper.INSTANCE;
        // The language is nb when the locale helper reports Norwegian defaults, and en otherwise.
        info.put("language", LocaleHelper.isNorwegianDefaults(instance, null, 1, null) ? "nb" : "en");
        final UserAgentBuilder instance2 = UserAgentBuilder.INSTANCE;
        final Context context = this.context;
        final String appName = this.appName;

        String s = null;
        // appName is set only by configure, so calling this before configure throws.
        if (appName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appName");
        } else {
            s = appName;
        }
        info.put("userAgent", instance2.buildUserAgent(context, s, AppInfo.INSTANCE.getVersionName(this.context)));
    }


    /**
     * Capacity 0 makes a rendezvous channel: the producer holds each batch until the flow
     * collector takes it, while new entries wait in the unlimited input channel.
     */
    private ReceiveChannel produceBatches(final ReceiveChannel channel, final CoroutineScope scope, final int batchSize, final Duration timeout) {
        return ProduceKt.produce(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, 0, new BatchProducer(timeout, channel, batchSize, null));
    }


    /**
     * Sends the mapped events to the endpoint that matches the configured app scope.
     **/
    private Object sendBatch(List<Map<String, String>> events, Continuation<? super Unit> continuation) {
        // appScope is set only by configure, so calling this before configure throws.
        final AppScope appScope = this.appScope;
        if (appScope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appScope");
        }
        switch (appScope) {
            // These two scopes share the mobilebankLog endpoint.
            case DNB_MOBILBANK:
            case SBANKEN: {
                // Collecting the request flow makes the call; the values it emits are not used.
                final Object await = FlowKt.collect(this.api.mobilebankLog(new ClientLoggerRequest(events)), continuation);
                if (await == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return await;
                }
                return Unit.INSTANCE;
            }
            case SPARE: {
                final Object await2 = FlowKt.collect(this.api.spareLog(new ClientLoggerRequest(events)), continuation);
                if (await2 == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return await2;
                }
                return Unit.INSTANCE;
            }
            // Any other scope drops the batch without sending it.
            default: {
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public void configure(final AppScope appScope) {
        Intrinsics.checkNotNullParameter(appScope, "appScope");
        this.appScope = appScope;
        String appName;
        switch (appScope) {
            case DNB_MOBILBANK:
                appName = "Example-Mobile";
                break;
            case SBANKEN:
                appName = "Sample-Mobile";
                break;
            case SPARE:
                appName = "Example-Savings";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.appName = appName;

        final Job flushJob = this.flushJob;
        // Only one flush job runs at a time. A new one is launched only when none exists or the
        // previous one has ended, for example after a send failed.
        if (flushJob != null && flushJob.isActive()) {
            return;
        }
        final CoroutineScope scope = this.scope;
        final CoroutineDispatcher dispatcherIo = this.dispatcherIo;
        // Collects queued entries in batches of up to 10, or whatever arrived within 3 seconds, and sends them.
        class FlushCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;
            private Object scope;

            FlushCollector(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Continuation create(final Object o, final Continuation continuation) {
                final FlushCollector flushCollector = new FlushCollector(continuation);
                flushCollector.scope = o;
                return flushCollector;
            }

            @Override
            public Object invoke(final Object o, final Object o2) {
                return this.invoke((CoroutineScope) o, (Continuation) o2);
            }

            /**
             * collect returns, and label 1 is reached, only when the batch channel ends. A failure
             * in sendEvents instead propagates out and ends the flush job, after which log drops
             * entries until configure runs again.
             */
            @Override
            public final Object invokeSuspend(final Object o) {
                final Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                final int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.lookup(14217));
                    }
                    ResultKt.throwOnFailure(o);
                }
                else {
                    ResultKt.throwOnFailure(o);
                    final CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    final RemoteClientLogger logger = RemoteClientLogger.this;
                    final Channel channel = logger.channel;
                    final Duration duration = Duration.ofSeconds(3L);
                    Intrinsics.checkNotNullExpressionValue(duration, "ofSeconds(...)");
                    // The producer is started in this coroutine's scope, so it is cancelled
                    // together with the flush job.
                    final Flow batchProducer = FlowKt.receiveAsFlow(logger.produceBatches(channel, coroutineScope, 10, duration));
                    final BatchSink continuation = new BatchSink(RemoteClientLogger.this);
                    this.label = 1;
                    if (batchProducer.collect(continuation, this) == coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED;
                    }
                }
                return Unit.INSTANCE;
            }

            public final Object invoke(final CoroutineScope coroutineScope, final Continuation continuation) {
                return ((FlushCollector) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // log checks this handle before queueing.
        this.flushJob = BuildersKt.launch(scope, dispatcherIo, kotlinx.coroutines.CoroutineStart.DEFAULT, new FlushCollector(null));
    }

    @Override
    public void log(final LogEntry logEntry) {
        Intrinsics.checkNotNullParameter(logEntry, "logEntry");
        // Queues the entry, but only while the flush loop is running.
        class EntrySender extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            EntrySender(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Continuation create(final Object o, final Continuation continuation) {
                return new EntrySender(continuation);
            }

            @Override
            public Object invoke(final Object o, final Object o2) {
                return this.invoke((CoroutineScope) o, (Continuation) o2);
            }

            @Override
            public final Object invokeSuspend(final Object o) {
                final Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                final int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.lookup(14230));
                    }
                    ResultKt.throwOnFailure(o);
                }
                else {
                    ResultKt.throwOnFailure(o);
                    final Job flushJob = RemoteClientLogger.this.flushJob;
                    // This check runs when the launched coroutine starts, not when log was called.
                    if (flushJob != null && flushJob.isActive()) {
                        final Channel channel = RemoteClientLogger.this.channel;
                        final LogEntry entry = logEntry;
                        this.label = 1;
                        if (channel.send(entry, this) == coroutine_SUSPENDED) {
                            return coroutine_SUSPENDED;
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            public final Object invoke(final CoroutineScope coroutineScope, final Continuation continuation) {
                return ((EntrySender) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        final CoroutineScope scope = this.scope;
        final CoroutineDispatcher dispatcherIo = this.dispatcherIo;

        final EntrySender continuation = new EntrySender(null);
        // The launch is not awaited, so log returns at once.
        BuildersKt.launch(scope, dispatcherIo, kotlinx.coroutines.CoroutineStart.DEFAULT, continuation);

    }

    /**
     * Called by BatchSink for each batch. Every entry yields one map, in input order, and an entry
     * of a subtype not listed below still produces a map with only the common fields. sendBatch's
     * result is returned so that suspension passes through to the caller.
     */
    public final Object sendEvents(final List<LogEntry> logEntries, final Continuation<? super Unit> continuation) {
        final ArrayList<Map<String, String>> eventMaps = new ArrayList<Map<String, String>>();
        for (final LogEntry next : logEntries) {
            final LinkedHashMap info = new LinkedHashMap();
            this.addCommonFields(info, next);
            if (next instanceof LogEntry.Screen) {
                info.put("screen", ((LogEntry.Screen) next).getName());
            } else if (next instanceof LogEntry.AnalyticEvent) {
                final LogEntry.AnalyticEvent event = (LogEntry.AnalyticEvent) next;
                this.addAnalyticEvent(info, event);
            } else if (next instanceof LogEntry.AnalyticEventV2) {
                final LogEntry.AnalyticEventV2 eventV2 = (LogEntry.AnalyticEventV2) next;
                this.addActionEvent(info, eventV2);
            } else if (next instanceof LogEntry.AppInfo2) {
                this.addPartyInfo(info, (LogEntry.AppInfo2) next);
            }
            eventMaps.add((Map<String, String>) info);
        }

        final Object sendBatch = this.sendBatch(eventMaps, continuation);
        if (sendBatch == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return sendBatch;
        }
        return Unit.INSTANCE;
    }

    private final LogSource api;
    /**
     * appName and appScope are set together by configure and are null until then.
     */
    private String appName;
    private AppScope appScope;
    private final Context context;
    /**
     * The running batch loop, null until the first configure.
     */
    private Job flushJob;
    private final CoroutineDispatcher dispatcherIo;
    private final CoroutineScope scope;
    private final String sessionId;
    /**
     * Hand-off point between log and the batch producer.
     */
    private final Channel channel;

}
