/*
 * Wraps the external-account endpoints of AccountsApi as Kotlin-style suspend calls: consent, the
 * provider list, starting and completing authentication, account lists and provider logout. Each
 * public method hands RemoteResponseMapper.getResponse2 three things: a singleton function
 * reference naming the target endpoint, a suspend lambda that makes that call, and the caller's
 * continuation. The lambdas reach the repository's ApiProvider through a static accessor and
 * obtain an AccountsApi on every run. Only fetchAccounts reads the feature-flag store, which picks
 * between two endpoints that take the same arguments. Besides its two injected dependencies the
 * repository keeps no state, so it imposes no call order of its own.
 */
package accounts.external;

import app.accounts2.AccountsApi;
import app.flags.ExternalAccountsFlag;
import app.remote.response.RemoteResponseMapper;
import app.store.ItemStateStore;

import api.ApiProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.models.aws.AccountExternalProviderAuthRequest;
import no.mivarex.minbank.models.aws.AccountExternalProviderConsentRequest;
import no.mivarex.minbank.models.aws.AccountExternalProviderInitAuthRequest;

import strings.StringLookup;

/**
 * Each override follows the suspend-function convention: a trailing Continuation and an Object
 * return, which may be the suspension marker rather than a finished result.
 */
public final class ExternalAccountRepository implements ExternalProviderClient {
    /**
     * Source of AccountsApi instances; only the lambda classes read it, through the static
     * accessor below.
     */
    private final ApiProvider apiServiceManager;
    /**
     * Read on every fetchAccounts call, so a flag change applies to the next call without
     * rebuilding the repository.
     */
    private final ItemStateStore featureFlags;

    /**
     * Both dependencies are null-checked on entry, so a missing binding throws here, naming the
     * parameter, instead of failing later inside a lambda.
     */
    public ExternalAccountRepository(ItemStateStore featureFlags, ApiProvider apiServiceManager) {
        Intrinsics.checkNotNullParameter(featureFlags, StringLookup.get(11302));
        Intrinsics.checkNotNullParameter(apiServiceManager, "apiServiceManager");
        this.featureFlags = featureFlags;
        this.apiServiceManager = apiServiceManager;
    }

    /**
     * Static accessor through which each inner lambda class reads the private apiServiceManager of
     * its enclosing repository.
     */
    public static final ApiProvider access$getApiServiceManager$p(ExternalAccountRepository repository) {
        return repository.apiServiceManager;
    }

    /**
     * Loads the consent record for the default consent provider. The lambda is built with a null
     * continuation; its invoke never runs that instance itself but a copy from create, bound to
     * the continuation it is given.
     */
    @Override
    public Object fetchConsentAsync(Continuation continuation) {
        return RemoteResponseMapper.INSTANCE.getResponse2(GetExternalAccountConsentRef.INSTANCE, new FetchConsentAsync(null), continuation);
    }

    /**
     * Completes provider authentication; PostAuth captures the request object and sends it exactly
     * as given.
     */
    @Override
    public Object postAuth(final AccountExternalProviderAuthRequest accountExternalProviderAuthRequest, Continuation continuation) {
        return RemoteResponseMapper.INSTANCE.getResponse2(PostExternalAccountAuthRef.INSTANCE, new PostAuth(accountExternalProviderAuthRequest, null), continuation);
    }

    /**
     * Updates consent status for the default consent provider using the supplied request.
     */
    @Override
    public Object patchConsent(final AccountExternalProviderConsentRequest accountExternalProviderConsentRequest, Continuation continuation) {
        return RemoteResponseMapper.INSTANCE.getResponse2(PatchExternalAccountConsentRef.INSTANCE, new PatchConsent(accountExternalProviderConsentRequest, null), continuation);
    }

    /**
     * Lists providers; status, null included, is forwarded to the endpoint without checks.
     */
    @Override
    public Object fetchProviders(final String status, Continuation continuation) {
        return RemoteResponseMapper.INSTANCE.getResponse2(GetExternalAccountProvidersRef.INSTANCE, new FetchProviders(status, null), continuation);
    }

