/*
 * Serves customer data by wiring CustomerApi calls and CacheService into
 * RemoteResponseMapper.remoteFlow, which builds the Flow for each operation. Each remote operation
 * is a suspending inner class whose invokeSuspend calls one api method, and a stateless mapper
 * turns the BaseResponse into the result. The two reads, accountSettings and customerDetails, also
 * pass a cache getter and an updater that writes fetched data back. Search and the create, update
 * and contact writes pass true and nulls instead. getCachedCustomerDetails and getCustomerDate
 * read the cache directly and never reach the api.
 */
package app.customer;

import kotlin.ResultKt;
import kotlin.Unit;

import java.time.LocalDate;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.AccountSettingsCreateRequest;
import no.mivarex.minbank.models.aws.AccountSettingsUpdateRequest;
import no.mivarex.minbank.models.aws.CustomerContactEmailRequest;
import no.mivarex.minbank.models.aws.CustomerContactPhoneRequest;
import no.mivarex.minbank.models.aws.CustomerDetailsResponse;
import no.mivarex.minbank.models.aws.CustomerSearchRequest;
import no.mivarex.minbank.models.aws.CustomerSearchResponse;
import status.Resource;
import no.mivarex.minbank.models.cache.CacheService;
import no.mivarex.minbank.models.cache.CustomerAccountSettingsCache;
import no.mivarex.minbank.models.cache.CustomerDetailsCache;
import no.mivarex.minbank.models.dto.CustomerAccountSettingsDtoMapperKt;
import no.mivarex.minbank.models.dto.CustomerDetailsDto;
import no.mivarex.minbank.models.dto.CustomerDetailsDtoMapperKt;

import kotlinx.coroutines.flow.Flow;

import app.remote.response.RemoteResponseMapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import strings.StringLookup;

public final class CustomerServiceImpl implements CustomerService {
    /**
     * Shared by the cache getters, the cache updaters and the refresh-flag lookups; assigned once
     * in the constructor.
     */
    private final CacheService cache;
    /**
     * Reached from every fetcher and call class through CustomerServiceImpl.this.api, which is why
     * those classes are inner rather than static.
     */
    private final CustomerApi api;

    /**
     * Both dependencies are checked before either field is assigned, so a null argument throws and
     * no instance is returned.
     */
    public CustomerServiceImpl(CustomerApi api, CacheService cacheService) {
        Intrinsics.checkNotNullParameter(api, StringLookup.get(13244));
        Intrinsics.checkNotNullParameter(cacheService, "cacheService");
        this.cache = cacheService;
        this.api = api;
    }

    /**
     * Builds a fresh getter, fetcher and updater on every call. The flag comes from
     * cache.hasStandingOrders(), and there is no parameter to force it.
     */
    @Override
    public Flow accountSettings() {
        CustomerServiceImpl.CachedAccountSettingsGetter cachedGetter = new CustomerServiceImpl.CachedAccountSettingsGetter();
        // The null continuation makes this a template. Invoking it as a Function1 goes through
        // invoke(Continuation), which builds a new instance bound to the given continuation, so
        // this object's own label stays 0.
        CustomerServiceImpl.AccountSettingsFetcher fetcher = new CustomerServiceImpl.AccountSettingsFetcher(null);
        // This is the same stateless singleton every time. It maps the response for the Flow,
        // while the updater below converts the data separately for the cache.
        AccountSettingsListMapper mapper = AccountSettingsListMapper.INSTANCE;
        CustomerServiceImpl.AccountSettingsCacheUpdater cacheUpdater = new CustomerServiceImpl.AccountSettingsCacheUpdater();
        // Argument order is flag, cache getter, fetcher, mapper, cache updater, and every other
        // remoteFlow call here keeps that order.
        return RemoteResponseMapper.INSTANCE.remoteFlow(
            cache.hasStandingOrders(),
            cachedGetter,
            fetcher,
            mapper,
            cacheUpdater
        );
    }

