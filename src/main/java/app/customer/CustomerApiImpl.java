/*
 * Implements the customer contract by forwarding each call to the app.accounts2 CustomerApi that
 * the ApiProvider hands out. Each method wraps its remote call in a one-step suspend lambda and
 * passes it, with a matching function reference, to RemoteResponseMapper.getResponse2.
 * getCustomerDetails goes one level further: its mapper call sits inside an outer lambda that runs
 * through the instance's SharedDeferredHolder. Every lambda run asks the provider for a fresh
 * uncached API object, so no API object is kept between calls.
 */
package app.customer;

import api.ApiProvider;
import app.cache.shared.SharedDeferredHolder;
import no.mivarex.minbank.models.aws.AccountSettingsCreateRequest;
import no.mivarex.minbank.models.aws.AccountSettingsUpdateRequest;
import no.mivarex.minbank.models.aws.CustomerContactEmailRequest;
import no.mivarex.minbank.models.aws.CustomerContactPhoneRequest;
import no.mivarex.minbank.models.aws.CustomerSearchRequest;
import app.remote.response.RemoteResponseMapper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public final class CustomerApiImpl implements CustomerApi {

    /**
     * Set once in the constructor; the lambdas read it only through clientOf.
     */
    private final ApiProvider client;
    /**
     * Only getCustomerDetails uses this, through awaitSharedValue.
     */
    private final SharedDeferredHolder session;

    public CustomerApiImpl(ApiProvider client) {
        // Rejects a null provider at once, so every later lambda run can rely on client being
        // non-null.
        Intrinsics.checkNotNullParameter(client, StringLookup.get(13229));
        this.client = client;
        // A new holder is made per instance, so two CustomerApiImpl objects never share one.
        this.session = new SharedDeferredHolder();
    }
    /**
     * Returns whatever getResponse2 returns, which may be the suspended marker. The caller's
     * continuation goes to the mapper, not to the lambda.
     */
    @Override
    public Object getCustomerAccountSettings(Continuation continuation) {
        // A single-step state machine: label 0 means not started, and label 1 means the remote
        // call was made and its result is pending.
        final class AccountSettingsCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            AccountSettingsCall(Continuation continuation1) {
                super(1, continuation1);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                // A suspend function returns this marker when it has not finished; comparing
                // against it tells a pending result from a real one.
                Object object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        // On the first step obj is the starting input (Unit when run through
                        // invoke); throwOnFailure rethrows if a failure was passed in instead.
                        ResultKt.throwOnFailure(obj);
                        // A new API object is fetched on every run, so nothing from an earlier
                        // call is reused.
                        app.accounts2.CustomerApi customerApi = (app.accounts2.CustomerApi) clientOf(CustomerApiImpl.this).getApiUncached(app.accounts2.CustomerApi.class);
                        // The label moves before the call because, if the call suspends, the
                        // resumption re-enters invokeSuspend and must land in case 1, not repeat
                        // the request.
                        this.label = 1;
                        obj = customerApi.getCustomerAccountSettings(this);
                        // Either passes the marker up so the caller suspends too, or returns the
                        // value at once when the call finished without suspending.
                        return obj == object ? object : obj;
                    case 1:
                        // Resumed with the remote call's outcome: a failure is rethrown here, and
                        // any other value becomes the result.
                        ResultKt.throwOnFailure(obj);
                        return obj;
                    default:
                        // Reached only if the lambda is resumed again after finishing, since label
                        // never goes past 1.
                        throw new IllegalStateException(StringLookup.get(14506));
                }
            }

            /**
             * Builds a fresh copy at label 0 bound to the given continuation and leaves this
             * instance unchanged.
             */
            public final Continuation create(Continuation continuation1) {
                return new AccountSettingsCall(continuation1);
            }

            @Override
            public Object invoke(Object continuation2) {
                // Bridges the erased Function1 signature to the typed overload; an argument that
                // is not a Continuation fails with ClassCastException.
                return invoke((Continuation) continuation2);
            }

            public final Object invoke(Continuation continuation2) {
                // Each invoke starts a new copy with Unit as its first input, so one lambda object
                // can run more than once. For example, two invokes give two separate state
                // machines, each making its own remote call.
                return ((AccountSettingsCall) create(continuation2)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The lambda is built with a null completion and gets a real continuation only through
        // invoke, whose create binds one.
        return RemoteResponseMapper.INSTANCE.getResponse2(AccountSettingsFetchRef.INSTANCE, new AccountSettingsCall(null), continuation);
    }
    /**
     * Unlike the other methods, this one does not call the mapper directly. The mapper call is
     * wrapped in an outer lambda and handed to the shared holder together with the caller's
     * continuation.
     */
    @Override
    public Object getCustomerDetails(Continuation continuation) {
        // The outer lambda's body declares the inner call lambda and awaits getResponse2 as its
        // own suspension point.
        final class CustomerDetailsCallWrapper extends SuspendLambda implements Function1<Object, Object> {
            int label;

            @Override
            public final Object invokeSuspend(Object obj) {
                // Inner lambda that does the remote call. It keeps the enclosing CustomerApiImpl
                // in its own field, and create copies that field into each new instance.
                final class CustomerDetailsCall extends SuspendLambda implements Function1<Object, Object> {
                    int label;

                    final CustomerApiImpl customerApi;

                    CustomerDetailsCall(CustomerApiImpl customerApi, Continuation continuation) {
                        super(1, continuation);
                        this.customerApi = customerApi;
                    }

                    @Override
                    public final Object invokeSuspend(Object obj) {
                        Object object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        switch (this.label) {
                            case 0:
                                ResultKt.throwOnFailure(obj);
                                // Reads the provider through the stored field and does the same
                                // uncached lookup as the other calls.
                                app.accounts2.CustomerApi customerApi = (app.accounts2.CustomerApi) clientOf(this.customerApi).getApiUncached(app.accounts2.CustomerApi.class);
                                this.label = 1;
                                Object obj1 = customerApi.getCustomerDetails(this);
                                return obj1 == object ? object : obj1;
                            case 1:
                                ResultKt.throwOnFailure(obj);
                                return obj;
                            default:
                                throw new IllegalStateException(StringLookup.get(1717));
                        }
                    }

                    public final Continuation create(Continuation continuation) {
                        // Passes the stored instance along so that every copy still reaches the
                        // same client.
                        return new CustomerDetailsCall(this.customerApi, continuation);
                    }

                    @Override
                    public Object invoke(Object continuation) {
                        return invoke((Continuation) continuation);
                    }

                    public final Object invoke(Continuation continuation) {
                        return ((CustomerDetailsCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
                    }
                }

                Object object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        // Label 1 is set before the mapper is awaited, so a resumption delivers
                        // the mapper's result through case 1.
                        this.label = 1;
                        // The outer lambda passes itself as the continuation, so the mapper's
                        // result flows back into this state machine and is then returned to the
                        // holder.
                        obj = RemoteResponseMapper.INSTANCE.getResponse2(CustomerDetailsFetchRef.INSTANCE, new CustomerDetailsCall(CustomerApiImpl.this, null), this);
                        return obj == object ? object : obj;
                    case 1:
                        ResultKt.throwOnFailure(obj);
                        return obj;
                    default:
                        throw new IllegalStateException(StringLookup.get(14516));
                }
            }

            public final Continuation create(Continuation continuation) {
                return new CustomerDetailsCallWrapper(continuation);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            public final Object invoke(Continuation continuation) {
                // Like the inner lambda, each invoke runs a fresh copy starting at label 0.
                return ((CustomerDetailsCallWrapper) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }

            CustomerDetailsCallWrapper(Continuation continuation) {
                super(1, continuation);
            }
        }

        // Returns the holder's result, which may be the suspended marker. The caller's
        // continuation goes to the holder, not to either lambda.
        return session.awaitSharedValue(new CustomerDetailsCallWrapper(null), continuation);
    }
    /**
     * Posts a create request. The request reaches the remote call by capture of this method's
     * parameter, not through the lambda's constructor.
     */
    @Override
    public Object postCustomerAccountSettings(AccountSettingsCreateRequest createRequest, Continuation continuation) {
        final class PostAccountSettingsCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            @Override
            public final Object invokeSuspend(Object obj) {
                Object object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        app.accounts2.CustomerApi customerApi = (app.accounts2.CustomerApi) clientOf(CustomerApiImpl.this).getApiUncached(app.accounts2.CustomerApi.class);
                        // The request is read from the captured parameter when the lambda runs, so
                        // copies made by create, which pass null to the constructor, still send
                        // the caller's request.
                        AccountSettingsCreateRequest accountSettingsCreateRequest = createRequest;
                        this.label = 1;
                        obj = customerApi.postCustomerAccountSettings(accountSettingsCreateRequest, this);
                        return obj == object ? object : obj;
                    case 1:
                        ResultKt.throwOnFailure(obj);
                        return obj;
                    default:
                        throw new IllegalStateException(StringLookup.get(14532));
                }
            }

            public final Continuation create(Continuation continuation) {
                // The null argument is never stored; the copy uses the captured createRequest.
                return new PostAccountSettingsCall(null, continuation);
            }

            @Override
            public Object invoke(Object continuation2) {
                return invoke((Continuation) continuation2);
            }

            public final Object invoke(Continuation continuation2) {
                return ((PostAccountSettingsCall) create(continuation2)).invokeSuspend(Unit.INSTANCE);
            }

            PostAccountSettingsCall(AccountSettingsCreateRequest accountSettingsCreateRequest, Continuation continuation) {
                super(1, continuation);
            }
        }
        // Same flow as the settings fetch: the function reference and the call lambda go to
        // getResponse2 with the caller's continuation.
        return RemoteResponseMapper.INSTANCE.getResponse2(PostAccountSettingsRef.INSTANCE, new PostAccountSettingsCall(createRequest, null), continuation);
    }
    /**
     * Posts a contact email request through the same capture-and-map flow as the other post
     * methods.
     */
    @Override
    public Object postCustomerContactEmail(CustomerContactEmailRequest emailRequest, Continuation continuation) {
        final class PostContactEmailCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            @Override
            public final Object invokeSuspend(Object obj) {
                Object object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        app.accounts2.CustomerApi customerApi = (app.accounts2.CustomerApi) clientOf(CustomerApiImpl.this).getApiUncached(app.accounts2.CustomerApi.class);
                        // Read from the captured emailRequest, so copies built with a null
                        // argument still send the caller's request.
                        CustomerContactEmailRequest customerContactEmailRequest = emailRequest;
                        this.label = 1;
                        obj = customerApi.postCustomerContactEmail(customerContactEmailRequest, this);
                        return obj == object ? object : obj;
                    case 1:
                        ResultKt.throwOnFailure(obj);
                        return obj;
                    default:
                        throw new IllegalStateException(StringLookup.get(14537));
                }
            }

            public final Continuation create(Continuation continuation) {
                // The cast to the request type only picks the constructor; the null is not kept.
                return new PostContactEmailCall((CustomerContactEmailRequest) null, continuation);
            }

            @Override
            public Object invoke(Object continuation2) {
                return invoke((Continuation) continuation2);
            }

            public final Object invoke(Continuation continuation2) {
                return ((PostContactEmailCall) create(continuation2)).invokeSuspend(Unit.INSTANCE);
            }

            PostContactEmailCall(CustomerContactEmailRequest customerContactEmailRequest, Continuation continuation) {
                super(1, continuation);
            }
        }
        return RemoteResponseMapper.INSTANCE.getResponse2(PostContactEmailRef.INSTANCE, new PostContactEmailCall(emailRequest, null), continuation);
    }
    /**
     * Posts a contact phone request; the flow matches the email call.
     */
    @Override
    public Object postCustomerContactPhone(CustomerContactPhoneRequest phoneRequest, Continuation continuation) {
        final class PostContactPhoneCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            @Override
            public final Object invokeSuspend(Object obj) {
                Object object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        app.accounts2.CustomerApi customerApi = (app.accounts2.CustomerApi) clientOf(CustomerApiImpl.this).getApiUncached(app.accounts2.CustomerApi.class);
                        // Read from the captured phoneRequest, so the null passed by create has no
                        // effect on what is sent.
                        CustomerContactPhoneRequest customerContactPhoneRequest = phoneRequest;
                        this.label = 1;
                        obj = customerApi.postCustomerContactPhone(customerContactPhoneRequest, this);
                        return obj == object ? object : obj;
                    case 1:
                        ResultKt.throwOnFailure(obj);
                        return obj;
                    default:
                        throw new IllegalStateException(StringLookup.get(14558));
                }
            }

            public final Continuation create(Continuation continuation) {
                return new PostContactPhoneCall((CustomerContactPhoneRequest) null, continuation);
            }

            @Override
            public Object invoke(Object continuation2) {
                return invoke((Continuation) continuation2);
            }

            public final Object invoke(Continuation continuation2) {
                return ((PostContactPhoneCall) create(continuation2)).invokeSuspend(Unit.INSTANCE);
            }

            PostContactPhoneCall(CustomerContactPhoneRequest customerContactPhoneRequest, Continuation continuation) {
                super(1, continuation);
            }
        }
        return RemoteResponseMapper.INSTANCE.getResponse2(PostContactPhoneRef.INSTANCE, new PostContactPhoneCall(phoneRequest, null), continuation);
    }
    /**
     * Posts a search request through the same capture-and-map flow.
     */
    @Override
    public Object postCustomerSearch(CustomerSearchRequest searchRequest, Continuation continuation) {
        final class PostCustomerSearchCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            @Override
            public final Object invokeSuspend(Object obj) {
                Object object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        app.accounts2.CustomerApi customerApi = (app.accounts2.CustomerApi) clientOf(CustomerApiImpl.this).getApiUncached(app.accounts2.CustomerApi.class);
                        // Read from the captured searchRequest; the constructor argument is not
                        // used.
                        CustomerSearchRequest customerSearchRequest = searchRequest;
                        this.label = 1;
                        obj = customerApi.postCustomerSearch(customerSearchRequest, this);
                        return obj == object ? object : obj;
                    case 1:
                        ResultKt.throwOnFailure(obj);
                        return obj;
                    default:
                        throw new IllegalStateException(StringLookup.get(14572));
                }
            }

            public final Continuation create(Continuation continuation) {
                return new PostCustomerSearchCall(null, continuation);
            }

            @Override
            public Object invoke(Object continuation2) {
                return invoke((Continuation) continuation2);
            }

            public final Object invoke(Continuation continuation2) {
                return ((PostCustomerSearchCall) create(continuation2)).invokeSuspend(Unit.INSTANCE);
            }

            PostCustomerSearchCall(CustomerSearchRequest customerSearchRequest, Continuation continuation) {
                super(1, continuation);
            }
        }
        return RemoteResponseMapper.INSTANCE.getResponse2(PostCustomerSearchRef.INSTANCE, new PostCustomerSearchCall(searchRequest, null), continuation);
    }
    /**
     * Both settingsId and updateRequest reach the remote put by capture from this method's
     * parameters.
     */
    @Override
    public Object putCustomerAccountSettings(String settingsId,AccountSettingsUpdateRequest updateRequest, Continuation continuation) {
        final class PutAccountSettingsCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            @Override
            public final Object invokeSuspend(Object obj) {
                Object object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        app.accounts2.CustomerApi customerApi = (app.accounts2.CustomerApi) clientOf(CustomerApiImpl.this).getApiUncached(app.accounts2.CustomerApi.class);
                        AccountSettingsUpdateRequest accountSettingsUpdateRequest = updateRequest;
                        this.label = 1;
                        // settingsId comes first, matching the order of the remote put's
                        // parameters.
                        obj = customerApi.putCustomerAccountSettings(settingsId, accountSettingsUpdateRequest, this);
                        return obj == object ? object : obj;
                    case 1:
                        ResultKt.throwOnFailure(obj);
                        return obj;
                    default:
                        throw new IllegalStateException(StringLookup.get(14589));
                }
            }

            public final Continuation create(Continuation continuation) {
                // Both nulls are ignored; copies still use the captured id and request.
                return new PutAccountSettingsCall(null, null, continuation);
            }

            @Override
            public Object invoke(Object continuation2) {
                return invoke((Continuation) continuation2);
            }

            public final Object invoke(Continuation continuation2) {
                return ((PutAccountSettingsCall) create(continuation2)).invokeSuspend(Unit.INSTANCE);
            }

            PutAccountSettingsCall(String id, AccountSettingsUpdateRequest accountSettingsUpdateRequest, Continuation continuation) {
                super(1, continuation);
            }
        }
        // PutAccountSettingsRef has arity 4 to cover the receiver, id, request and continuation.
        return RemoteResponseMapper.INSTANCE.getResponse2(PutAccountSettingsRef.INSTANCE, new PutAccountSettingsCall(settingsId, updateRequest, null), continuation);
    }

    // Gives the coroutine classes access to the private client.
    public static final ApiProvider clientOf(CustomerApiImpl customerApi) {
        return customerApi.client;
    }
}
