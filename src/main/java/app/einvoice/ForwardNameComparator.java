package app.einvoice;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import no.mivarex.minbank.models.dto.ReceivedInvoiceForwardDto;

/**
 * Orders received forwards by requestor name, delegating the comparison to ComparisonsKt.compareValues.
 */
public final class ForwardNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((ReceivedInvoiceForwardDto) first).getRequestorName(), ((ReceivedInvoiceForwardDto) second).getRequestorName());
    }
}
