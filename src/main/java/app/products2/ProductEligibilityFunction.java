/*
 * Singleton Function3 reference to ProductApi.postProductEligibility, taking the API receiver, a
 * ProductEligibilityRequest and the continuation. ProductServiceImpl.postSigningRedirect passes it
 * to the remote call helper.
 */
package app.products2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import no.mivarex.common.data.entity.response.products.ProductEligibilityRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.products.ProductApi;

import strings.StringLookup;

final class ProductEligibilityFunction extends FunctionReferenceImpl implements Function3 {
    public static final ProductEligibilityFunction INSTANCE = new ProductEligibilityFunction();

    ProductEligibilityFunction() {
        // The descriptor names ProductEligibilityRequest as the single request parameter. Arity 3
        // adds the receiver and the continuation to it.
        super(3, ProductApi.class, StringLookup.get(4580), "postProductEligibility(Lno/mivarex/common/data/entity/response/products/ProductEligibilityRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object request, Object continuation) {
        // Casts the three untyped arguments and forwards them to the typed overload below.
        return invoke((ProductApi) api, (ProductEligibilityRequest) request, (Continuation) continuation);
    }

    @Nullable
    public final Object invoke(@NotNull ProductApi api, @Nullable ProductEligibilityRequest productEligibilityRequest, @NotNull Continuation continuation) {
        // A null request is forwarded as is; whatever the API returns, including the suspension
        // marker, goes back unchanged.
        return api.postProductEligibility(productEligibilityRequest, continuation);
    }
}
