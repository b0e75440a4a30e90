package app.products2;

import app.consent.OpenAccountRequestDto;
import ge.h0_2;
import ge.v;
import kotlin.coroutines.Continuation;
import app.products3.OpenAccountMappersKt;
import ne.l_2;
import no.mivarex.common.OpenAccountRequest;
import app.remote.DataSourceManager;
import strings.StringLookup;
import app.flow.i_2;
import we.s_2;

/**
 * Every call wraps one ProductService request in a one-argument suspend block and passes it,
 * together with a mapper for the response, to DataSourceManager.fetch.
 */
public final class ProductRepositoryImpl implements ProductRepository {

    private final ProductService service;
    private final DataSourceManager dataSourceManager;

    public ProductRepositoryImpl(ProductService service, DataSourceManager dataSourceManager) {
        s_2.i(service, StringLookup.lookup(3842));
        s_2.i(dataSourceManager, "dataSourceManager");
        this.service = service;
        this.dataSourceManager = dataSourceManager;
    }

    @Override
    public i_2 getProductsByType(String productType) {
        s_2.i(productType, "productType");
        // Suspend block: label 0 starts the service call, label 1 resumes with its result.
        final class ProductsByTypeBlock extends l_2 implements ve.l_2 {
            /**
             * Only 0 and 1 are valid. Any other value makes r throw IllegalStateException.
             */
            int label;

            ProductsByTypeBlock(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object b0(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object r(Object $result) {
                Object coroutineSuspended = me.b_2.e();
                switch (this.label) {
                    case 0:
                        v.b($result);
                        // This is set before the call so that, if the call suspends, the resumed
                        // run takes case 1 and returns the delivered result instead of sending the
                        // request again.
                        this.label = 1;
                        Object result = service.getProductsByType(productType, (Continuation) this);
                        // If the service returns the coroutineSuspended object, it is passed up
                        // and the result arrives later through case 1. Otherwise the result is
                        // returned at once.
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        return result;
                    case 1:
                        v.b($result);
                        return $result;
                    default:
                        throw new IllegalStateException(StringLookup.lookup(12552));
                }
            }

            public final Continuation u(Continuation continuation) {
                return new ProductsByTypeBlock(continuation);
            }

            /**
             * Each run works on a fresh instance from u, so the instance given to fetch stays at
             * label 0 and can be run more than once.
             */
            public final Object invoke(Continuation continuation) {
                return ((ProductsByTypeBlock) u(continuation)).r(h0_2.a);
            }
        }
        // TermsMapper yields null when the response carries no data.
        return dataSourceManager.fetch(
                new ProductsByTypeBlock(null),
                TermsMapper.INSTANCE
        );
    }
    
    @Override
    public i_2 getProducts() {
        // ProductsFetcher calls service.getProducts directly, so no label-based block is needed
        // here.
        return dataSourceManager.fetch(
                new ProductsFetcher(service),
                ProductsMapper.INSTANCE
        );
    }

    @Override
    public i_2 postOpenAccount(OpenAccountRequestDto openAccountRequestDto) {
        s_2.i(openAccountRequestDto, "openAccountRequestDto");
        // This uses the same two-state scheme as ProductsByTypeBlock.
        final class OpenAccountBlock extends l_2 implements ve.l_2 {
            int label;

            OpenAccountBlock(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object b0(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object r(Object $result) {
                Object coroutineSuspended = me.b_2.e();
                switch (this.label) {
                    case 0:
                        v.b($result);
                        // The DTO is converted inside the block. Conversion repeats on every run,
                        // and a conversion error surfaces when fetch runs the block, not when
                        // postOpenAccount is called.
                        OpenAccountRequest request = OpenAccountMappersKt.toOpenAccountRequest(openAccountRequestDto);
                        this.label = 1;
                        Object result = service.postOpenAccount(request, (Continuation) this);
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        return result;
                    case 1:
                        v.b($result);
                        return $result;
                    default:
                        throw new IllegalStateException(StringLookup.lookup(12573));
                }
            }

            public final Continuation u(Continuation continuation) {
                return new OpenAccountBlock(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((OpenAccountBlock) u(continuation)).r(h0_2.a);
            }
        }
        // OpenAccountMapper yields null when the response carries no data.
        return dataSourceManager.fetch(
                new OpenAccountBlock(null),
                OpenAccountMapper.INSTANCE
        );
    }

    @Override
    public i_2 getPollingEligibility(String pollingUrl) {
        s_2.i(pollingUrl, "pollingUrl");
        // This uses the same two-state scheme as ProductsByTypeBlock.
        final class PollingEligibilityBlock extends l_2 implements ve.l_2 {
            int label;

            PollingEligibilityBlock(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object b0(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object r(Object $result) {
                Object coroutineSuspended = me.b_2.e();
                switch (this.label) {
                    case 0:
                        v.b($result);
                        this.label = 1;
                        Object result = service.getPollingProductEligibility(pollingUrl, (Continuation) this);
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        return result;
                    case 1:
                        v.b($result);
                        return $result;
                    default:
                        throw new IllegalStateException(StringLookup.lookup(12951));
                }
            }

            public final Continuation u(Continuation continuation) {
                return new PollingEligibilityBlock(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((PollingEligibilityBlock) u(continuation)).r(h0_2.a);
            }
        }
        // PollingResponseIdentity passes the response on unchanged.
        return dataSourceManager.fetch(
                new PollingEligibilityBlock(null),
                PollingResponseIdentity.INSTANCE
        );
    }

    @Override
    public i_2 getSigningRedirect(String productId, String signingRedirectUrl) {
        s_2.i(productId, "productId");
        s_2.i(signingRedirectUrl, "signingRedirectUrl");
        // This uses the same two-state scheme as ProductsByTypeBlock.
        final class SigningRedirectBlock extends l_2 implements ve.l_2 {
            int label;

            SigningRedirectBlock(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object b0(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object r(Object $result) {
                Object coroutineSuspended = me.b_2.e();
                switch (this.label) {
                    case 0:
                        v.b($result);
                        this.label = 1;
                        Object result = service.postSigningRedirect(productId, signingRedirectUrl, (Continuation) this);
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        return result;
                    case 1:
                        v.b($result);
                        return $result;
                    default:
                        throw new IllegalStateException(StringLookup.lookup(12942));
                }
            }

            public final Continuation u(Continuation continuation) {
                return new SigningRedirectBlock(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((SigningRedirectBlock) u(continuation)).r(h0_2.a);
            }
        }
        // ResponseIdentity passes the response on unchanged.
        return dataSourceManager.fetch(
                new SigningRedirectBlock(null),
                ResponseIdentity.INSTANCE
        );
    }
}