    /**
     * The branch is decided when fetchAccounts runs, not when the lambda later executes. The
     * endpoint for a given request therefore stays fixed even if the flag flips while the request
     * is pending.
     */
    @Override
    public Object fetchAccounts(final boolean forceRefresh, final String providerId, final String providerType, Continuation continuation) {
        // The flag switches between the external and the regular accounts endpoint
        if (this.featureFlags.load(ExternalAccountsFlag.INSTANCE)) {
            // Flag on: both the function reference and the lambda target getExternalAccounts.
            return RemoteResponseMapper.INSTANCE.getResponse2(GetExternalAccountsRef.INSTANCE, new FetchExternalAccounts(forceRefresh, providerId, providerType, null), continuation);
        }
        else {
            // Flag off: the same three arguments go to getAccounts, so callers see the same call
            // shape whichever endpoint serves them.
            return RemoteResponseMapper.INSTANCE.getResponse2(GetAccountsRef.INSTANCE, new FetchAccounts(forceRefresh, providerId, providerType, null), continuation);
        }
    }

    /**
     * Ends the session with the one provider identified by providerId.
     */
    @Override
    public Object logoutExternalAccountProvider(final String providerId, Continuation continuation) {
        return RemoteResponseMapper.INSTANCE.getResponse2(LogoutExternalAccountProviderRef.INSTANCE, new LogoutProvider(providerId, null), continuation);
    }

    /**
     * Starts provider authentication with the init request; postAuth is the separate call that
     * submits an authentication request.
     */
    @Override
    public Object postExternalAccountProviderAuthInit(final AccountExternalProviderInitAuthRequest accountExternalProviderInitAuthRequest, Continuation continuation) {
        return RemoteResponseMapper.INSTANCE.getResponse2(PostExternalAccountAuthInitRef.INSTANCE, new PostAuthInit(accountExternalProviderInitAuthRequest, null), continuation);
    }

    /**
     * Suspend lambda that calls getExternalAccountProviderConsent. The six lambda classes below
     * share its layout: invoke creates a bound copy, and invokeSuspend is a two-state machine
     * around a single API call.
     */
    private final class FetchConsentAsync extends SuspendLambda implements Function1<Object, Object> {
        /**
         * Resume state: 0 before the API call, 1 once the call has been made and the next
         * invokeSuspend carries its result.
         */
        int label;

        /**
         * Arity 1 matches Function1, whose single argument is the continuation; the continuation
         * may be null for an instance that only serves as a factory.
         */
        FetchConsentAsync(final Continuation continuation) {
            super(1, continuation);
        }

        /**
         * Function1 bridge: the argument must be a Continuation, or the cast throws
         * ClassCastException.
         */
        @Override
        public Object invoke(final Object o) {
            return invoke((Continuation) o);
        }

        /**
         * Returns a new instance bound to the given continuation, with label back at 0.
         */
        @Override
        public final Continuation create(final Continuation continuation) {
            return new FetchConsentAsync(continuation);
        }

