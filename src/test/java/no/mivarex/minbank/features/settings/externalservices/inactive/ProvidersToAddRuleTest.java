/*
 * Builds TalneTixUseCase from the Robolectric application's generated dependency graph. It then
 * passes five providers with mixed statuses through filterNotOptedIn, and that method's result
 * through filterByName. The names helper reduces each result to provider names, so both content
 * and order are compared as one list.
 */
package no.mivarex.minbank.features.settings.externalservices.inactive;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import injection.ApplicationComponent;
import injection.InjectionApplication;
import no.mivarex.common.countryflags.DnbCountry;
import no.mivarex.minbank.models.ExternalProviderStatus;
import no.mivarex.minbank.models.dto.AccountsExternalProvidersDto;
import talnetix.TalneTixUseCase;

/**
 * The providers to add (the providers' add link) are those the customer has not opted in to, found by a part of
 * their name in any case, sorted by name; a blank search keeps them all.
 */
@RunWith(RobolectricTestRunner.class)
public class ProvidersToAddRuleTest {
    @Test
    public void onlyProvidersNotOptedInAreOfferedByName() {
        // The casts rely on the test application being an InjectionApplication whose generated
        // component is an ApplicationComponent. Any other type throws ClassCastException before an
        // assertion runs.
        ApplicationComponent graph = (ApplicationComponent) ((InjectionApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        TalneTixUseCase useCase = new TalneTixUseCase(graph.getExternalProviderService(), graph.getIoDispatcher());
        // Both the OPTED_IN and the EXPIRED entries contain "Nord", so a name search alone would
        // keep them. Only the status filter can remove them. The input is also out of alphabetical
        // order, so sorted output proves a sort happened.
        List<AccountsExternalProvidersDto> providers = Arrays.asList(
                provider("Sparebank Nord", ExternalProviderStatus.NOT_OPTED_IN),
                provider("Nordbank", ExternalProviderStatus.OPTED_IN),
                provider("Bank Norden", ExternalProviderStatus.NOT_OPTED_IN),
                provider("Vestbank", ExternalProviderStatus.NOT_OPTED_IN),
                provider("Nordea", ExternalProviderStatus.EXPIRED));

        List<AccountsExternalProvidersDto> notOptedIn = useCase.filterNotOptedIn(providers);
        // Upper-case "NORD" matches "Sparebank Nord" (at the end) and "Bank Norden" (in the
        // middle), so the match ignores case and position. Vestbank drops out. Bank Norden comes
        // first even though it was listed second.
        assertEquals(Arrays.asList("Bank Norden", "Sparebank Nord"), names(useCase.filterByName(notOptedIn, "NORD")));
        // A query of a single space counts as blank, so all three not-opted-in providers come back
        // in name order.
        assertEquals(Arrays.asList("Bank Norden", "Sparebank Nord", "Vestbank"), names(useCase.filterByName(notOptedIn, " ")));
    }

    private static AccountsExternalProvidersDto provider(String name, ExternalProviderStatus status) {
        // The first field is the lower-cased name, so each provider also gets a distinct first
        // value.
        return new AccountsExternalProvidersDto(name.toLowerCase(), name, "logo", DnbCountry.NORWAY, null, 0, status);
    }

    private static List<String> names(List<AccountsExternalProvidersDto> providers) {
        List<String> names = new ArrayList<>();
        for (AccountsExternalProvidersDto provider : providers) names.add(provider.getProviderName());
        return names;
    }
}
