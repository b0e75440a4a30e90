/*
 * Singleton Kotlin function reference to ProductApi.postOpenAccount, taking the API receiver, the
 * request and the continuation as a Function3. ProductServiceImpl.postOpenAccount passes INSTANCE
 * to DataSourceManager.RemoteCallHelper.call together with the lambda that makes the actual call.
 */
package app.products2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import no.mivarex.common.data.entity.response.products.OpenAccountRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.products.ProductApi;

import strings.StringLookup;

final class OpenAccountFunction extends FunctionReferenceImpl implements Function3 {
    public static final OpenAccountFunction INSTANCE = new OpenAccountFunction();

    OpenAccountFunction() {
        // Arity 3 counts the ProductApi receiver as well as the two declared parameters. The
        // descriptor ends with the Continuation parameter and an Object return, which is how the
        // JVM sees a suspend function.
        super(3, ProductApi.class, StringLookup.get(4594), "postOpenAccount(Lno/mivarex/common/data/entity/response/products/OpenAccountRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object request, Object continuation) {
        return invoke((ProductApi) api, (OpenAccountRequest) request, (Continuation) continuation);
    }

    @Nullable
    public final Object invoke(@NotNull ProductApi api, @Nullable OpenAccountRequest openAccountRequest, @NotNull Continuation continuation) {
        // The return value may be the coroutine suspension marker rather than the final response.
        return api.postOpenAccount(openAccountRequest, continuation);
    }
}
