/*
 * Sends each consent call through DataSourceManager.RemoteCallHelper.execute, passing a function
 * reference to the matching ConsentApi method and a suspend block that performs the call. When a
 * block runs, it asks the ApiProvider for a ConsentApi instance and calls the endpoint. It then
 * returns the result, or the suspension marker; after a suspension the endpoint resumes the block,
 * which returns the delivered value. Both fields are set once in the constructor, and the inner
 * blocks read api through the static getApi accessor.
 */
package app.consent3;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.entity.response.consent.ConsentUpdateRequest;
import no.mivarex.common.data.entity.response.consent.ReservationUpdateRequest;

import api.ApiProvider;

import app.consent2.ConsentApi;

import app.remote.DataSourceManager;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ConsentRemoteDataSourceImpl implements ConsentRemoteDataSource {

    /**
     * Each block asks this provider for the ConsentApi instance every time it starts, rather than
     * caching it.
     */
    private final ApiProvider api;
    private final DataSourceManager dataSourceManager;

    /**
     * checkNotNullParameter throws as soon as either argument is null, before any field is
     * assigned.
     */
    public ConsentRemoteDataSourceImpl(ApiProvider api, DataSourceManager dataSourceManager) {
        Intrinsics.checkNotNullParameter(api, StringLookup.a(9467));
        Intrinsics.checkNotNullParameter(dataSourceManager, "dataSourceManager");

        this.api = api;
        this.dataSourceManager = dataSourceManager;
    }

    @Override
    public Object getDashboard(Continuation continuation) {
        // The block is built with a null completion. Invoking it with a continuation makes a bound
        // copy through create and runs that copy, so this template instance keeps label 0.
        return DataSourceManager.RemoteCallHelper.execute(
                dataSourceManager,
                GetDashboardFunction.INSTANCE,
                new String[]{},
                false,
                new FetchDashboardBlock(null),
                continuation,
                4,
                null
        );
    }

    @Override
    public Object updateConsent(ConsentUpdateRequest updateRequest, Continuation continuation) {
        // Same shape as getDashboard, but the block captures updateRequest and
        // UpdateConsentFunction refers to ConsentApi.updateConsent; the request is passed on
        // without a null check here.
        return DataSourceManager.RemoteCallHelper.execute(
                dataSourceManager,
                UpdateConsentFunction.INSTANCE,
                new String[]{},
                false,
                new UpdateConsentBlock(updateRequest, null),
                continuation,
                4,
                null
        );
    }

    @Override
    public Object updateReservation(ReservationUpdateRequest updateRequest, Continuation continuation) {
        // Mirrors updateConsent for reservations, pairing UpdateReservationFunction with a block
        // that captures the reservation request.
        return DataSourceManager.RemoteCallHelper.execute(
                dataSourceManager,
                UpdateReservationFunction.INSTANCE,
                new String[]{},
                false,
                new UpdateReservationBlock(updateRequest, null),
                continuation,
                4,
                null
        );
    }

    /**
     * One-argument suspend lambda (arity 1 in the super call; the argument is the continuation)
     * whose label drives the resume state machine in invokeSuspend.
     */
    final class FetchDashboardBlock extends SuspendLambda implements Function1<Object, Object> {
        /**
         * Resume state: 0 before the endpoint is called, 1 once the call has started and the block
         * awaits its result.
         */
        int label;

        FetchDashboardBlock(Continuation completion) {
            super(1, completion);
        }


        /**
         * Returns a new instance bound to completion, so each invocation runs with its own label
         * starting at 0.
         */
        public final Continuation create(Continuation completion) {
            return new FetchDashboardBlock(completion);
        }

        @Override
        public final Object invoke(Object completion) {
            return this.invoke((Continuation) completion);
        }


        public final Object invoke(Continuation continuation) {
            // Starts the bound copy with Unit as the initial result, which throwOnFailure in case
            // 0 lets through.
            return ((FetchDashboardBlock)this.create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object api2;
            ConsentApi base;
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (label) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    api2 = ConsentRemoteDataSourceImpl.getApi(ConsentRemoteDataSourceImpl.this).getApi(ConsentApi.class);

                    base = (ConsentApi) api2;

                    // Label must advance before the call, so a resumption after suspension runs
                    // case 1 instead of sending the request a second time.
                    label = 1;
                    // The text format is the API's declared default.
                    result = base.getDashboard(StringLookup.get(3867), this);
                    if (result == suspended) {
                        return suspended;
                    }

                    return result;
                }

                case 1: {
                    // A failed outcome delivered on resume is rethrown here rather than returned
                    // as a value.
                    ResultKt.throwOnFailure(result);

                    return result;
                }
            }
            throw new IllegalStateException(StringLookup.a(5281));
        }
    }


    /**
     * Same state machine as FetchDashboardBlock, but it sends the captured request to
     * ConsentApi.updateConsent.
     */
    final class UpdateConsentBlock extends SuspendLambda implements Function1<Object, Object> {
        int label;
        private final ConsentUpdateRequest updateRequest;


        UpdateConsentBlock(ConsentUpdateRequest updateRequest, Continuation completion) {
            super(1, completion);
            this.updateRequest = updateRequest;
        }


        public final Continuation create(Continuation completion) {
            // Carries updateRequest into the copy, so the bound instance sends the same request as
            // the template.
            return new UpdateConsentBlock(updateRequest, completion);
        }

        @Override
        public final Object invoke(Object completion) {
            return this.invoke((Continuation) completion);
        }


        public final Object invoke(Continuation continuation) {
            return ((UpdateConsentBlock)this.create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object api2;
            ConsentApi base;
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();

            switch (label) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    api2 = ConsentRemoteDataSourceImpl.getApi(ConsentRemoteDataSourceImpl.this).getApi(ConsentApi.class);
                    base = (ConsentApi) api2;

                    label = 1;
                    result = base.updateConsent(updateRequest, this);
                    if (result == suspended) {
                        return suspended;
                    }

                    return result;
                }

                case 1: {
                    ResultKt.throwOnFailure(result);

                    return result;
                }
            }
            throw new IllegalStateException(StringLookup.a(5097));
        }
    }

    /**
     * Reservation counterpart of UpdateConsentBlock. Its switch breaks instead of returning, so
     * the direct and the resumed results both leave through the single return at the end.
     */
    final class UpdateReservationBlock extends SuspendLambda implements Function1<Object, Object> {
        int label;
        private final ReservationUpdateRequest updateRequest;

        UpdateReservationBlock(ReservationUpdateRequest updateRequest, Continuation completion) {
            super(1, completion);
            this.updateRequest = updateRequest;
        }

        public final Continuation create(Continuation completion) {
            return new UpdateReservationBlock(updateRequest, completion);
        }

        @Override
        public final Object invoke(Object completion) {
            return this.invoke((Continuation) completion);
        }

        public final Object invoke(Continuation continuation) {
            return ((UpdateReservationBlock) this.create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();


            switch (label) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    Object api2 = ConsentRemoteDataSourceImpl.getApi(ConsentRemoteDataSourceImpl.this).getApi(ConsentApi.class);

                    ConsentApi base = (ConsentApi) api2;

                    // Set before calling so that a resumption lands in case 1 and does not repeat
                    // the update.
                    label = 1;
                    result = base.updateReservation(updateRequest, this);
                    if (result == suspended) {
                        return suspended;
                    }

                    break;
                }

                case 1: {
                    ResultKt.throwOnFailure(result);

                    break;
                }
                default:
                    // Reached only when label holds a value other than 0 or 1.
                    throw new IllegalStateException(StringLookup.a(5103));
            }
            return result;
        }
    }


    /**
     * Static accessor through which the inner blocks read the private api field of their enclosing
     * instance.
     */
    public static final ApiProvider getApi(ConsentRemoteDataSourceImpl $this) {
        return $this.api;
    }
}
