/*
 * Implements LogApi on top of the ClientLogApi that an ApiProvider supplies. Each method builds a
 * suspend lambda that, on every run, fetches a ClientLogApi with getApiUncached and makes a single
 * call. It then hands that lambda to a helper together with a function reference to the same
 * ClientLogApi method: mobilebank goes through DataSourceManager.RemoteCallHelper.call with
 * MobilebankLogRef, and spare goes through RemoteResponseMapper.getResponse2 with SpareLogRef. The
 * lambdas read the private provider through a static accessor, and each copy moves its label from
 * 0 to 1 across its one suspension point.
 */
package app.clientlog.repository;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.entity.response.clientlogger.ClientLoggerRequest;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import api.ApiProvider;

import app.clientlog.service.ClientLogApi;

import app.remote.DataSourceManager;

import app.remote.response.RemoteResponseMapper;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function1;

public final class RemoteLogApi implements LogApi {
    private final DataSourceManager dataSourceManager;
    /**
     * Provider of ClientLogApi instances; read only by the nested lambdas through
     * access$getRemoteSource$p.
     */
    private final ApiProvider remoteSource;

    public RemoteLogApi(ApiProvider apiProvider, DataSourceManager dataSourceManager) {
        Intrinsics.checkNotNullParameter(apiProvider, StringLookup.a(2123));
        Intrinsics.checkNotNullParameter(dataSourceManager, "dataSourceManager");
        this.remoteSource = apiProvider;
        this.dataSourceManager = dataSourceManager;
    }

    // Lets the nested coroutine classes reach the private remote source.
    public static final ApiProvider access$getRemoteSource$p(RemoteLogApi remoteLogApi) {
        return remoteLogApi.remoteSource;
    }

    @Override
    public Object postMobilebankLog(ClientLoggerRequest clientLoggerRequest, Continuation continuation) {
        // The lambda carries a null continuation because it is a template; the caller's
        // continuation is a separate argument to the helper, and whatever the helper returns, the
        // suspension marker included, is returned as is.
        return DataSourceManager.RemoteCallHelper.call(
                this.dataSourceManager,
                MobilebankLogRef.INSTANCE,
                new String[0],
                false,
                new PostMobilebankLogLambda(this, clientLoggerRequest, null),
                continuation,
                4,
                null
        );
    }

    /**
     * Suspend body for the mobilebank call; like every lambda here, invoke clones it via create so
     * each run starts at label 0.
     */
    static final class PostMobilebankLogLambda extends SuspendLambda implements Function1<Object, Object> {
        final ClientLoggerRequest clientLoggerRequest;
        int label;
        final RemoteLogApi remoteLogApi;

        PostMobilebankLogLambda(RemoteLogApi remoteLogApi, ClientLoggerRequest clientLoggerRequest, Continuation continuation) {
            super(1, continuation);
            this.remoteLogApi = remoteLogApi;
            this.clientLoggerRequest = clientLoggerRequest;
        }

        public final Continuation create(Continuation continuation) {
            return new PostMobilebankLogLambda(this.remoteLogApi, this.clientLoggerRequest, continuation);
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object continuation) {
            return start((Continuation) continuation);
        }

        public final Object start(Continuation continuation) {
            return ((PostMobilebankLogLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    // Fetched inside the lambda on every run rather than kept in a field, then
                    // cast, so a provider that returns another type fails here with
                    // ClassCastException.
                    ClientLogApi clientLogApi = (ClientLogApi) RemoteLogApi.access$getRemoteSource$p(this.remoteLogApi).getApiUncached(ClientLogApi.class);
                    ClientLoggerRequest clientLoggerRequest = this.clientLoggerRequest;
                    // Set before the call so a suspended call resumes in case 1 instead of
                    // repeating it.
                    this.label = 1;
                    obj = clientLogApi.postMobilebankLog(clientLoggerRequest, this);
                    // Suspended: the result arrives later through resumption into case 1.
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    return obj;
                case 1:
                    // Resumed: a failed call is rethrown, and a successful result is returned.
                    ResultKt.throwOnFailure(obj);
                    return obj;
                default:
                    // Only a resume after completion leaves the label outside 0 and 1.
                    throw new IllegalStateException(StringLookup.a(2381));
            }
        }
    }

    @Override
    public Object postSpareLog(ClientLoggerRequest clientLoggerRequest, Continuation continuation) {
        // Takes the RemoteResponseMapper route instead of DataSourceManager and does not touch
        // dataSourceManager; the helper's result is returned as is.
        return RemoteResponseMapper.instance.getResponse2(
                SpareLogRef.INSTANCE,
                new PostSpareLogLambda(this, clientLoggerRequest, null),
                continuation
        );
    }

    /**
     * Spare counterpart of PostMobilebankLogLambda, identical except that its one call is
     * postSpareLog.
     */
    static final class PostSpareLogLambda extends SuspendLambda implements Function1<Object, Object> {
        final ClientLoggerRequest clientLoggerRequest;
        int label;
        final RemoteLogApi remoteLogApi;

        PostSpareLogLambda(RemoteLogApi remoteLogApi, ClientLoggerRequest clientLoggerRequest, Continuation continuation) {
            super(1, continuation);
            this.remoteLogApi = remoteLogApi;
            this.clientLoggerRequest = clientLoggerRequest;
        }

        public final Continuation create(Continuation continuation) {
            return new PostSpareLogLambda(this.remoteLogApi, this.clientLoggerRequest, continuation);
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object continuation) {
            return start((Continuation) continuation);
        }

        public final Object start(Continuation continuation) {
            return ((PostSpareLogLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    // Looked up afresh on each run, as in the mobilebank lambda.
                    ClientLogApi clientLogApi = (ClientLogApi) RemoteLogApi.access$getRemoteSource$p(this.remoteLogApi).getApiUncached(ClientLogApi.class);
                    ClientLoggerRequest clientLoggerRequest = this.clientLoggerRequest;
                    this.label = 1;
                    obj = clientLogApi.postSpareLog(clientLoggerRequest, this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    return obj;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    return obj;
                default:
                    throw new IllegalStateException(StringLookup.a(2363));
            }
        }
    }
}
