/*
 * Declares the remote calls for external account providers in Kotlin suspending form. Each takes a
 * Continuation and returns Object: either the result, or the COROUTINE_SUSPENDED marker when the
 * call will finish later through that continuation. ExternalProviderRepository wraps each call in
 * a one-shot SuspendLambda that it hands to remoteFlow.
 */
package accounts.external;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.AccountExternalProviderAuthRequest;
import no.mivarex.minbank.models.aws.AccountExternalProviderConsentRequest;
import no.mivarex.minbank.models.aws.AccountExternalProviderInitAuthRequest;

public interface ExternalProviderClient {
    Object fetchConsentAsync(Continuation continuation);

    Object postAuth(
            AccountExternalProviderAuthRequest accountExternalProviderAuthRequest,
            Continuation continuation);

    Object patchConsent(
            AccountExternalProviderConsentRequest accountExternalProviderConsentRequest,
            Continuation continuation);

    Object fetchProviders(
            String status,
            Continuation continuation);

    /**
     * The only caller shown, ExternalProviderRepository.fetchAccounts, passes the fixed value
     * External as providerType.
     */
    Object fetchAccounts(
            boolean forceRefresh,
            String providerId,
            String providerType,
            Continuation continuation);

    Object logoutExternalAccountProvider(
            String providerId,
            Continuation continuation);

    Object postExternalAccountProviderAuthInit(
            AccountExternalProviderInitAuthRequest accountExternalProviderInitAuthRequest,
            Continuation continuation);
}
