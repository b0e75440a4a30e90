/*
 * Carries out this package's CurrencyApi by calling app.currency2.CurrencyApi, which it gets from
 * an ApiProvider. Each method gives RemoteResponseMapper.instance.getResponse a function reference
 * to the remote method, a suspend lambda that makes the call, and the caller's continuation. The
 * lambdas are inner coroutine state machines that read the provider through the static getService
 * accessor and return the remote result unchanged.
 */
package currency2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import api.ApiProvider;


import app.remote.response.RemoteResponseMapper;

import kotlin.jvm.functions.Function1;

/**
 * Fetches currency data through app.currency2.CurrencyApi, routing each call through RemoteResponseMapper.
 */
public final class RemoteCurrencyApi implements CurrencyApi {

    /**
     * The provider is kept rather than an api instance; each lambda run asks it for the api
     * through getApiUncached.
     */
    private final ApiProvider service;

    public RemoteCurrencyApi(ApiProvider service) {
        Intrinsics.checkNotNullParameter(service, StringLookup.lookup(10427));

        this.service = service;
    }

    public static final ApiProvider getService(RemoteCurrencyApi currencyApi) {
        return currencyApi.service;
    }

    @Override
    public Object getCurrencies(Continuation continuation) {
        // The caller's continuation is passed on, so this method may return COROUTINE_SUSPENDED
        // and resume the caller later with the result.
        return RemoteResponseMapper.instance.getResponse(GetCurrenciesFunction.INSTANCE, new GetCurrenciesSuspend(null),continuation);
    }

    @Override
    public Object getCurrencyRates(String targetCurrency, Continuation continuation) {
        return RemoteResponseMapper.instance.getResponse(GetCurrencyRatesFunction.INSTANCE, new GetCurrencyRatesSuspend(targetCurrency,null), continuation);
    }

    final class GetCurrenciesSuspend extends SuspendLambda implements Function1<Object, Object> {
        int label;
        GetCurrenciesSuspend(Continuation completion) {super(1,completion);}

        @Override
        public Object invoke(Object o) {
            return start((Continuation) o);
        }

        @Override
        public final Object invokeSuspend(Object o) {
            Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int label = this.label;
            // On resumption label is 1 and o is the remote outcome, which throwOnFailure rethrows
            // if it failed; any other non-zero label throws as an invalid state.
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(StringLookup.lookup(3741));
                }
                ResultKt.throwOnFailure(o);
            } else {
                ResultKt.throwOnFailure(o);
                // The api is obtained inside the lambda each time it runs, not when
                // RemoteCurrencyApi is built.
                app.currency2.CurrencyApi api = (app.currency2.CurrencyApi) getService(RemoteCurrencyApi.this).getApiUncached(app.currency2.CurrencyApi.class);
                // The label is set before the call, so if the call suspends, resumption takes the
                // label-1 branch and does not call the api again.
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
            return new GetCurrenciesSuspend(continuation);
        }

        public final Object start(Continuation continuation) {
            // Each start runs a fresh copy from create, so this template's label stays 0 and it
            // can be started again.
            return ((GetCurrenciesSuspend) this.create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

    }

    final class GetCurrencyRatesSuspend extends SuspendLambda implements Function1<Object, Object> {
        int label;
        private final String currency;

        GetCurrencyRatesSuspend(String currency, Continuation completion) {
            super(1, completion);
            this.currency = currency;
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
                    throw new IllegalStateException(StringLookup.lookup(3675));
                }
                ResultKt.throwOnFailure(o);
            } else {
                ResultKt.throwOnFailure(o);
                app.currency2.CurrencyApi api = (app.currency2.CurrencyApi) getService(RemoteCurrencyApi.this).getApiUncached(app.currency2.CurrencyApi.class);
                // currency is fixed when the lambda is built and copied by create, so each run
                // requests rates for the same code.
                String currencyCode = currency;
                this.label = 1;
                o = api.getCurrencyRates(currencyCode, this);
                if (o == coroutineSuspended) {
                    return coroutineSuspended;
                }
            }
            return o;
        }

        public final Continuation create(Continuation continuation) {
            return new GetCurrencyRatesSuspend(currency, continuation);
        }

        public final Object start(Continuation continuation) {
            return ((GetCurrencyRatesSuspend) this.create(continuation)).invokeSuspend(Unit.INSTANCE);
        }


    }
}
