/*
 * Orders insurance agreements by their sorting order for buildSortedItems. compareValues puts null
 * keys first, and agreements with equal keys keep their input order under sortedWith.
 */
package no.mivarex.minbank.features.insurance;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import no.mivarex.minbank.models.aws.InsuranceAgreement;

public final class AgreementKeyComparatorAlt implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((InsuranceAgreement) a).getSortingOrder(),
                ((InsuranceAgreement) b).getSortingOrder());
    }
}
