/*
 * Orders insurance agreements by their sorting order for groupByKey. Kotlin compareValues places
 * agreements with a null key before any agreement that has one.
 */
package no.mivarex.minbank.features.insurance;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import no.mivarex.minbank.models.aws.InsuranceAgreement;

public final class AgreementKeyComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((InsuranceAgreement) a).getSortingOrder(),
                ((InsuranceAgreement) b).getSortingOrder());
    }
}
