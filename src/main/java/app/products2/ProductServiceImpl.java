/*
 * Implements ProductService by sending every request through
 * DataSourceManager.RemoteCallHelper.call. Each public method declares a local SuspendLambda that
 * fetches an uncached ProductApi from the ApiProvider, calls one endpoint and returns its value.
 * The method then passes that lambda to the helper with a singleton function reference for the
 * same endpoint, a String array and the caller's continuation. All the lambdas follow one state
 * machine: label 0 issues the call, label 1 receives the resumed result, and any other label
 * throws. The two constructor dependencies are the only state the methods share.
 */
package app.products2;

import api.ApiProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.common.data.entity.response.products.OpenAccountRequest;
import no.mivarex.common.data.entity.response.products.ProductEligibilityRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.products.ProductApi;

import app.remote.DataSourceManager;

import strings.StringLookup;

public final class ProductServiceImpl implements ProductService {

    /**
     * Source of ProductApi instances. The lambdas read it through getProductDataSource each time a
     * call starts.
     */
    private final ApiProvider productDataSource;
    /**
     * Passed as the first argument to RemoteCallHelper.call by every public method.
     */
    private final DataSourceManager dataSourceManager;

    public ProductServiceImpl(@NotNull ApiProvider productDataSource, @NotNull DataSourceManager dataSourceManager) {
        // Both dependencies are checked here, so a null fails at construction rather than inside a
        // later request.
        Intrinsics.checkNotNullParameter(productDataSource, StringLookup.get(3776));
        Intrinsics.checkNotNullParameter(dataSourceManager, "dataSourceManager");
        this.productDataSource = productDataSource;
        this.dataSourceManager = dataSourceManager;
    }

    /**
     * Static accessor the local lambda classes use to reach the enclosing service's data source.
     */
    public static final ApiProvider getProductDataSource(ProductServiceImpl service) {
        return service.productDataSource;
    }

    /**
     * ProductService api calls
     */


    @Nullable
    @Override
    public Object getProductsByType(@Nullable String termsId, @NotNull Continuation<? super Object> continuation) {

        // Coroutine body for this request. The instance built below with a null completion is only
        // a template; invoke creates the working copy.
        final class TermsAndConditionCall extends SuspendLambda implements Function1<Object, Object> {
            /**
             * Resume point: 0 before the API call has been issued, 1 after it.
             */
            int label;

            TermsAndConditionCall(Continuation continuation) {
                super(1, continuation);
            }

            @NotNull
            public final Continuation create(@NotNull Continuation completion) {
                return new TermsAndConditionCall(completion);
            }

            @Override
            public final Object invoke(Object completion) {
                // Each invocation runs a new instance bound to the given completion, starting with
                // Unit as the first result. Label state is therefore never carried from one call
                // to the next.
                return ((TermsAndConditionCall) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Nullable
            @Override
            public Object invokeSuspend(@NotNull Object lastResult) {
                // Captured so the API's return value can be compared against the suspension
                // marker.
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                       // Rethrows if this step was entered with a failed result; on a normal start
                       // lastResult is Unit.
                       ResultKt.throwOnFailure(lastResult);
                        // A new uncached API is fetched on every run instead of being kept in a
                        // field.
                        ProductApi api = (ProductApi) getProductDataSource(ProductServiceImpl.this).getApiUncached(ProductApi.class);
                        String id = termsId;
                        // label is set before the call so that, if the API suspends, the resume
                        // enters case 1 instead of calling again.
                        this.label = 1;
                      Object result = api.getTermsAndCondition(id, this);
                        // If the call suspended, the marker goes back to the caller and the value
                        // later arrives in case 1; otherwise the value is returned at once.
                        return (result == suspended) ? suspended : result;
                    case 1:
                       ResultKt.throwOnFailure(lastResult);
                        // On resume lastResult holds the API's value, which is returned unchanged;
                        // a failure carried in it was rethrown just above.
                        return lastResult;
                    default:
                        // Any label other than 0 or 1 is an invalid state and ends the coroutine
                        // with an exception.
                        throw new IllegalStateException(StringLookup.get(5029));
                }
            }
        }

        // Both the reference and the lambda target getTermsAndCondition. This is the only method
        // here that puts its argument into the String array; the false flag, 4 and null are the
        // same as in the other methods.
        return DataSourceManager.RemoteCallHelper.call(dataSourceManager,
                TermsAndConditionFunction.INSTANCE, new String[]{termsId}, false, new TermsAndConditionCall(null), continuation, 4, null);
    }

    @Nullable
    @Override
    public Object postSigningRedirect(@Nullable String productId, @Nullable String signingRedirectUrl, @NotNull Continuation<? super Object> continuation) {
        // Same state machine as in getProductsByType, but a request object is built from both
        // captured arguments before the call.
        final class PostSigningRedirectCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            PostSigningRedirectCall(Continuation continuation) {
                super(1, continuation);
            }

            @NotNull
            public final Continuation create(@NotNull Continuation completion) {
                return new PostSigningRedirectCall(completion);
            }

            @Override
            public final Object invoke(Object completion) {
                return ((PostSigningRedirectCall) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Nullable
            @Override
            public Object invokeSuspend(@NotNull Object lastResult) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                       ResultKt.throwOnFailure(lastResult);
                        ProductApi api = (ProductApi) getProductDataSource(ProductServiceImpl.this).getApiUncached(ProductApi.class);
                        // productId and signingRedirectUrl are packed into a
                        // ProductEligibilityRequest, the request type that
                        // ProductEligibilityFunction below describes.
                        ProductEligibilityRequest request = new ProductEligibilityRequest(productId, signingRedirectUrl);
                        this.label = 1;
                         Object result = api.postProductEligibility(request, this);
                        return (result == suspended) ? suspended : result;
                    case 1:
                       ResultKt.throwOnFailure(lastResult);
                        return lastResult;
                    default:
                        throw new IllegalStateException(StringLookup.get(4587));
                }
            }
        }

        // An empty String array is passed, so neither argument reaches the helper except through
        // the lambda.
        return DataSourceManager.RemoteCallHelper.call(dataSourceManager,
                ProductEligibilityFunction.INSTANCE, new String[0], false, new PostSigningRedirectCall(null), continuation, 4, null);
    }

