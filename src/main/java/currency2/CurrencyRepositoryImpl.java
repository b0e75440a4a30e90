/*
 * Turns currencies and currency rates into Flows by wrapping each CurrencyApi call in a suspend
 * lambda and handing it, with the matching mapper, to RemoteResponseMapper.remoteFlow$default.
 * Both lambdas are inner classes that reach the api through the static getService accessor, so
 * every call goes through the one service given to the constructor. Each lambda is a small
 * coroutine state machine: label 0 makes the api call and label 1 resumes after a suspension. The
 * raw api result is the lambda's value, and the mapper turns it into the list the flow emits.
 */
package currency2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import app.remote.response.RemoteResponseMapper;

import kotlin.jvm.functions.Function1;

public final class CurrencyRepositoryImpl implements CurrencyRepository {
    private final CurrencyApi service;

    public CurrencyRepositoryImpl(CurrencyApi service) {
        Intrinsics.checkNotNullParameter(service, StringLookup.lookup(10414));

        this.service = service;
    }

    /**
     * Static accessor the inner suspend lambdas use to read the private service field.
     */
    public static final CurrencyApi getService(CurrencyRepositoryImpl repository) {
        return repository.service;
    }

    @Override
    public Flow observeCurrencies() {
        // A fresh lambda with a null completion is passed as a template: invoking it goes through
        // start and create, which build a new instance for each run.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.instance, false, null, new ObserveCurrenciesSuspend(null), CurrenciesMapper.INSTANCE, null, 19, null);
    }

    @Override
    public Flow observeCurrencyRate(String targetCurrency) {
        // The null check happens when the flow is built, so a missing code fails at this call and
        // not later, when the flow is collected.
        Intrinsics.checkNotNullParameter(targetCurrency, "targetCurrency");
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.instance, false, null, new ObserveCurrencyRateSuspend(targetCurrency,null), CurrencyRatesMapper.INSTANCE, null, 19, null);
    }

    final class ObserveCurrenciesSuspend extends SuspendLambda implements Function1<Object, Object> {
        int label;
        ObserveCurrenciesSuspend(Continuation completion) {super(1,completion);}

        @Override
        public Object invoke(Object o) {
            return start((Continuation) o);
        }

        @Override
        public final Object invokeSuspend(Object o) {
            // COROUTINE_SUSPENDED is the marker a suspend call returns when it will finish later
            // by resuming this continuation, which calls invokeSuspend again.
            Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int label = this.label;
            // On resumption label is 1 and o holds the api outcome, which throwOnFailure rethrows
            // if it is a failure; any other non-zero label is an invalid state and throws.
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(StringLookup.lookup(7928));
                }
                ResultKt.throwOnFailure(o);
            } else {
                ResultKt.throwOnFailure(o);
                CurrencyApi api = getService(CurrencyRepositoryImpl.this);
                // The label is set before the call, so a suspended call resumes into the label-1
                // branch and the api is not called a second time.
                this.label = 1;
                o = api.getCurrencies(this);
                if (o == coroutineSuspended) {
                    return coroutineSuspended;
                }
                // Continue execution after the suspension point
            }
            return o;
        }

        public final Continuation create(Continuation continuation) {
            return new ObserveCurrenciesSuspend(continuation);
        }

        public final Object start(Continuation continuation) {
            // start runs a new instance made by create, so the template's own label never advances
            // and the same lambda can be started again on each collection.
            return ((ObserveCurrenciesSuspend) this.create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

    }

    final class ObserveCurrencyRateSuspend extends SuspendLambda implements Function1<Object, Object> {
        int label;
        private final String targetCurrency;

        ObserveCurrencyRateSuspend(String targetCurrency, Continuation completion) {
            super(1,completion);
            this.targetCurrency = targetCurrency;
        }

        @Override
        public Object invoke(Object o) {
            return start((Continuation) o);
        }

        @Override
        public final Object invokeSuspend(Object o) {
            Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int label = this.label;
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(StringLookup.lookup(7938));
                }
                ResultKt.throwOnFailure(o);
            } else {
                ResultKt.throwOnFailure(o);
                CurrencyApi api = getService(CurrencyRepositoryImpl.this);
                // targetCurrency is fixed when the lambda is built and carried over by create, so
                // every run asks for rates of the same code.
                String currencyCode = targetCurrency;
                this.label = 1;
                o = api.getCurrencyRates(currencyCode, this);
                if (o == coroutineSuspended) {
                    return coroutineSuspended;
                }

            }
            return o;
        }

        public final Continuation create(Continuation continuation) {
            return new ObserveCurrencyRateSuspend(targetCurrency, continuation);
        }

        public final Object start(Continuation continuation) {
            return ((ObserveCurrencyRateSuspend) this.create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
