/*
 * Turns the two continuation-based LogApi calls into Flows. Each public method null-checks the
 * request and passes RemoteResponseMapper.remoteFlow a suspend lambda, which captures this
 * repository and the request, together with a result mapper. Invoking a lambda clones it through
 * create and runs invokeSuspend, a label-driven state machine that reaches the private api through
 * a static accessor and makes one call.
 */
package app.clientlog.repository;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.entity.response.clientlogger.ClientLoggerRequest;

import kotlinx.coroutines.flow.Flow;

import app.remote.response.RemoteResponseMapper;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Wraps each LogApi call in a Flow built by RemoteResponseMapper; only the result mapper differs
 * between the two logs.
 */
public final class LogRepository implements LogSource {
    /**
     * Set once in the constructor; the nested lambdas read it only through access$getApi$p.
     */
    private final LogApi api;

    public LogRepository(LogApi logApi) {
        // Fails fast with Kotlin's null-parameter exception instead of storing null for a later
        // lambda run to hit.
        Intrinsics.checkNotNullParameter(logApi, StringLookup.a(2090));
        this.api = logApi;
    }

    // Lets the nested coroutine classes reach the private api.
    public static final LogApi access$getApi$p(LogRepository logRepository) {
        return logRepository.api;
    }

    @Override
    public Flow mobilebankLog(ClientLoggerRequest clientLoggerRequest) {
        Intrinsics.checkNotNullParameter(clientLoggerRequest, "clientLoggerRequest");
        // The lambda is built with a null continuation because it is a template: start later
        // clones it through create with a real one. ResponseBodyMapper unwraps the response's
        // data.
        return RemoteResponseMapper.instance.remoteFlow(true, null, new MobilebankLogLambda(this, clientLoggerRequest, null), ResponseBodyMapper.INSTANCE, null);
    }

    /**
     * Suspend body for mobilebankLog: a two-state machine that makes exactly one postMobilebankLog
     * call per copy.
     */
    static final class MobilebankLogLambda extends SuspendLambda implements Function1<Object, Object> {
        final ClientLoggerRequest clientLoggerRequest;
        int label;
        final LogRepository logRepository;

        MobilebankLogLambda(LogRepository logRepository, ClientLoggerRequest clientLoggerRequest, Continuation continuation) {
            super(1, continuation);
            this.logRepository = logRepository;
            this.clientLoggerRequest = clientLoggerRequest;
        }

        public final Continuation create(Continuation continuation) {
            return new MobilebankLogLambda(this.logRepository, this.clientLoggerRequest, continuation);
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object continuation) {
            return start((Continuation) continuation);
        }

        /**
         * Runs a fresh copy rather than this instance, so the template's label stays 0 and it can
         * be started again.
         */
        public final Object start(Continuation continuation) {
            return ((MobilebankLogLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            LogApi logApi;
            Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    logApi = LogRepository.access$getApi$p(this.logRepository);
                    ClientLoggerRequest clientLoggerRequest = this.clientLoggerRequest;
                    // Set before the call so that, if it suspends, resumption re-enters at case 1
                    // instead of calling the API twice.
                    this.label = 1;
                    obj = logApi.postMobilebankLog(clientLoggerRequest, this);
                    // The API suspended; its result will arrive later through resumeWith into case
                    // 1.
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    return obj;
                case 1:
                    // Resumed with the API's outcome; a failure is rethrown here, and a success is
                    // returned as the lambda's value.
                    ResultKt.throwOnFailure(obj);
                    return obj;
                default:
                    // Reached only if the machine is resumed after it has already completed.
                    throw new IllegalStateException(StringLookup.a(12655));
            }
        }
    }

    @Override
    public Flow spareLog(ClientLoggerRequest clientLoggerRequest) {
        Intrinsics.checkNotNullParameter(clientLoggerRequest, "clientLoggerRequest");
        // Same shape as mobilebankLog, but IdentityMapper passes the value through unchanged
        // instead of extracting data from a BaseResponse.
        return RemoteResponseMapper.instance.remoteFlow(true, null, new SpareLogLambda(this, clientLoggerRequest, null), IdentityMapper.INSTANCE, null);
    }

    /**
     * Mirror of MobilebankLogLambda whose one call is postSpareLog; its label follows the same
     * 0-to-1 rule.
     */
    static final class SpareLogLambda extends SuspendLambda implements Function1<Object, Object> {
        final ClientLoggerRequest clientLoggerRequest;
        int label;
        final LogRepository logRepository;

        SpareLogLambda(LogRepository logRepository, ClientLoggerRequest clientLoggerRequest, Continuation continuation) {
            super(1, continuation);
            this.logRepository = logRepository;
            this.clientLoggerRequest = clientLoggerRequest;
        }

        public final Continuation create(Continuation continuation) {
            return new SpareLogLambda(this.logRepository, this.clientLoggerRequest, continuation);
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object continuation) {
            return start((Continuation) continuation);
        }

        public final Object start(Continuation continuation) {
            return ((SpareLogLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            LogApi logApi;
            Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    logApi = LogRepository.access$getApi$p(this.logRepository);
                    ClientLoggerRequest clientLoggerRequest = this.clientLoggerRequest;
                    this.label = 1;
                    obj = logApi.postSpareLog(clientLoggerRequest, this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    return obj;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    return obj;
                default:
                    throw new IllegalStateException(StringLookup.a(12544));
            }
        }
    }
}
