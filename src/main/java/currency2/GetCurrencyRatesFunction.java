/*
 * A reusable function object for getCurrencyRates on app.currency2.CurrencyApi, with the receiver
 * as first argument. invoke casts its three arguments to api, currency code and continuation and
 * calls the method, so RemoteCurrencyApi can hand the method to getResponse.
 */
package currency2;

import kotlin.coroutines.Continuation;

import app.currency2.CurrencyApi;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * Function reference to CurrencyApi.getCurrencyRates.
 */
final class GetCurrencyRatesFunction extends FunctionReferenceImpl implements Function3 {

    public static final GetCurrencyRatesFunction INSTANCE = new GetCurrencyRatesFunction();

    GetCurrencyRatesFunction() {
        // Arity 3 counts the receiver, the currency-code String and the continuation, matching the
        // JVM descriptor string.
        super(3, CurrencyApi.class, StringLookup.lookup(3731), "getCurrencyRates(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        return callGetCurrencyRates((CurrencyApi) o, (String) o1, (Continuation) o2);
    }

    public final Object callGetCurrencyRates(CurrencyApi api, String currencyCode, Continuation continuation) {
        return api.getCurrencyRates(currencyCode, continuation);
    }
}