    @Nullable
    @Override
    public Object getPollingProductEligibility(@Nullable String productId, @NotNull Continuation<? super Object> continuation) {
        // Same state machine; the captured productId is passed straight to
        // getPollingProductEligibility.
        final class PollingEligibilityCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            PollingEligibilityCall(Continuation continuation) {
                super(1, continuation);
            }

            @NotNull
            public final Continuation create(@NotNull Continuation completion) {
                return new PollingEligibilityCall(completion);
            }

            @Override
            public final Object invoke(Object completion) {
                return ((PollingEligibilityCall) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Nullable
            @Override
            public Object invokeSuspend(@NotNull Object lastResult) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                       ResultKt.throwOnFailure(lastResult);
                        ProductApi api = (ProductApi) getProductDataSource(ProductServiceImpl.this).getApiUncached(ProductApi.class);
                        String id = productId;
                        this.label = 1;
                       Object result = api.getPollingProductEligibility(id, this);
                        return (result == suspended) ? suspended : result;
                    case 1:
                       ResultKt.throwOnFailure(lastResult);
                        return lastResult;
                    default:
                        throw new IllegalStateException(StringLookup.get(4973));
                }
            }
        }

        // productId is not put in the String array; it reaches the API only through the lambda.
        return DataSourceManager.RemoteCallHelper.call(dataSourceManager,
                PollingEligibilityFunction.INSTANCE, new String[0], false, new PollingEligibilityCall(null), continuation, 4, null);
    }

    @Nullable
    @Override
    public Object getProducts(@NotNull Continuation<? super Object> continuation) {
        // Same state machine with no captured arguments, because getProducts takes only the
        // continuation.
        final class ProductsCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            ProductsCall(Continuation continuation) {
                super(1, continuation);
            }

            @NotNull
            public final Continuation create(@NotNull Continuation completion) {
                return new ProductsCall(completion);
            }

            @Override
            public final Object invoke(Object completion) {
                return ((ProductsCall) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

           @Nullable
            @Override
           public Object invokeSuspend(@NotNull Object lastResult) {
               Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                       ResultKt.throwOnFailure(lastResult);
                        ProductApi api = (ProductApi) getProductDataSource(ProductServiceImpl.this).getApiUncached(ProductApi.class);
                        this.label = 1;
                        Object result = api.getProducts(this);
                        return (result == suspended) ? suspended : result;
                    case 1:
                        ResultKt.throwOnFailure(lastResult);
                         return lastResult;
                    default:
                         throw new IllegalStateException(StringLookup.get(5003));
                }
            }
        }

        // ProductsFunction is a two-argument reference because getProducts has no request
        // parameter.
        return DataSourceManager.RemoteCallHelper.call(dataSourceManager,
                ProductsFunction.INSTANCE, new String[0], false, new ProductsCall(null), continuation, 4, null);
    }

    @Nullable
    @Override
    public Object postOpenAccount(@Nullable OpenAccountRequest openAccountRequest, @NotNull Continuation<? super Object> continuation) {
        // Same state machine; the captured request is forwarded as is, including when it is null.
        final class OpenAccountCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            OpenAccountCall(Continuation continuation) {
                super(1, continuation);
            }

            @NotNull
            public final Continuation create(@NotNull Continuation completion) {
                return new OpenAccountCall(completion);
            }

            @Override
            public final Object invoke(Object completion) {
                return ((OpenAccountCall) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Nullable
            @Override
            public Object invokeSuspend(@NotNull Object lastResult) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(lastResult);
                        ProductApi api = (ProductApi) getProductDataSource(ProductServiceImpl.this).getApiUncached(ProductApi.class);
                        OpenAccountRequest request = openAccountRequest;
                        this.label = 1;
                       Object result = api.postOpenAccount(request, this);
                        return (result == suspended) ? suspended : result;
                    case 1:
                        ResultKt.throwOnFailure(lastResult);
                        return lastResult;
                    default:
                       throw new IllegalStateException(StringLookup.get(4601));
                }
            }
        }

        // Like the other request-body calls, this passes an empty String array.
        return DataSourceManager.RemoteCallHelper.call(dataSourceManager,
                OpenAccountFunction.INSTANCE, new String[0], false, new OpenAccountCall(null), continuation, 4, null);
    }
}
