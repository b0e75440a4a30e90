/*
 * A reusable function object for getCurrencies on app.currency2.CurrencyApi, not on this package's
 * interface of the same name. The receiver is its first argument. invoke casts the two arguments
 * and forwards them, so RemoteCurrencyApi can pass the method itself to getResponse.
 */
package currency2;

import kotlin.coroutines.Continuation;

import app.currency2.CurrencyApi;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * Function reference to CurrencyApi.getCurrencies.
 */
final class GetCurrenciesFunction extends FunctionReferenceImpl implements Function2 {

    public static final GetCurrenciesFunction INSTANCE = new GetCurrenciesFunction();

    GetCurrenciesFunction() {

        // Arity 2 counts the receiver and the continuation; the string names the JVM signature of
        // the method referenced.
        super(2, CurrencyApi.class, StringLookup.lookup(3711), "getCurrencies(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return callGetCurrencies((CurrencyApi) o, (Continuation) o1);
    }

    public final Object callGetCurrencies(CurrencyApi api, Continuation continuation) {
        return api.getCurrencies(continuation);
    }
}
