/*
 * Implements ProductRepository by turning each call into a suspend block and handing it, with a
 * matching converter, to DataSourceManager.fetch, whose Flow is returned as is. Four operations
 * define a local SuspendLambda that captures the method's arguments and calls the matching
 * ProductService method; getProducts instead passes a ProductsFetcher bound to the service. Each
 * block is a small state machine: label 0 makes the call, and label 1 receives a result delivered
 * after suspension. The converter is chosen per operation: TermsMapper, ProductsMapper,
 * OpenAccountMapper, or one of two identity functions for the polling and signing calls.
 */
package app.products2;

import app.consent.OpenAccountRequestDto;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import app.products3.OpenAccountMappersKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import no.mivarex.common.data.entity.response.products.OpenAccountRequest;
import app.remote.DataSourceManager;
import strings.StringLookup;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class ProductRepositoryImpl implements ProductRepository {

    /**
     * Target of every network call made from the blocks and from ProductsFetcher; the blocks reach
     * it through the enclosing instance.
     */
    private final ProductService service;
    /**
     * Receives each block together with its converter, and every public method returns what its
     * fetch call returns.
     */
    private final DataSourceManager dataSourceManager;

    public ProductRepositoryImpl(ProductService service, DataSourceManager dataSourceManager) {
        // Both dependencies are checked before assignment, so a null argument throws here rather
        // than on the first fetch.
        Intrinsics.checkNotNullParameter(service, StringLookup.lookup(3842));
        Intrinsics.checkNotNullParameter(dataSourceManager, "dataSourceManager");
        this.service = service;
        this.dataSourceManager = dataSourceManager;
    }

    @Override
    public Flow getProductsByType(String productType) {
        // The check runs eagerly when the Flow is built, not later when the block runs.
        Intrinsics.checkNotNullParameter(productType, "productType");
        // Suspend block: label 0 starts the service call, label 1 resumes with its result.
        final class ProductsByTypeBlock extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            /**
             * Only 0 and 1 are valid. Any other value makes invokeSuspend throw IllegalStateException.
             */
            int label;

            ProductsByTypeBlock(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                // This sentinel is compared against the service's return value to tell a real
                // result from a suspension.
                Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        // When the block is started through invoke the argument is Unit.INSTANCE,
                        // so this passes; it rethrows only if a failed result is passed in.
                        ResultKt.throwOnFailure($result);
                        // The label moves to 1 before the call, so when a suspended call resumes
                        // this same object, the switch takes the resume branch instead of calling
                        // the service again.
                        this.label = 1;
                        Object result = service.getProductsByType(productType, (Continuation) this);
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        // The service finished without suspending, so its value is returned
                        // straight away and case 1 is never reached for this run.
                        return result;
                    case 1:
                        // On resumption $result holds the service's outcome: a failure is rethrown
                        // here, and a success is returned unchanged as the block's value.
                        ResultKt.throwOnFailure($result);
                        return $result;
                    default:
                        throw new IllegalStateException(StringLookup.lookup(12552));
                }
            }

            /**
             * Builds a new block bound to the caller's continuation; the captured productType and
             * service come along through the enclosing scope.
             */
            public final Continuation create(Continuation continuation) {
                return new ProductsByTypeBlock(continuation);
            }

            /**
             * Each run works on a fresh instance from create, so the instance given to fetch stays at
             * label 0 and can be run more than once.
             */
            public final Object invoke(Continuation continuation) {
                return ((ProductsByTypeBlock) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Results of getProductsByType are paired with TermsMapper, which reads the response data
        // as a TermsAndConditionsResponse.
        return dataSourceManager.fetch(
                new ProductsByTypeBlock(null),
                TermsMapper.INSTANCE
        );
    }
    
    @Override
    public Flow getProducts() {
        // No local block is needed here: ProductsFetcher is a function reference that calls
        // service.getProducts with the continuation it is given, and ProductsMapper turns the
        // response data into a ProductsDto.
        return dataSourceManager.fetch(
                new ProductsFetcher(service),
                ProductsMapper.INSTANCE
        );
    }

    @Override
    public Flow postOpenAccount(OpenAccountRequestDto openAccountRequestDto) {
        Intrinsics.checkNotNullParameter(openAccountRequestDto, "openAccountRequestDto");
        // Same two-state shape as ProductsByTypeBlock, except that the request is built inside the
        // call step.
        final class OpenAccountBlock extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            OpenAccountBlock(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        // The DTO is converted at label 0 of each run, so every execution of the
                        // block builds its request from the captured openAccountRequestDto.
                        OpenAccountRequest request = OpenAccountMappersKt.toOpenAccountRequest(openAccountRequestDto);
                        this.label = 1;
                        // The label is already 1 here, so a resumed call lands in case 1 rather
                        // than posting the request a second time.
                        Object result = service.postOpenAccount(request, (Continuation) this);
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        return result;
                    case 1:
                        ResultKt.throwOnFailure($result);
                        return $result;
                    default:
                        throw new IllegalStateException(StringLookup.lookup(12573));
                }
            }

            public final Continuation create(Continuation continuation) {
                return new OpenAccountBlock(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((OpenAccountBlock) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // OpenAccountMapper converts the response data to an AccountStatus, or yields null when
        // the response carries no data.
        return dataSourceManager.fetch(
                new OpenAccountBlock(null),
                OpenAccountMapper.INSTANCE
        );
    }

    @Override
    public Flow getPollingEligibility(String pollingUrl) {
        Intrinsics.checkNotNullParameter(pollingUrl, "pollingUrl");
        // Same label 0 call and label 1 resume as the other blocks; it calls the polling endpoint
        // with the captured pollingUrl.
        final class PollingEligibilityBlock extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            PollingEligibilityBlock(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        this.label = 1;
                        Object result = service.getPollingProductEligibility(pollingUrl, (Continuation) this);
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        return result;
                    case 1:
                        ResultKt.throwOnFailure($result);
                        return $result;
                    default:
                        throw new IllegalStateException(StringLookup.lookup(12951));
                }
            }

            public final Continuation create(Continuation continuation) {
                return new PollingEligibilityBlock(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((PollingEligibilityBlock) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // PollingResponseIdentity returns the BaseResponse unchanged, so the converter applies no
        // conversion to its data.
        return dataSourceManager.fetch(
                new PollingEligibilityBlock(null),
                PollingResponseIdentity.INSTANCE
        );
    }

    @Override
    public Flow getSigningRedirect(String productId, String signingRedirectUrl) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        // Both arguments are checked eagerly; the block captures them and passes both to
        // postSigningRedirect in the same order.
        Intrinsics.checkNotNullParameter(signingRedirectUrl, "signingRedirectUrl");
        final class SigningRedirectBlock extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            SigningRedirectBlock(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        this.label = 1;
                        Object result = service.postSigningRedirect(productId, signingRedirectUrl, (Continuation) this);
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        return result;
                    case 1:
                        ResultKt.throwOnFailure($result);
                        return $result;
                    default:
                        throw new IllegalStateException(StringLookup.lookup(12942));
                }
            }

            public final Continuation create(Continuation continuation) {
                return new SigningRedirectBlock(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((SigningRedirectBlock) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // ResponseIdentity, like PollingResponseIdentity, hands back the BaseResponse unchanged.
        return dataSourceManager.fetch(
                new SigningRedirectBlock(null),
                ResponseIdentity.INSTANCE
        );
    }
}