        /**
         * Runs a fresh copy rather than this object, so the same lambda can be invoked many times
         * without an earlier run's label leaking into the next.
         */
        public final Object invoke(final Continuation continuation) {
            return ((FetchConsentAsync) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        /**
         * Entered first with Unit and, if the call suspended, entered again with the call's
         * outcome; label selects the branch.
         */
        @Override
        public final Object invokeSuspend(final Object o) {
            // Marker returned by a suspended call; passing it back up unchanged makes the caller
            // suspend too.
            final Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            final int label = this.label;
            Object externalAccountProviderConsent;
            if (label != 0) {
                // Only labels 0 and 1 exist, so any other value means an out-of-order resume and
                // is rejected.
                if (label != 1) {
                    throw new IllegalStateException(StringLookup.get(2224));
                }
                // A failed outcome delivered on resume is rethrown here rather than returned as if
                // it were data.
                ResultKt.throwOnFailure(o);
                externalAccountProviderConsent = o;
            }
            else {
                // The first entry applies the same failure check to its starting value.
                ResultKt.throwOnFailure(o);
                final ApiProvider apiProvider = ExternalAccountRepository.access$getApiServiceManager$p(ExternalAccountRepository.this);
                // getApiUncached is asked for an AccountsApi on every run; no instance is kept
                // between runs.
                final AccountsApi accountsApi = (AccountsApi) apiProvider.getApiUncached(AccountsApi.class);
                // Set before the call: if the call suspends, the resume must land in the label 1
                // branch, whereas a label still at 0 would send the request a second time.
                this.label = 1;
                // The first parameter takes the API's default consent provider
                externalAccountProviderConsent = accountsApi.getExternalAccountProviderConsent(AccountsApi.DEFAULT_CONSENT_PROVIDER, this);
                // A value returned without suspending goes straight back, with label already at 1.
                // A suspension returns the marker, and the value arrives later through the first
                // branch.
                if (externalAccountProviderConsent == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
            }
            return externalAccountProviderConsent;
        }
    }

    /**
     * Suspend lambda for the flag-on path of fetchAccounts; it calls getExternalAccounts with the
     * three values captured at construction.
     */
    private final class FetchExternalAccounts extends SuspendLambda implements Function1<Object, Object> {
        /**
         * The captured arguments are final and carried into every copy that create makes, so
         * repeated runs send identical values.
         */
        final boolean $forceRefresh;
        final String $providerId;
        final String $providerType;
        int label;

        FetchExternalAccounts(final boolean $forceRefresh, final String $providerId, final String $providerType, final Continuation continuation) {
            super(1, continuation);
            this.$forceRefresh = $forceRefresh;
            this.$providerId = $providerId;
            this.$providerType = $providerType;
        }

        @Override
        public Object invoke(final Object o) {
            return invoke((Continuation) o);
        }

        @Override
        public final Continuation create(final Continuation continuation) {
            // Copies all three captured values along with the new continuation.
            return new FetchExternalAccounts(this.$forceRefresh, this.$providerId, this.$providerType, continuation);
        }

        public final Object invoke(final Continuation continuation) {
            return ((FetchExternalAccounts) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(final Object o) {
            final Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            final int label = this.label;
            Object externalAccounts;
            if (label != 0) {
                if (label != 1) {
                    // Same guard as in FetchConsentAsync: a label outside 0 and 1 cannot be
                    // resumed.
                    throw new IllegalStateException(StringLookup.get(2016));
                }
                ResultKt.throwOnFailure(o);
                externalAccounts = o;
            }
            else {
                ResultKt.throwOnFailure(o);
                final ApiProvider apiProvider = ExternalAccountRepository.access$getApiServiceManager$p(ExternalAccountRepository.this);
                final AccountsApi accountsApi = (AccountsApi) apiProvider.getApiUncached(AccountsApi.class);
                // Set before the call so that a resumed run returns the accounts instead of
                // requesting them again.
                this.label = 1;
                // The arguments keep the fetchAccounts order: forceRefresh, then providerId, then
                // providerType.
                externalAccounts = accountsApi.getExternalAccounts(this.$forceRefresh, this.$providerId, this.$providerType, this);
                if (externalAccounts == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
            }
            return externalAccounts;
        }
    }

    /**
     * Flag-off counterpart of FetchExternalAccounts; the state machine and captured values are
     * identical, and only the endpoint, getAccounts, differs.
     */
    private final class FetchAccounts extends SuspendLambda implements Function1<Object, Object> {
        final boolean $forceRefresh;
        final String $providerId;
        final String $providerType;
        int label;

        FetchAccounts(final boolean $forceRefresh, final String $providerId, final String $providerType, final Continuation continuation) {
            super(1, continuation);
            this.$forceRefresh = $forceRefresh;
            this.$providerId = $providerId;
            this.$providerType = $providerType;
        }

        @Override
        public Object invoke(final Object o) {
            return invoke((Continuation) o);
        }

        @Override
        public final Continuation create(final Continuation continuation) {
            // Copies the captured values along with the new continuation, so every run of this
            // lambda requests the same accounts.
            return new FetchAccounts(this.$forceRefresh, this.$providerId, this.$providerType, continuation);
        }

        public final Object invoke(final Continuation continuation) {
            return ((FetchAccounts) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(final Object o) {
            final Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            final int label = this.label;
            Object accounts;
            if (label != 0) {
                if (label != 1) {
                    // Rejects any label other than 0 or 1.
                    throw new IllegalStateException(StringLookup.get(2001));
                }
                ResultKt.throwOnFailure(o);
                // On resume, the accounts result is returned as delivered once it passes the
                // failure check.
                accounts = o;
            }
            else {
                ResultKt.throwOnFailure(o);
                final ApiProvider apiProvider = ExternalAccountRepository.access$getApiServiceManager$p(ExternalAccountRepository.this);
                final AccountsApi accountsApi = (AccountsApi) apiProvider.getApiUncached(AccountsApi.class);
                // label moves to 1 ahead of getAccounts, so a suspension resumes into the result
                // branch.
                this.label = 1;
                accounts = accountsApi.getAccounts(this.$forceRefresh, this.$providerId, this.$providerType, this);
                if (accounts == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
            }
            return accounts;
        }
    }

    /**
     * Suspend lambda behind fetchProviders; it calls getExternalAccountProviders with the captured
     * status.
     */
    private final class FetchProviders extends SuspendLambda implements Function1<Object, Object> {
        /**
         * Status filter as given to fetchProviders; it may be null and is not checked here.
         */
        final String $status;
        int label;

        FetchProviders(final String $status, final Continuation continuation) {
            super(1, continuation);
            this.$status = $status;
        }

        @Override
        public Object invoke(final Object o) {
            return invoke((Continuation) o);
        }

        @Override
        public final Continuation create(final Continuation continuation) {
            return new FetchProviders(this.$status, continuation);
        }

        public final Object invoke(final Continuation continuation) {
            return ((FetchProviders) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(final Object o) {
            final Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            final int label = this.label;
            Object externalAccountProviders;
            if (label != 0) {
                if (label != 1) {
                    // Rejects unknown resume states.
                    throw new IllegalStateException(StringLookup.get(2195));
                }
                ResultKt.throwOnFailure(o);
                externalAccountProviders = o;
            }
            else {
                ResultKt.throwOnFailure(o);
                final ApiProvider apiProvider = ExternalAccountRepository.access$getApiServiceManager$p(ExternalAccountRepository.this);
                final AccountsApi accountsApi = (AccountsApi) apiProvider.getApiUncached(AccountsApi.class);
                // Marked as called before the request goes out, so a resume does not ask for the
                // provider list twice.
                this.label = 1;
                externalAccountProviders = accountsApi.getExternalAccountProviders(this.$status, this);
                if (externalAccountProviders == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
            }
            return externalAccountProviders;
        }
    }

    /**
     * Suspend lambda behind logoutExternalAccountProvider; it calls the logout endpoint with the
     * captured providerId.
     */
    private final class LogoutProvider extends SuspendLambda implements Function1<Object, Object> {
        /**
         * Provider to log out of, fixed for this lambda and for every copy create makes of it.
         */
        final String $providerId;
        int label;

        LogoutProvider(final String $providerId, final Continuation continuation) {
            super(1, continuation);
            this.$providerId = $providerId;
        }

        @Override
        public Object invoke(final Object o) {
            return invoke((Continuation) o);
        }

        @Override
        public final Continuation create(final Continuation continuation) {
            return new LogoutProvider(this.$providerId, continuation);
        }

        public final Object invoke(final Continuation continuation) {
            return ((LogoutProvider) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(final Object o) {
            final Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            final int label = this.label;
            Object logoutExternalAccountProvider;
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(StringLookup.get(2263));
                }
                ResultKt.throwOnFailure(o);
                logoutExternalAccountProvider = o;
            }
            else {
                ResultKt.throwOnFailure(o);
                final ApiProvider apiProvider = ExternalAccountRepository.access$getApiServiceManager$p(ExternalAccountRepository.this);
                final AccountsApi accountsApi = (AccountsApi) apiProvider.getApiUncached(AccountsApi.class);
                // label is 1 before the call, so resuming returns the logout outcome rather than
                // sending a second logout.
                this.label = 1;
                logoutExternalAccountProvider = accountsApi.logoutExternalAccountProvider(this.$providerId, this);
                if (logoutExternalAccountProvider == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
            }
            return logoutExternalAccountProvider;
        }
    }

    /**
     * Suspend lambda behind patchConsent; the endpoint receives the default consent provider plus
     * the captured request.
     */
    private final class PatchConsent extends SuspendLambda implements Function1<Object, Object> {
        /**
         * Request body captured from patchConsent and reused by each copy.
         */
        final AccountExternalProviderConsentRequest $accountExternalProviderConsentRequest;
        int label;

        PatchConsent(final AccountExternalProviderConsentRequest $accountExternalProviderConsentRequest, final Continuation continuation) {
            super(1, continuation);
            this.$accountExternalProviderConsentRequest = $accountExternalProviderConsentRequest;
        }

        @Override
        public Object invoke(final Object o) {
            return invoke((Continuation) o);
        }

        @Override
        public final Continuation create(final Continuation continuation) {
            return new PatchConsent(this.$accountExternalProviderConsentRequest, continuation);
        }

        public final Object invoke(final Continuation continuation) {
            return ((PatchConsent) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(final Object o) {
            final Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            final int label = this.label;
            Object patchExternalAccountProviderConsentStatus;
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(StringLookup.get(2246));
                }
                ResultKt.throwOnFailure(o);
                patchExternalAccountProviderConsentStatus = o;
            }
            else {
                ResultKt.throwOnFailure(o);
                final ApiProvider apiProvider = ExternalAccountRepository.access$getApiServiceManager$p(ExternalAccountRepository.this);
                final AccountsApi accountsApi = (AccountsApi) apiProvider.getApiUncached(AccountsApi.class);
                // State changes to 1 before the patch is sent, so a resume returns its outcome
                // instead of patching again.
                this.label = 1;
                // The first parameter takes the API's default consent provider
                patchExternalAccountProviderConsentStatus = accountsApi.patchExternalAccountProviderConsentStatus(AccountsApi.DEFAULT_CONSENT_PROVIDER, this.$accountExternalProviderConsentRequest, this);
                if (patchExternalAccountProviderConsentStatus == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
            }
            return patchExternalAccountProviderConsentStatus;
        }
    }

    /**
     * Suspend lambda behind postAuth; it posts the captured authentication request.
     */
    private final class PostAuth extends SuspendLambda implements Function1<Object, Object> {
        /**
         * Authentication request captured from postAuth and reused by each copy.
         */
        final AccountExternalProviderAuthRequest $accountExternalProviderAuthRequest;
        int label;

        PostAuth(final AccountExternalProviderAuthRequest $accountExternalProviderAuthRequest, final Continuation continuation) {
            super(1, continuation);
            this.$accountExternalProviderAuthRequest = $accountExternalProviderAuthRequest;
        }

        @Override
        public Object invoke(final Object o) {
            return invoke((Continuation) o);
        }

        @Override
        public final Continuation create(final Continuation continuation) {
            return new PostAuth(this.$accountExternalProviderAuthRequest, continuation);
        }

        public final Object invoke(final Continuation continuation) {
            return ((PostAuth) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(final Object o) {
            final Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            final int label = this.label;
            Object postExternalAccountProviderAuth;
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(StringLookup.get(2134));
                }
                ResultKt.throwOnFailure(o);
                postExternalAccountProviderAuth = o;
            }
            else {
                ResultKt.throwOnFailure(o);
                final ApiProvider apiProvider = ExternalAccountRepository.access$getApiServiceManager$p(ExternalAccountRepository.this);
                final AccountsApi accountsApi = (AccountsApi) apiProvider.getApiUncached(AccountsApi.class);
                // Set ahead of the post so that a suspended call resumes into the result branch
                // rather than posting again.
                this.label = 1;
                postExternalAccountProviderAuth = accountsApi.postExternalAccountProviderAuth(this.$accountExternalProviderAuthRequest, this);
                if (postExternalAccountProviderAuth == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
            }
            return postExternalAccountProviderAuth;
        }
    }

    /**
     * Suspend lambda behind postExternalAccountProviderAuthInit; it posts the captured init
     * request.
     */
    private final class PostAuthInit extends SuspendLambda implements Function1<Object, Object> {
        /**
         * Init request captured from the public method and reused by each copy.
         */
        final AccountExternalProviderInitAuthRequest $accountExternalProviderInitAuthRequest;
        int label;

        PostAuthInit(final AccountExternalProviderInitAuthRequest $accountExternalProviderInitAuthRequest, final Continuation continuation) {
            super(1, continuation);
            this.$accountExternalProviderInitAuthRequest = $accountExternalProviderInitAuthRequest;
        }

        @Override
        public Object invoke(final Object o) {
            return invoke((Continuation) o);
        }

        @Override
        public final Continuation create(final Continuation continuation) {
            return new PostAuthInit(this.$accountExternalProviderInitAuthRequest, continuation);
        }

        public final Object invoke(final Continuation continuation) {
            return ((PostAuthInit) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(final Object o) {
            final Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            final int label = this.label;
            Object postExternalAccountProviderAuthInit;
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(StringLookup.get(2129));
                }
                ResultKt.throwOnFailure(o);
                postExternalAccountProviderAuthInit = o;
            }
            else {
                ResultKt.throwOnFailure(o);
                final ApiProvider apiProvider = ExternalAccountRepository.access$getApiServiceManager$p(ExternalAccountRepository.this);
                final AccountsApi accountsApi = (AccountsApi) apiProvider.getApiUncached(AccountsApi.class);
                // As in the other lambdas, label goes to 1 before the call, so a resume cannot
                // start authentication twice.
                this.label = 1;
                postExternalAccountProviderAuthInit = accountsApi.postExternalAccountProviderAuthInit(this.$accountExternalProviderInitAuthRequest, this);
                if (postExternalAccountProviderAuthInit == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
            }
            // Either the endpoint's result or the suspension marker; callers tell the two apart by
            // identity with the marker.
            return postExternalAccountProviderAuthInit;
        }
    }
}
