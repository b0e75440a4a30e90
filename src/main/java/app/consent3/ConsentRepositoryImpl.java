/*
 * Builds each repository Flow by handing DataSourceManager.observe two things: a suspend block
 * making one call on ConsentRemoteDataSource, and a mapper singleton that turns the response into
 * a model. The setters first translate their boolean into a status enum and wrap it, with the
 * purpose URN, in a request that the block captures. In each block, label 0 starts the remote call
 * and label 1 takes the resumed result, which is returned unchanged. The blocks reach the remote
 * source through getRemoteSource.
 */
package app.consent3;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.entity.response.consent.ConsentUpdateRequest;
import no.mivarex.common.data.entity.response.consent.ReservationUpdateRequest;
import no.mivarex.common.data.entity.type.consent.ConsentStatus;
import no.mivarex.common.data.entity.type.consent.ReservationStatus;

import app.remote.DataSourceManager;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ConsentRepositoryImpl implements ConsentRepository {
    /**
     * Performs the remote calls; the blocks read it through getRemoteSource each time they start.
     */
    private final ConsentRemoteDataSource remoteSource;
    private final DataSourceManager dataSourceManager;

    /**
     * Rejects a null argument through checkNotNullParameter before any field is assigned.
     */
    public ConsentRepositoryImpl(ConsentRemoteDataSource remoteSource, DataSourceManager dataSourceManager) {
        Intrinsics.checkNotNullParameter(remoteSource, StringLookup.a(9460));
        Intrinsics.checkNotNullParameter(dataSourceManager, "dataSourceManager");

        this.remoteSource = remoteSource;
        this.dataSourceManager = dataSourceManager;
    }

    @Override
    public Flow observeDashboard(boolean forceRefresh) {
        // DashboardMapper makes the flow carry the mapped dashboard model rather than the raw
        // response; a new block is built for each call.
        return dataSourceManager.observe(
                new ObserveDashboardBlock(null),
                DashboardMapper.INSTANCE
        );
    }

    @Override
    public Flow setReservation(String purposeUrn, boolean isReserved) {
        // The check throws on a null purposeUrn before any request is built.
        Intrinsics.checkNotNullParameter(purposeUrn, "purposeUrn");

        // True gives ReservationStatus.DENIED and false gives ReservationStatus.INACTIVE, so
        // setReservation(urn, true) sends (urn, DENIED).
        ReservationUpdateRequest reservationUpdate = new ReservationUpdateRequest(
                purposeUrn,
                isReserved ? ReservationStatus.DENIED : ReservationStatus.INACTIVE
        );

        // ReservationUpdateMapper turns the response into a ConsentReservationUpdateDto, or null
        // when the response carries no data.
        return dataSourceManager.observe(
                new SetReservationBlock(reservationUpdate, null),
                ReservationUpdateMapper.INSTANCE
        );
    }

    @Override
    public Flow setConsent(String purposeUrn, boolean isAccepted) {
        Intrinsics.checkNotNullParameter(purposeUrn, "purposeUrn");

        // A true isAccepted maps to ACCEPTED and a false one to DENIED; meta is left null.
        ConsentUpdateRequest consentUpdate = new ConsentUpdateRequest(
                purposeUrn,
                isAccepted ? ConsentStatus.ACCEPTED : ConsentStatus.DENIED,
                null
        );

        // ConsentUpdateMapper maps the response, and the block sends the request built above each
        // time it is invoked.
        return dataSourceManager.observe(
                new SetConsentBlock(consentUpdate, null),
                ConsentUpdateMapper.INSTANCE
        );
    }

    /**
     * Suspend block that asks the remote source for the dashboard and returns the raw result for
     * the mapper.
     */
    final class ObserveDashboardBlock extends SuspendLambda implements Function1<Object, Object> {
        int label;


        ObserveDashboardBlock(Continuation completion) {
            super(1, completion);
        }

        /**
         * Makes a fresh instance bound to completion, so each run keeps its own label.
         */
        public final Continuation create(Continuation completion) {
            return new ObserveDashboardBlock(completion);
        }

        public final Object invoke(Continuation continuation) {
            return ((ObserveDashboardBlock) this.create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invoke(Object completion) {
            return this.invoke((Continuation) completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object dashboard;

            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (label) {
                case 0: {
                    ResultKt.throwOnFailure(result);

                    // Advanced before the call, so a resumed run enters case 1 rather than
                    // fetching again.
                    label = 1;
                    dashboard = ConsentRepositoryImpl.getRemoteSource(ConsentRepositoryImpl.this).getDashboard(this);

                    if ((dashboard) == suspended) {
                        return suspended;
                    }
                    break;
                }

                case 1: {
                    ResultKt.throwOnFailure(result);

                    dashboard = result;

                    break;
                }
                default:
                    throw new IllegalStateException(StringLookup.a(12072));
            }


            return dashboard;
        }
    }

    /**
     * Suspend block that sends the captured reservation update to the remote source and returns
     * the raw response.
     */
    final class SetReservationBlock extends SuspendLambda implements Function1<Object, Object> {
        int label;
        /**
         * Built once in setReservation and copied into each instance that create makes.
         */
        private final ReservationUpdateRequest reservationUpdate;

        SetReservationBlock(ReservationUpdateRequest reservationUpdate, Continuation completion) {
            super(1, completion);
            this.reservationUpdate = reservationUpdate;
        }

        public final Continuation create(Continuation completion) {
            return new SetReservationBlock(reservationUpdate, completion);
        }

        public final Object invoke(Continuation continuation) {
            return ((SetReservationBlock) this.create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invoke(Object  completion) {
            return this.invoke((Continuation) completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object reservationResult;

            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();

            // Label 0 issues updateReservation, label 1 returns the resumed result, and any other
            // label throws.
            switch (label) {
                case  0: {
                    ResultKt.throwOnFailure(result);
                    label = 1;
                    reservationResult = ConsentRepositoryImpl.getRemoteSource(ConsentRepositoryImpl.this)
                            .updateReservation(reservationUpdate, this);
                    if ((reservationResult) == suspended) {
                        return suspended;
                    }
                    break;
                }
                case  1:
                    // Rethrows the failure carried by a failed resume result instead of returning
                    // it.
                    ResultKt.throwOnFailure(result);
                    reservationResult = result;
                    break;
                default:
                    throw new IllegalStateException(StringLookup.a(12047));
            }


            return reservationResult;
        }
    }
    /**
     * Suspend block that sends the captured consent update to the remote source and returns the
     * raw response.
     */
    final class SetConsentBlock extends SuspendLambda implements Function1<Object, Object> {
        int label;
        private final ConsentUpdateRequest consentUpdate;

        SetConsentBlock(ConsentUpdateRequest consentUpdate, Continuation completion) {
            super(1, completion);
            this.consentUpdate = consentUpdate;
        }

        public final Continuation create(Continuation completion) {
            return new SetConsentBlock(consentUpdate, completion);
        }

        @Override
        public final Object invoke(Object  completion) {
            return this.invoke((Continuation) completion);
        }

        public final Object invoke(Continuation  continuation) {
            return ((SetConsentBlock)this.create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            Object updateConsent;

            switch (label) {
                case 0: {

                    ResultKt.throwOnFailure(result);
                    // Advanced before the call, so a resumption enters case 1 and the update isn't
                    // sent twice.
                    label = 1;
                    updateConsent = ConsentRepositoryImpl.getRemoteSource(ConsentRepositoryImpl.this).updateConsent(consentUpdate, this);

                    if (updateConsent == suspended)
                        return suspended;

                    break;
                }
                case 1: {
                    ResultKt.throwOnFailure(result);
                    updateConsent=result;
                    break;
                }

                default:
                    throw new IllegalStateException(StringLookup.a(12082));
            }
            return updateConsent;
        }
    }



    /**
     * Static accessor through which the inner blocks read the private remoteSource field of their
     * enclosing repository.
     */
    public static final ConsentRemoteDataSource getRemoteSource(ConsentRepositoryImpl $this) {
        return $this.remoteSource;
    }
}