    /**
     * No cache is read or written for searches: both cache slots are null, so only the call and
     * the mapper are supplied.
     */
    @Override
    public Flow<Resource<CustomerSearchResponse>> searchCustomers(CustomerSearchRequest ssn) {
        // The request is checked here, before any Flow exists, so a null request throws at call
        // time rather than during collection.
        Intrinsics.checkNotNullParameter(ssn, "ssn");
        // mask 19 leaves the refresh flag, the cached-value getter and the cache updater at their defaults
        return RemoteResponseMapper.INSTANCE.remoteFlow(
            true,
            null,
            new CustomerSearchCall(ssn, null),
            CustomerSearchResponseMapper.INSTANCE,
            null
        );
    }

    /**
     * Suspending call holding the search request. A run calls api.postCustomerSearch once and
     * returns its outcome, with label recording whether that call has already been issued.
     */
    private final class CustomerSearchCall extends SuspendLambda implements Function1<Object, Object> {
        private final CustomerSearchRequest request;
        /**
         * 0 before the api call and 1 once it has been issued; any other value reaches the default
         * branch.
         */
        int label;

        CustomerSearchCall(CustomerSearchRequest request, Continuation continuation) {
            super(1, continuation);
            this.request = request;
        }

        @Override
        public Object invokeSuspend(Object result) {
            // This is the marker an api call returns when it suspends instead of finishing at
            // once.
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            Object ret = result;
            switch(label) {
                case 0:
                    // On the first pass, result is the Unit supplied by invoke, so this rethrows
                    // only when the run was started with a failure.
                    ResultKt.throwOnFailure(ret);
                    CustomerApi api = CustomerServiceImpl.this.api;
                    CustomerSearchRequest request = this.request;
                    // Set before the call so that, if the call suspends, the resumption re-enters
                    // at case 1 instead of sending the search a second time.
                    label = 1;
                    ret = api.postCustomerSearch(request, this);
                    // Returning the marker suspends this run. The api outcome arrives later as the
                    // argument of a new invokeSuspend call.
                    if (ret == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    // Resumed with the api outcome: a failure is rethrown here, and a success
                    // falls through and is returned unchanged.
                    ResultKt.throwOnFailure(ret);
                    break;
                default:
                    // Guards against any label other than 0 or 1; the message comes from
                    // StringLookup.
                    throw new IllegalStateException(StringLookup.get(5980));
            }
            return ret;
        }

        /**
         * Copies the request into a new instance tied to the given continuation, so each run
         * starts at label 0 with its own state.
         */
        public final Continuation create(Continuation continuation) {
            return new CustomerServiceImpl.CustomerSearchCall(request, continuation);
        }

        /**
         * Used by invoke(Object): it builds that fresh instance and starts it with Unit as the
         * first result. It returns either the api outcome or the suspension marker.
         */
        public Object invoke(Continuation continuation) {
            return ((CustomerSearchCall)create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        /**
         * The single Function1 argument is the continuation, and anything else fails the cast.
         */
        @Override
        public Object invoke(Object arg) {
            return this.invoke(((Continuation)arg));
        }
    }

    /**
     * Both the object id and the request are checked before the Flow is built. Like the search, no
     * cache getter or updater is given, so this method itself writes nothing to the cached account
     * settings.
     */
    @Override
    public Flow updateAccountSettings(String objectId, AccountSettingsUpdateRequest accountSettingUpdate) {
        Intrinsics.checkNotNullParameter(objectId, "objectId");
        Intrinsics.checkNotNullParameter(accountSettingUpdate, "accountSettingUpdate");
        return RemoteResponseMapper.INSTANCE.remoteFlow(
            true,
            null,
            new AccountSettingsUpdateCall(objectId, accountSettingUpdate, null),
            AccountSettingsUpdateMapper.INSTANCE,
            null
        );
    }

    /**
     * Same two-state run as CustomerSearchCall, but it carries the object id and the request and
     * sends both to api.putCustomerAccountSettings.
     */
    private final class AccountSettingsUpdateCall extends SuspendLambda implements Function1<Object, Object> {
        private final AccountSettingsUpdateRequest accountSettingUpdate;
        private final String objectId;
        int label;

        AccountSettingsUpdateCall(
            String objectId,
            AccountSettingsUpdateRequest accountSettingUpdate,
            Continuation continuation
        ) {
            super(1, continuation);
            this.objectId = objectId;
            this.accountSettingUpdate = accountSettingUpdate;
        }

        @Override
        public Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            Object ret = result;
            switch(label) {
                case 0:
                    ResultKt.throwOnFailure(ret);
                    CustomerApi api = CustomerServiceImpl.this.api;
                    String objectId = this.objectId;
                    AccountSettingsUpdateRequest accountSettingUpdate = this.accountSettingUpdate;
                    // Advanced before the put so that a resumed run does not send the update
                    // twice.
                    label = 1;
                    ret = api.putCustomerAccountSettings(objectId, accountSettingUpdate, this);
                    if (ret == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(ret);
                    break;
                default:
                    // Any label besides 0 and 1 throws, with a message from StringLookup.
                    throw new IllegalStateException(StringLookup.get(5988));
            }
            return ret;
        }

        /**
         * Creates a new instance per continuation, passing both captured values in constructor
         * order: id first, then request.
         */
        public final Continuation create(Continuation continuation) {
            return new AccountSettingsUpdateCall(objectId, accountSettingUpdate, continuation);
        }

        public Object invoke(Continuation continuation) {
            return ((AccountSettingsUpdateCall)create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invoke(Object arg) {
            return this.invoke(((Continuation)arg));
        }
    }

    /**
     * Follows the search pattern: the flag is true and there is no cache getter or updater, so the
     * created settings are not written to the account-settings cache here.
     */
    @Override
    public Flow createAccountSettings(AccountSettingsCreateRequest accountSettingCreate) {
        Intrinsics.checkNotNullParameter(accountSettingCreate, "accountSettingCreate");
        return RemoteResponseMapper.INSTANCE.remoteFlow(
            true,
            null,
            new AccountSettingsCreateCall(accountSettingCreate, null),
            AccountSettingsCreateMapper.INSTANCE,
            null
        );
    }

    /**
     * Suspending call that posts accountSettingCreate through api.postCustomerAccountSettings.
     * Label 0 issues the post and label 1 takes the resumed outcome.
     */
    private final class AccountSettingsCreateCall extends SuspendLambda implements Function1<Object, Object> {
        private final AccountSettingsCreateRequest accountSettingCreate;
        int label;

        AccountSettingsCreateCall(AccountSettingsCreateRequest accountSettingCreate, Continuation continuation) {
            super(1, continuation);
            this.accountSettingCreate = accountSettingCreate;
        }

        @Override
        public Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            Object ret = result;
            switch(label) {
                case 0:
                    ResultKt.throwOnFailure(ret);
                    CustomerApi api = CustomerServiceImpl.this.api;
                    AccountSettingsCreateRequest accountSettingCreate = this.accountSettingCreate;
                    // Changed before posting so that resuming after a suspension goes straight to
                    // returning the outcome.
                    label = 1;
                    ret = api.postCustomerAccountSettings(accountSettingCreate, this);
                    if (ret == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(ret);
                    break;
                default:
                    throw new IllegalStateException(StringLookup.get(6147));
            }
            return ret;
        }

        /**
         * Each continuation gets its own instance. The request reference is shared between
         * instances, not copied.
         */
        public final Continuation create(Continuation continuation) {
            return new AccountSettingsCreateCall(accountSettingCreate, continuation);
        }

        public Object invoke(Continuation continuation) {
            return ((AccountSettingsCreateCall)create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invoke(Object arg) {
            return this.invoke(((Continuation)arg));
        }
    }

    /**
     * Sends the phone contact request. ContactPhoneResponseMapper returns the response data as is,
     * and no cache slot is supplied.
     */
    @Override
    public Flow sendContactPhone(CustomerContactPhoneRequest customerContactPhoneRequest) {
        Intrinsics.checkNotNullParameter(customerContactPhoneRequest, "customerContactPhoneRequest");
        return RemoteResponseMapper.INSTANCE.remoteFlow(
            true,
            null,
            new ContactPhoneCall(customerContactPhoneRequest, null),
            ContactPhoneResponseMapper.INSTANCE,
            null
        );
    }

    /**
     * Posts the phone request through api.postCustomerContactPhone, using the same label protocol
     * as the other call classes.
     */
    private final class ContactPhoneCall extends SuspendLambda implements Function1<Object, Object> {
        private final CustomerContactPhoneRequest customerContactPhoneRequest;
        int label;

        ContactPhoneCall(
            CustomerContactPhoneRequest customerContactPhoneRequest,
            Continuation continuation
        ) {
            super(1, continuation);
            this.customerContactPhoneRequest = customerContactPhoneRequest;
        }

        @Override
        public Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            Object ret = result;
            switch(label) {
                case 0:
                    ResultKt.throwOnFailure(ret);
                    CustomerApi api = CustomerServiceImpl.this.api;
                    CustomerContactPhoneRequest customerContactPhoneRequest = this.customerContactPhoneRequest;
                    // Set to 1 first so that a suspended post resumes into case 1 instead of
                    // posting again.
                    label = 1;
                    ret = api.postCustomerContactPhone(customerContactPhoneRequest, this);
                    if (ret == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(ret);
                    break;
                default:
                    throw new IllegalStateException(StringLookup.get(5973));
            }
            return ret;
        }

        public final Continuation create(Continuation continuation) {
            return new ContactPhoneCall(customerContactPhoneRequest, continuation);
        }

        public Object invoke(Continuation continuation) {
            return ((ContactPhoneCall)create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invoke(Object arg) {
            return this.invoke(((Continuation)arg));
        }
    }

    /**
     * Synchronous read: it returns null when the cache holds no CustomerDetailsCache, otherwise
     * the DTO stored there, and never calls the api. CachedCustomerDetailsGetter performs the same
     * lookup for the Flow.
     */
    @Override
    public CustomerDetailsDto getCachedCustomerDetails() {
        CustomerDetailsCache detailsCache = cache.getCustomerDetailsCache();
        return detailsCache != null ? detailsCache.getCustomerDetailsDto() : null;
    }

    /**
     * Mirrors sendContactPhone, using the email request and ContactEmailResponseMapper, with no
     * cache getter or updater.
     */
    @Override
    public Flow sendContactEmail(CustomerContactEmailRequest customerContactEmailRequest) {
        Intrinsics.checkNotNullParameter(customerContactEmailRequest, "customerContactEmailRequest");
        return RemoteResponseMapper.INSTANCE.remoteFlow(
            true,
            null,
            new ContactEmailCall(customerContactEmailRequest, null),
            ContactEmailResponseMapper.INSTANCE,
            null
        );
    }

    /**
     * Posts the email request once through api.postCustomerContactEmail. A resumed run at label 1
     * only rethrows a failure or returns the outcome.
     */
    private final class ContactEmailCall extends SuspendLambda implements Function1<Object, Object> {
        private final CustomerContactEmailRequest customerContactEmailRequest;
        int label;

        ContactEmailCall(
            CustomerContactEmailRequest customerContactEmailRequest,
            Continuation continuation
        ) {
            super(1, continuation);
            this.customerContactEmailRequest = customerContactEmailRequest;
        }

        @Override
        public Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            Object ret = result;
            switch(label) {
                case 0:
                    ResultKt.throwOnFailure(ret);
                    CustomerApi api = CustomerServiceImpl.this.api;
                    CustomerContactEmailRequest customerContactEmailRequest = this.customerContactEmailRequest;
                    label = 1;
                    ret = api.postCustomerContactEmail(customerContactEmailRequest, this);
                    if (ret == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(ret);
                    break;
                default:
                    throw new IllegalStateException(StringLookup.get(6167));
            }
            return ret;
        }

        public final Continuation create(Continuation continuation) {
            return new ContactEmailCall(customerContactEmailRequest, continuation);
        }

        public Object invoke(Continuation continuation) {
            return ((ContactEmailCall)create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invoke(Object arg) {
            return this.invoke(((Continuation)arg));
        }
    }

    /**
     * This is the only read path that takes a flag from the caller. As with accountSettings, fresh
     * getter, fetcher and updater instances are built on each call.
     */
    @Override
    public Flow customerDetails(boolean forceRefresh) {
        CustomerServiceImpl.CachedCustomerDetailsGetter cachedGetter = new CustomerServiceImpl.CachedCustomerDetailsGetter();
        CustomerServiceImpl.CustomerDetailsFetcher fetcher = new CustomerServiceImpl.CustomerDetailsFetcher(null);
        CustomerDetailsResponseMapper mapper = CustomerDetailsResponseMapper.INSTANCE;
        CustomerServiceImpl.CustomerDetailsCacheUpdater cacheUpdater = new CustomerServiceImpl.CustomerDetailsCacheUpdater();
        // The flag is ORed. For example, hasRecipients() false and forceRefresh false give false,
        // while forceRefresh true gives true whatever the cache reports.
        return RemoteResponseMapper.INSTANCE.remoteFlow(
            cache.hasRecipients() || forceRefresh,
            cachedGetter,
            fetcher,
            mapper,
            cacheUpdater
        );
    }

    /**
     * Derived only from the cached details. It returns null when nothing is cached or when
     * getDateOfBirth() returns null, and it never triggers a fetch.
     */
    @Override
    public LocalDate getCustomerDate() {
        CustomerDetailsDto dto = getCachedCustomerDetails();
        return dto != null ? dto.getDateOfBirth() : null;
    }

    /**
     * Writes the fetched account settings to the cache through storeCustomerAccountSettings. A null
     * response or null data leaves the cache untouched.
     */
    private final class AccountSettingsCacheUpdater extends Lambda implements Function1 {
        AccountSettingsCacheUpdater() {
            super(1);
        }

        /**
         * Unlike the mappers, which reject a null response, this method accepts a null response
         * and ignores it.
         */
        public final void updateCache(BaseResponse response) {
            if(response != null) {
                CustomerServiceImpl service = CustomerServiceImpl.this;
                // Data that is not a List throws ClassCastException before anything is stored.
                List list = (List)response.getData();
                if(list != null) {
                    // Converts the raw list itself instead of reusing the mapper's output, so the
                    // cache receives a separately built DTO list.
                    service.cache.storeCustomerAccountSettings(CustomerAccountSettingsDtoMapperKt.toCustomerAccountSettingsDtoList(list));
                }
            }
        }

        /**
         * Function1 must return a value, so the void update reports Unit.
         */
        @Override
        public Object invoke(Object arg) {
            this.updateCache(((BaseResponse)arg));
            return Unit.INSTANCE;
        }
    }

    /**
     * Suspending fetch of the account settings through api.getCustomerAccountSettings, with
     * nothing captured but the enclosing service. Label 0 starts the request and label 1 receives
     * its resumed outcome.
     */
    private final class AccountSettingsFetcher extends SuspendLambda implements Function1<Object, Object> {
        int label;

        AccountSettingsFetcher(Continuation continuation) {
            super(1, continuation);
        }

        @Override
        public Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            Object ret = result;
            switch(this.label) {
                case 0: {
                    ResultKt.throwOnFailure(ret);
                    label = 1;
                    // label was set to 1 just before, so a suspension here resumes into case 1 and
                    // the request is not repeated.
                    ret = CustomerServiceImpl.this.api.getCustomerAccountSettings(this);
                    if(ret == suspended) {
                        return suspended;
                    }
                    break;
                }
                case 1: {
                    ResultKt.throwOnFailure(ret);
                    break;
                }
                default: {
                    // Any other label throws, with a message from StringLookup.
                    throw new IllegalStateException(StringLookup.get(6093));
                }
            }
            return ret;
        }

        /**
         * Nothing else is captured, so create only binds a new instance to the continuation.
         */
        public final Continuation create(Continuation continuation) {
            return new AccountSettingsFetcher(continuation);
        }

        public final Object invoke(Continuation continuation) {
            return ((AccountSettingsFetcher)this.create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invoke(Object arg) {
            return this.invoke(((Continuation)arg));
        }
    }

    /**
     * Cache reader for accountSettings. It returns null when the cache has no
     * CustomerAccountSettingsCache, otherwise the list from getAccountSettingsCache, and it reads
     * at each invoke rather than when the getter is built.
     */
    private final class CachedAccountSettingsGetter extends Lambda implements Function0 {
        CachedAccountSettingsGetter() {
            super(0);
        }

        @Override
        public final List invoke() {
            List settings;
            // Read through the enclosing instance, so it sees the same cache that
            // AccountSettingsCacheUpdater writes to.
            CustomerAccountSettingsCache settingsCache = CustomerServiceImpl.this.cache.getCustomerAccountSettingsCache();
            if(settingsCache != null) {
                settings = settingsCache.getAccountSettingsCache();
            }
            else {
                settings = null;
            }
            return settings;
        }
    }

    /**
     * Same lookup as getCachedCustomerDetails, wrapped as a no-argument function for
     * customerDetails' remoteFlow call. Each invoke reads the cache again.
     */
    private final class CachedCustomerDetailsGetter extends Lambda implements Function0 {
        CachedCustomerDetailsGetter() {
            super(0);
        }

        @Override
        public final CustomerDetailsDto invoke() {
            CustomerDetailsDto details;
            CustomerDetailsCache detailsCache = CustomerServiceImpl.this.cache.getCustomerDetailsCache();
            if(detailsCache != null) {
                details = detailsCache.getCustomerDetailsDto();
            }
            else {
                details = null;
            }
            return details;
        }
    }

    /**
     * Writes fetched details into the cache: it converts the CustomerDetailsResponse with
     * toCustomerDetailsDto and passes the DTO to saveCustomerDetails.
     */
    private final class CustomerDetailsCacheUpdater extends Lambda implements Function1 {
        CustomerDetailsCacheUpdater() {
            super(1);
        }

        public final void updateCache(BaseResponse response) {
            // A null response or null data leaves the cached details as they were; nothing is
            // cleared.
            if(response != null) {
                CustomerServiceImpl service = CustomerServiceImpl.this;
                // A data object of another type throws ClassCastException here, before anything is
                // saved.
                CustomerDetailsResponse details = (CustomerDetailsResponse)response.getData();
                if(details != null) {
                    CustomerDetailsDto dto = CustomerDetailsDtoMapperKt.toCustomerDetailsDto(details);
                    service.cache.saveCustomerDetails(dto);
                }
            }
        }

        /**
         * Returns Unit because the Function1 contract needs a result.
         */
        @Override
        public Object invoke(Object arg) {
            this.updateCache(((BaseResponse)arg));
            return Unit.INSTANCE;
        }
    }

    /**
     * Suspending fetch behind customerDetails. Label 0 calls api.getCustomerDetails and label 1
     * handles the resumed outcome; it captures nothing but the enclosing service.
     */
    private final class CustomerDetailsFetcher extends SuspendLambda implements Function1<Object, Object> {
        int label;

        CustomerDetailsFetcher(Continuation continuation) {
            super(1, continuation);
        }

        @Override
        public Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            Object ret = result;
            switch(this.label) {
                case 0: {
                    ResultKt.throwOnFailure(ret);
                    label = 1;
                    // The label was already advanced, so resuming after a suspension returns this
                    // outcome instead of calling the api again.
                    ret = CustomerServiceImpl.this.api.getCustomerDetails(this);
                    if(ret == suspended) {
                        return suspended;
                    }
                    break;
                }
                case 1: {
                    ResultKt.throwOnFailure(ret);
                    break;
                }
                default: {
                    // Only labels other than 0 and 1 reach this throw; its message comes from
                    // StringLookup.
                    throw new IllegalStateException(StringLookup.get(6115));
                }
            }
            return ret;
        }

        /**
         * Binds a fresh instance to the given continuation, so two runs never share a label.
         */
        public final Continuation create(Continuation continuation) {
            return new CustomerDetailsFetcher(continuation);
        }

        /**
         * Starts that instance with Unit as its first result. The return value is the api outcome
         * or the suspension marker.
         */
        public final Object invoke(Continuation continuation) {
            return ((CustomerDetailsFetcher)this.create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invoke(Object arg) {
            return this.invoke(((Continuation)arg));
        }
    }
}
