/*
 * Singleton Function2 reference to ProductApi.getProducts. ProductServiceImpl.getProducts hands it
 * to the remote call helper next to the lambda that makes the call.
 */
package app.products2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.products.ProductApi;

import strings.StringLookup;

final class ProductsFunction extends FunctionReferenceImpl implements Function2 {
    public static final ProductsFunction INSTANCE = new ProductsFunction();

    ProductsFunction() {
        // Arity 2 covers the ProductApi receiver and the continuation, since getProducts has no
        // request parameter.
        super(2, ProductApi.class, StringLookup.get(4990), "getProducts(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object continuation) {
        return invoke((ProductApi) api, (Continuation) continuation);
    }

    @Nullable
    public final Object invoke(@NotNull ProductApi api, @NotNull Continuation continuation) {
        // Returns the API's value or the suspension marker unchanged.
        return api.getProducts(continuation);
    }
}
