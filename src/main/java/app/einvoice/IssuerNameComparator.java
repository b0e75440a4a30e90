/*
 * Orders issuer dtos by issuer name with compareValues, which puts null names before any non-null
 * name.
 */
package app.einvoice;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import no.mivarex.minbank.models.dto.InvoiceIssuerDto;

public final class IssuerNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((InvoiceIssuerDto) first).getIssuerName(), ((InvoiceIssuerDto) second).getIssuerName());
    }
}
