/*
 * Wraps ProductService.getProducts as a one-argument function reference bound to a given service,
 * so it can stand where a suspend block taking only a Continuation is expected. invoke casts its
 * argument and forwards it.
 */
package app.products2;

import kotlin.coroutines.Continuation;
import strings.StringLookup;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ProductsFetcher extends FunctionReferenceImpl implements Function1 {
    ProductsFetcher(Object obj) {
        super(1, obj, ProductService.class, StringLookup.lookup(12520), "getProducts(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object obj) {
        return fetchProducts((Continuation) obj);
    }

    public final Object fetchProducts(Continuation continuation) {
        return ((ProductService) this.receiver).getProducts(continuation);
    }
}
