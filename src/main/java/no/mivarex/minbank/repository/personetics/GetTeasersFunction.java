/*
 * Reusable function-reference object for RetailApi.getTeasers. It takes the API and a continuation
 * as its two arguments and delegates straight to that method.
 */
package no.mivarex.minbank.repository.personetics;

import app.accounts2.RetailApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class GetTeasersFunction extends FunctionReferenceImpl implements Function2 {
    public static final GetTeasersFunction INSTANCE = new GetTeasersFunction();

    GetTeasersFunction() {
        // Arity 2 counts the RetailApi receiver plus the continuation; the descriptor string is
        // the JVM signature of getTeasers.
        super(2, RetailApi.class, StringLookup.lookup(14798), "getTeasers(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object continuation) {
        return requestTeasers(((RetailApi) api), ((Continuation) continuation));
    }

    public final Object requestTeasers(RetailApi api, Continuation continuation) {
        return api.getTeasers(continuation);
    }
}
