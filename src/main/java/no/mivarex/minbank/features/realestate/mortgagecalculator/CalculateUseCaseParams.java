/*
 * Value holder with final fields for the inputs of one mortgage calculation: income parameters,
 * purchase type, yearly income and debt. CalculationRequestCollector reads it to choose between
 * the initial, idle and calculating paths, and equals and hashCode cover all four fields.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.models.aws.PurchaseType;

import strings.StringLookup;

public final class CalculateUseCaseParams {

    /**
     * Raw list; CalculationRequestCollector treats each element as a MoneyDto with a comparable
     * value.
     */
    private final List incomeParameters;

    private final PurchaseType purchaseType;

    private final MoneyDto yearlyIncome;

    private final MoneyDto debt;

    /**
     * incomeParameters and purchaseType must be non-null or checkNotNullParameter throws;
     * yearlyIncome and debt may be null, which sends the calculation to its initial state.
     */
    public CalculateUseCaseParams(List incomeParameters, PurchaseType purchaseType, MoneyDto yearlyIncome, MoneyDto debt) {
        Intrinsics.checkNotNullParameter(incomeParameters, StringLookup.lookup(12531));
        Intrinsics.checkNotNullParameter(purchaseType, "purchaseType");
        this.incomeParameters = incomeParameters;
        this.purchaseType = purchaseType;
        this.yearlyIncome = yearlyIncome;
        this.debt = debt;
    }

    public final List getIncomeParameters() {
        return incomeParameters;
    }

    public final PurchaseType getPurchaseType() {
        return purchaseType;
    }

    public final MoneyDto getYearlyIncome() {
        return yearlyIncome;
    }

    public final MoneyDto getDebt() {
        return debt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalculateUseCaseParams)) {
            return false;
        }
        CalculateUseCaseParams calculateuseparams = (CalculateUseCaseParams) obj;
        // purchaseType is compared by identity, while the other fields go through areEqual, which
        // also treats two nulls as equal.
        return Intrinsics.areEqual(incomeParameters, calculateuseparams.incomeParameters) &&
                purchaseType == calculateuseparams.purchaseType &&
                Intrinsics.areEqual(yearlyIncome, calculateuseparams.yearlyIncome) &&
                Intrinsics.areEqual(debt, calculateuseparams.debt);
    }

    @Override
    public int hashCode() {
        // Folds fields as ((list*31 + type)*31 + income)*31 + debt, with nulls counting 0; hashes
        // 1, 2, null, null give 1023, then 31713, and int overflow simply wraps.
        int result = ((incomeParameters.hashCode() * 31) +
                purchaseType.hashCode()) * 31;
        MoneyDto temp = yearlyIncome;
        int hash = 0;
        result += (temp == null ? 0 : temp.hashCode());
        result *= 31;
        
        if (debt != null) {
            hash += debt.hashCode();
        }
        return result + hash;
    }

    @Override
    public String toString() {
        return "CalculateUseCaseParams(" +
                "incomeParameters=" + incomeParameters +
                ", purchaseType=" + purchaseType +
                ", yearlyIncome=" + yearlyIncome +
                ", debt=" + debt +
                ")";
    }
}
