package currency2;

import kotlin.coroutines.Continuation;

import app.currency2.CurrencyService;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * Function reference to CurrencyService.getCurrencyRates.
 */
final class GetCurrencyRatesFunction extends FunctionReferenceImpl implements Function3 {

    public static final GetCurrencyRatesFunction INSTANCE = new GetCurrencyRatesFunction();

    GetCurrencyRatesFunction() {
        // Arity 3 covers the receiver, the currency code and the continuation. The descriptor must
        // match the JVM signature.
        super(3, CurrencyService.class, StringLookup.lookup(3731), "getCurrencyRates(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        return callGetCurrencyRates((CurrencyService) o, (String) o1, (Continuation) o2);
    }

    /**
     * currencyCode is passed through unchanged to the service.
     */
    public final Object callGetCurrencyRates(CurrencyService api, String currencyCode, Continuation continuation) {
        return api.getCurrencyRates(currencyCode, continuation);
    }
}
