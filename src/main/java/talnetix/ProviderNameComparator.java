/*
 * Orders external-provider DTOs by provider name in natural string order. A null name sorts before
 * any non-null name, and an argument that is not a DTO fails the cast.
 */
package talnetix;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import no.mivarex.minbank.models.dto.AccountsExternalProvidersDto;

public final class ProviderNameComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((AccountsExternalProvidersDto) first).getProviderName(), ((AccountsExternalProvidersDto) second).getProviderName());
    }
}
