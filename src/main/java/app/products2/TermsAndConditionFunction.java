/*
 * Singleton Function3 reference to ProductApi.getTermsAndCondition, taking the API receiver, one
 * String and the continuation. ProductServiceImpl.getProductsByType passes it to the remote call
 * helper.
 */
package app.products2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.products.ProductApi;

import strings.StringLookup;

final class TermsAndConditionFunction extends FunctionReferenceImpl implements Function3 {
    public static final TermsAndConditionFunction INSTANCE = new TermsAndConditionFunction();

    TermsAndConditionFunction() {
        // The descriptor takes one String plus the continuation, matching the arity of 3 once the
        // receiver is counted.
        super(3, ProductApi.class, StringLookup.get(5017), "getTermsAndCondition(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object termsId, Object continuation) {
        return invoke((ProductApi) api, (String) termsId, (Continuation) continuation);
    }

   @Nullable
   public final Object invoke(@NotNull ProductApi api, @Nullable String productType, @NotNull Continuation continuation) {
       // The String, named termsId in the bridge and productType here, is passed through unchanged
       // and may be null.
       return api.getTermsAndCondition(productType, continuation);
    }
}
