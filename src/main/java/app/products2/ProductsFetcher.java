package app.products2;

import kotlin.coroutines.Continuation;
import strings.StringLookup;
import ve.l_2;
import we.p_2;

final class ProductsFetcher extends p_2 implements l_2 {
    ProductsFetcher(Object obj) {
        // The descriptor string matches ProductService.getProducts(Continuation) returning Object.
        // It must change if that signature changes.
        super(1, obj, ProductService.class, StringLookup.lookup(12520), "getProducts(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object b0(Object obj) {
        return fetchProducts((Continuation) obj);
    }

    public final Object fetchProducts(Continuation continuation) {
        return ((ProductService) this.r).getProducts(continuation);
    }
}
