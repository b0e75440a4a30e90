/*
 * Static helpers for the mortgage calculator screen: a shared default argument set, and the rule
 * that picks which info entries to show for an applicant and calculation state.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.models.aws.PurchaseType;

import strings.StringLookup;

public abstract class MortgageCalculatorStates {
    /**
     * One shared instance returned by every getDefaultState call: purchase type ALONE and two
     * applicants whose first two inputs are null, one ALONE and one WITH_OTHERS.
     */
    private static final MortgageArguments defaultState =
            new MortgageArguments(
                    PurchaseType.ALONE,
                    new ApplicantInputs(null, null, PurchaseType.ALONE),
                    new ApplicantInputs(null, null, PurchaseType.WITH_OTHERS)
            );

    public static MortgageArguments getDefaultState() {
        return defaultState;
    }

    /**
     * info list to display
     * @param applicant applicantInputs: {@link ApplicantInputs}
     * @param calculationState calculation state: {@link CalculationState}
     * @return list of info based on the states: {@link MortgageCalculatorViewModel.Info}
     */
    public static List<MortgageCalculatorViewModel.Info> getInfoList(ApplicantInputs applicant, CalculationState calculationState) {
        Intrinsics.checkNotNullParameter(applicant, StringLookup.lookup(7302));
        // Loading, error, initial and a null state all fall out here with an empty list; a null
        // applicant has already thrown above.
        if (!(calculationState instanceof CalculationState.SuccessState) &&
                !(calculationState instanceof CalculationState.IdleState)) {
            return CollectionsKt.emptyList();
        }

        // True for IdleState, or for a SuccessState whose result is non-null and
        // isDisplayableAmounts.
        boolean showEquityInfo = !(calculationState instanceof CalculationState.SuccessState)
                || (((CalculationState.SuccessState) calculationState).getResult() != null
                && ((CalculationState.SuccessState) calculationState).getResult().isDisplayableAmounts());

        if (showEquityInfo) {
            // Example: IdleState with an ALONE applicant gives HaveEnoughEquity, BuyInOutskirts,
            // ContactAdviser; a SuccessState with a null result and WITH_OTHERS gives
            // HowToGetMortgage, HaveEnoughEquity, BuyInOutskirts.
            return CollectionsKt.listOf(
                    MortgageCalculatorViewModel.Info.HaveEnoughEquity,
                    applicant.getPurchaseType() == PurchaseType.ALONE ? MortgageCalculatorViewModel.Info.BuyInOutskirts : MortgageCalculatorViewModel.Info.WriteAContract,
                    MortgageCalculatorViewModel.Info.ContactAdviser
            );
        } else {
            return CollectionsKt.listOf(
                    MortgageCalculatorViewModel.Info.HowToGetMortgage,
                    MortgageCalculatorViewModel.Info.HaveEnoughEquity,
                    applicant.getPurchaseType() == PurchaseType.ALONE ? MortgageCalculatorViewModel.Info.Coborrowers : MortgageCalculatorViewModel.Info.BuyInOutskirts
            );
        }
    }
}
