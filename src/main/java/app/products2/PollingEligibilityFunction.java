/*
 * Singleton Function3 reference to ProductApi.getPollingProductEligibility, taking the API
 * receiver, one String and the continuation. It is handed to the remote call helper by
 * ProductServiceImpl.getPollingProductEligibility.
 */
package app.products2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.products.ProductApi;

import strings.StringLookup;

// Adapter functions
final class PollingEligibilityFunction extends FunctionReferenceImpl implements Function3 {
    public static final PollingEligibilityFunction INSTANCE = new PollingEligibilityFunction();

    PollingEligibilityFunction() {
        // The descriptor takes one String plus the continuation, so arity 3 covers those two
        // parameters and the receiver.
        super(3, ProductApi.class, StringLookup.get(4958), "getPollingProductEligibility(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object productId, Object continuation) {
        // The untyped bridge casts each argument, so a value of the wrong type fails here with
        // ClassCastException.
        return invoke((ProductApi) api, (String) productId, (Continuation) continuation);
    }

    @Nullable
    public final Object invoke(@NotNull ProductApi api, @Nullable String pollUrl, @NotNull Continuation continuation) {
        return api.getPollingProductEligibility(pollUrl, continuation);
    }
}
