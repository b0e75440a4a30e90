/*
 * Performs each remote insurance call by giving RemoteDataLoader.call two objects: a reference for
 * the matching InsuranceApi method and a suspending lambda. The lambda builds the API from
 * ApiProvider and calls that same method. The caller's continuation goes along, so each fetch
 * returns whatever call returns, the suspension marker included. A new InsuranceApi is requested
 * from ApiProvider every time a lambda runs; no API object is kept in a field.
 */
package insurance;

import api.ApiProvider;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.minbank.models.aws.InsuranceDetailsRequest;
import no.mivarex.minbank.models.aws.InsuranceDocumentRequest;

import remote.RemoteDataLoader;

import app.accounts2.InsuranceApi;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

public final class RemoteInsuranceSourceImpl implements RemoteInsuranceSource {
    /**
     * The only state of this class. Each fetch lambda reads it through accessApiProvider when it
     * runs.
     */
    private final ApiProvider apiProvider;

    public RemoteInsuranceSourceImpl(ApiProvider apiProvider) {
        this.apiProvider = apiProvider;
    }

    /**
     * Lets the local lambda classes read the private field.
     */
    public static final ApiProvider accessApiProvider(RemoteInsuranceSourceImpl source) {
        return source.apiProvider;
    }

    @Override
    public Object fetchInsuranceDocumentUrl(InsuranceDocumentRequest insuranceDocumentRequest, Continuation continuation) {
        // Suspending body for the document URL request. Its label moves from 0 to 1 across the
        // single API call.
        final class FetchDocumentUrl extends SuspendLambda implements Function1<Object, Object> {
            int label;

            FetchDocumentUrl(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object argument) {
                return invoke((Continuation) argument);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                // Resumed run. Label 1 means the API call has finished and result carries its
                // outcome, which is rethrown below if it failed. Any other label throws.
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.a(8685));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // The API object is created inside the lambda, on each run, not once per
                    // source.
                    InsuranceApi api = RemoteInsuranceSourceImpl.accessApiProvider(RemoteInsuranceSourceImpl.this).create(InsuranceApi.class);
                    InsuranceDocumentRequest request = insuranceDocumentRequest;
                    // Set before the call, so a suspension resumes into the label 1 branch instead
                    // of sending the request again.
                    this.label = 1;
                    result = api.getInsuranceDocumentUrl(request, this);
                    // Worked case: the first run returns the marker. The resume arrives with the
                    // response, label is 1, throwOnFailure lets it pass, and it is returned.
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new FetchDocumentUrl(completion);
            }

            public final Object invoke(Continuation completion) {
                // Each invoke makes a fresh copy bound to the given continuation, so every run
                // starts again at label 0.
                return ((FetchDocumentUrl) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The lambda is built with a null completion; its invoke later supplies the real
        // continuation through create.
        return RemoteDataLoader.INSTANCE.call(DocumentUrlCall.INSTANCE, new FetchDocumentUrl(null), continuation);
    }

    @Override
    public Object fetchInsuranceProducts(Continuation continuation) {
        // Products take no request, so this lambda captures nothing besides the enclosing source.
        final class FetchProducts extends SuspendLambda implements Function1<Object, Object> {
            int label;

            FetchProducts(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object argument) {
                return invoke((Continuation) argument);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.a(8699));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    InsuranceApi api = RemoteInsuranceSourceImpl.accessApiProvider(RemoteInsuranceSourceImpl.this).create(InsuranceApi.class);
                    this.label = 1;
                    // The API result, or the marker if the call suspends, becomes this run's
                    // return value.
                    result = api.getInsuranceProducts(this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new FetchProducts(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((FetchProducts) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Same pattern as the document URL fetch, with ProductsCall as the method reference.
        return RemoteDataLoader.INSTANCE.call(ProductsCall.INSTANCE, new FetchProducts(null), continuation);
    }

    @Override
    public Object fetchInsuranceCatalogue(String page, Continuation continuation) {
        // Captures page and sends it to getInsuranceCatalogue on a newly created API.
        final class FetchCatalogue extends SuspendLambda implements Function1<Object, Object> {
            int label;

            FetchCatalogue(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object argument) {
                return invoke((Continuation) argument);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.a(6629));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    InsuranceApi api = RemoteInsuranceSourceImpl.accessApiProvider(RemoteInsuranceSourceImpl.this).create(InsuranceApi.class);
                    String requestedPage = page;
                    this.label = 1;
                    // A suspension here returns the marker. The resumed run returns the catalogue
                    // response from the label 1 branch.
                    result = api.getInsuranceCatalogue(requestedPage, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new FetchCatalogue(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((FetchCatalogue) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The catalogue reference and the page-carrying lambda go to RemoteDataLoader.call
        // together with the caller's continuation.
        return RemoteDataLoader.INSTANCE.call(CatalogueCall.INSTANCE, new FetchCatalogue(null), continuation);
    }

    @Override
    public Object fetchInsuranceDetails(InsuranceDetailsRequest insuranceDetailsRequest, Continuation continuation) {
        // Captures the details request and sends it to getInsuranceDetails on a newly created API,
        // with the same label handling.
        final class FetchDetails extends SuspendLambda implements Function1<Object, Object> {
            int label;

            FetchDetails(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object argument) {
                return invoke((Continuation) argument);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.a(8670));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    InsuranceApi api = RemoteInsuranceSourceImpl.accessApiProvider(RemoteInsuranceSourceImpl.this).create(InsuranceApi.class);
                    InsuranceDetailsRequest request = insuranceDetailsRequest;
                    this.label = 1;
                    result = api.getInsuranceDetails(request, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new FetchDetails(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((FetchDetails) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Same pattern as the other fetches, with DetailsCall as the method reference.
        return RemoteDataLoader.INSTANCE.call(DetailsCall.INSTANCE, new FetchDetails(null), continuation);
    }
}
