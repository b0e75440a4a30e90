/*
 * Turns mortgage calculator inputs and calculation state into display models for a list-based
 * screen, looking up every text through the injected ResourceProvider. inputModels and
 * inputModelsWithIncome assemble the top card from purchase-type chips, either a placeholder or
 * the income and debt sentence, and a result model; user changes flow back only through the
 * callbacks passed in. The result card, interestRateSummary and resultRows show figures only for a
 * SuccessState whose result is non-null and flagged displayableAmounts, and otherwise fall back to
 * a message or an empty list. The remaining methods build fixed info cards, the link list and an
 * error card.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator

import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.card.epoxy.Chip2
import app.card.epoxy.Description
import app.card.epoxy.HorizontalChipGroup
import app.card.epoxy.InfoCard
import app.card.epoxy.MessageWithButton
import app.card.epoxy.MortgageCalculatorDistributionModel
import app.card.epoxy.MortgageCalculatorInput
import app.card.epoxy.MortgageCalculatorInputModel
import app.card.epoxy.Separator
import app.card.epoxy.ShimmerPlaceholder
import app.util.ErrorMessages
import app.items.InteractiveSentence
import app.epoxy.models.SimpleText
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.common.remoteconfig.values.constant.ConstantMortgageBluExample
import no.mivarex.minbank.common.util.LocaleHelper
import no.mivarex.minbank.common.util.MoneyFormatting
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.data.spending.SimpleTextAlignment
import no.mivarex.minbank.features.links.LinkV2
import no.mivarex.minbank.models.aws.PurchaseType
import app.resources.ResourceProvider
import status.Resource
import app.text2.InteractiveTextBuilder
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * stringProvider is the only field, so each method builds its models from its arguments and
 * looked-up texts and keeps nothing between calls.
 */
class MortgageCalculatorModels(private val stringProvider: ResourceProvider) {
    /**
     * Variant without income and debt input: a one-item shimmer placeholder fills the slot where
     * inputModelsWithIncome puts its sentence, and the result follows after a separator only when
     * resultModel returns a model.
     */
    fun inputModels(
        calculatorArguments: ApplicantInputs,
        state: CalculationState?,
        purchaseTypeChanged: (PurchaseType) -> Unit,
    ): CarouselDefaults {
        // List order is the on-screen order inside the single input card: chips, placeholder, then
        // the optional separator and result.
        val epoxyInputs = buildList {
            add(purchaseTypeSection(calculatorArguments.purchaseType, purchaseTypeChanged))
            add(ShimmerPlaceholder(1))
            // isAlone is derived from the purchase type here, so the result title and subtitle
            // match the selected chip.
            resultModel(
                state,
                calculatorArguments.purchaseType == PurchaseType.ALONE,
            )?.let {
                add(Separator())
                add(it)
            }
        }
        // Both builders use the same fixed id, MortgageInput, for the card they return.
        return MortgageCalculatorInputModel(
            "MortgageInput",
            epoxyInputs,
        )
    }

    /**
     * Income and debt come from the clicked values stored in ApplicantInputs; minimumIncome only
     * changes how the income is shown, through formatIncome.
     */
    fun inputModelsWithIncome(
        calculatorArguments: ApplicantInputs,
        state: CalculationState?,
        minimumIncome: MoneyDto?,
        inputChanged: (clickedText: String) -> Unit,
        purchaseTypeChanged: (PurchaseType) -> Unit,
    ): CarouselDefaults {
        val epoxyInputs = buildList {
            val selectedPurchase = calculatorArguments.purchaseType
            val clickedIncome = calculatorArguments.clickedIncome
            val clickedDebt = calculatorArguments.clickedDebt
            add(purchaseTypeSection(selectedPurchase, purchaseTypeChanged))
            add(
                incomeDebtSection(
                    selectedPurchase,
                    clickedIncome,
                    clickedDebt,
                    minimumIncome,
                    inputChanged,
                ),
            )

            // A null state adds no separator and no result, leaving just the purchase and income
            // sections.
            resultModel(
                state,
                calculatorArguments.purchaseType == PurchaseType.ALONE,
            )?.let {
                add(Separator())
                add(it)
            }
        }
        return MortgageCalculatorInputModel(
            "MortgageInput",
            epoxyInputs,
        )
    }

    /**
     * Two chips reflect the current purchase type. Their handlers fire only when a chip becomes
     * checked, so unchecking sends nothing and the caller decides the new type.
     */
    private fun purchaseTypeSection(
        type: PurchaseType,
        purchaseTypeChanged: (PurchaseType) -> Unit,
    ): HorizontalChipGroup =
        HorizontalChipGroup(
            listOf(
                Chip2(
                    text = stringProvider.getString2(SlotConstants.purchaseAlone),
                    isChecked = type == PurchaseType.ALONE,
                    onCheckedChange = { checked ->
                        if (checked) purchaseTypeChanged(PurchaseType.ALONE)
                    },
                ),
                Chip2(
                    text = stringProvider.getString2(SlotConstants.purchaseWithOthers),
                    isChecked = type == PurchaseType.WITH_OTHERS,
                    onCheckedChange = { checked ->
                        if (checked) purchaseTypeChanged(PurchaseType.WITH_OTHERS)
                    },
                ),
            ),
            true,
            true,
            true,
        )

    /**
     * The sentence template is picked by purchase type and filled with the income and debt labels;
     * the two entries pair those labels with their formatted amounts and share one inputChanged
     * callback.
     */
    private fun incomeDebtSection(
        type: PurchaseType,
        income: MoneyDto?,
        debt: MoneyDto?,
        minimumIncome: MoneyDto?,
        inputChanged: (clickedText: String) -> Unit,
    ): CarouselDefaults =
        InteractiveSentence(
            id = "CALCULATOR_IC",
            initialParagraph = stringProvider.getFormattedString(
                if (type ==
                    PurchaseType.ALONE
                ) {
                    SlotConstants.incomeDebtSentenceAlone
                } else {
                    SlotConstants.incomeDebtSentenceWithOthers
                },
                stringProvider.getString2(SlotConstants.incomeLabel),
                stringProvider.getString2(SlotConstants.debtLabel),
            ),
            entries = listOf(
                InteractiveTextBuilder.InteractionEntry(
                    "CALCULATOR_IC_INCOME",
                    stringProvider.getString2(SlotConstants.incomeLabel),
                    formatIncome(income, minimumIncome),
                    inputChanged,
                ),
                InteractiveTextBuilder.InteractionEntry(
                    "CALCULATOR_IC_DEBT",
                    stringProvider.getString2(SlotConstants.debtLabel),
                    formatDebt(debt),
                    inputChanged,
                ),
            ),
        )

    /**
     * Shows zero NOK when no income is set, ignoring the minimum, and a missing minimum counts as
     * zero. Example: minimum 300000 and income 250000 give the below-minimum text with 300000
     * formatted, while income 300000.00 compares equal and is shown itself, since compareTo
     * ignores scale.
     */
    private fun formatIncome(
        income: MoneyDto?,
        minimum: MoneyDto?,
    ): String {
        val minDto = minimum?.value ?: BigDecimal.ZERO

        return if (income == null) {
            MoneyFormatting.formatMoneyDefaults(MoneyDto("NOK", BigDecimal.ZERO), null, false, 6, null)
        } else {
            // An income below the minimum shows a hint with the minimum amount instead
            if (income.value.compareTo(minDto) < 0) {
                stringProvider.getFormattedString(
                    SlotConstants.incomeBelowMinimum,
                    MoneyFormatting.formatMoneyDefaults(MoneyDto("NOK", minDto), null, false, 6, null),
                )
            } else {
                MoneyFormatting.formatMoneyDefaults(income, null, false, 6, null)
            }
        }
    }

    /**
     * A missing debt is shown as zero NOK, the same way formatIncome shows a missing income.
     */
    private fun formatDebt(debt: MoneyDto?): String =
        if (debt == null) {
            MoneyFormatting.formatMoneyDefaults(MoneyDto("NOK", BigDecimal.ZERO), null, false, 6, null)
        } else {
            MoneyFormatting.formatMoneyDefaults(debt, null, false, 6, null)
        }

    /**
     * Returns null when there is no state, so callers add neither a separator nor a result;
     * otherwise it maps each known state to a model.
     */
    private fun resultModel(
        state: CalculationState?,
        isAlone: Boolean,
    ): CarouselDefaults? {
        if (state != null) {
            // The slot pair is chosen up front, but only the success branch reads it.
            val (titleSlot, subtitleSlot) = if (isAlone) {
                SlotConstants.resultTitleAlone to SlotConstants.resultSubtitleAlone
            } else {
                SlotConstants.resultTitleWithOthers to SlotConstants.resultSubtitleWithOthers
            }
            // Idle, error and a success without displayable amounts all render the same
            // unavailable text; loading renders a one-item shimmer and the initial state its own
            // prompt.
            return when (state) {
                is CalculationState.IdleState -> SimpleText(
                    titleText = stringProvider.getString2(SlotConstants.resultUnavailableText),
                    textAlignment = SimpleTextAlignment.CENTER,
                )

                is CalculationState.InitialState -> {
                    SimpleText(
                        titleText = stringProvider.getString2(SlotConstants.resultInitialText),
                        textAlignment = SimpleTextAlignment.CENTER,
                    )
                }

                is CalculationState.LoadingState -> {
                    ShimmerPlaceholder(1)
                }

                is CalculationState.SuccessState -> {
                    val result = state.result
                    // maxPurchasePrice is formatted only when the result is flagged displayable; a
                    // null result falls through to the unavailable text.
                    if (result != null && result.displayableAmounts) {
                        MortgageCalculatorInput(
                            stringProvider.getString2(titleSlot),
                            MoneyFormatting.formatMoneyDefaults(result.maxPurchasePrice, null, false, 6, null),
                            stringProvider.getString2(subtitleSlot),
                        )
                    } else {
                        SimpleText(
                            titleText = stringProvider.getString2(SlotConstants.resultUnavailableText),
                            textAlignment = SimpleTextAlignment.CENTER,
                        )
                    }
                }

                is CalculationState.ErrorState -> {
                    SimpleText(
                        titleText = stringProvider.getString2(SlotConstants.resultUnavailableText),
                        textAlignment = SimpleTextAlignment.CENTER,
                    )
                }
                // CalculationState is a Java interface, not a sealed class: its five kinds are matched above.
                else -> null
            }
        } else {
            return null
        }
    }

    /**
     * Unlike the link cards, this card takes a plain callback with no slot, yet it is still marked
     * as an external link.
     */
    fun actionButton(buttonClick: () -> Unit): InfoCard =
        InfoCard(
            title = stringProvider.getString2(SlotConstants.actionTitle),
            description = stringProvider.getString2(SlotConstants.actionDescription),
            buttonText = stringProvider.getString2(SlotConstants.actionButtonText),
            buttonClickListener = { buttonClick() },
            isExternalLinkButton = true,
            icon = AttributeIdsF.actionIcon,
        )

    /**
     * Each link card hands a slot id to linkClicked and leaves resolving and opening the link to
     * the caller; this card and helpLink pass the same info slot.
     */
    fun termsLink(linkClicked: (linkSlot: Int) -> Unit): InfoCard =
        InfoCard(
            title = stringProvider.getString2(SlotConstants.termsTitle),
            description = stringProvider.getString2(SlotConstants.termsDescription),
            buttonText = stringProvider.getString2(SlotConstants.termsButtonText),
            buttonClickListener = { linkClicked(SlotConstants.infoLinkSlot) },
            isExternalLinkButton = true,
            icon = AttributeIdsF.termsIcon,
        )

    fun contactLink(linkClicked: (linkSlot: Int) -> Unit): InfoCard =
        InfoCard(
            title = stringProvider.getString2(SlotConstants.contactTitle),
            description = stringProvider.getString2(SlotConstants.contactDescription),
            buttonText = stringProvider.getString2(SlotConstants.contactButtonText),
            buttonClickListener = { linkClicked(SlotConstants.contactLinkSlot) },
            isExternalLinkButton = true,
            icon = AttributeIdsF.contactIcon,
        )

    fun taxLink(linkClicked: (linkSlot: Int) -> Unit): InfoCard =
        InfoCard(
            title = stringProvider.getString2(SlotConstants.taxTitle),
            description = stringProvider.getString2(SlotConstants.taxDescription),
            buttonText = stringProvider.getString2(SlotConstants.taxButtonText),
            buttonClickListener = { linkClicked(SlotConstants.taxLinkSlot) },
            isExternalLinkButton = true,
            icon = AttributeIdsF.taxIcon,
        )

    fun helpLink(linkClicked: (linkSlot: Int) -> Unit): InfoCard =
        InfoCard(
            title = stringProvider.getString2(SlotConstants.helpTitle),
            description = stringProvider.getString2(SlotConstants.helpDescription),
            buttonText = stringProvider.getString2(SlotConstants.helpButtonText),
            buttonClickListener = { linkClicked(SlotConstants.infoLinkSlot) },
            isExternalLinkButton = true,
            icon = AttributeIdsF.helpIcon,
        )

    fun insuranceLink(linkClicked: (linkSlot: Int) -> Unit): InfoCard {
        return InfoCard(
            title = stringProvider.getString2(SlotConstants.insuranceTitle),
            description = stringProvider.getString2(SlotConstants.insuranceDescription),
            buttonText = stringProvider.getString2(SlotConstants.insuranceButtonText),
            buttonClickListener = { linkClicked(SlotConstants.insuranceLinkSlot) },
            isExternalLinkButton = true,
            icon = AttributeIdsF.insuranceIcon,
        )
    }

    /**
     * Builds an app link, an SSO web link and a plain web link from slot constants; only the plain
     * web link is limited to a locale list, holding the Norwegian locale from LocaleHelper.
     */
    fun links(): List<LinkV2> {
        val locales = listOf(LocaleHelper.INSTANCE.norwegianLocale!!)
        return listOf(
            LinkV2.AppLink(
                iconResId = AttributeIdsF.contactIcon,
                urlResId = SlotConstants.appLinkSlot,
                linkNameResId = SlotConstants.appLinkTitle,
                appPackageNameResId = SlotConstants.appLinkSubtitle,
            ),
            LinkV2.WebLinkSSO(
                iconResId = AttributeIdsF.ssoLinkIcon,
                ssoResId = SlotConstants.ssoLinkSlot,
                linkNameResId = SlotConstants.ssoLinkTitle,
            ),
            LinkV2.WebLink(
                iconResId = AttributeIdsF.webLinkIcon,
                urlResId = SlotConstants.webLinkSlot,
                linkNameResId = SlotConstants.webLinkTitle,
                availableInLocales = locales,
            ),
        )
    }

    /**
     * The code-specific text from ErrorMessages is appended directly after the generic error text,
     * with no separator added here; a null code leaves just the generic text.
     */
    fun errorModel(errorCode: Resource.ErrorCode?, onErrorClick: () -> Unit): CarouselDefaults {
        val errorMessage = errorCode?.let { code ->
            ErrorMessages.formatErrorWithContext(code, stringProvider)
        }

        return MessageWithButton(
            stringProvider.getString2(SlotConstants.errorTitle),
            stringProvider.getString2(SlotConstants.errorMessage) +
                (errorMessage ?: ""),
            stringProvider.getString2(SlotConstants.errorButtonText),
            { onErrorClick() },
        )
    }

    /**
     * Returns one Description with the rate example only for a displayable success result and a
     * non-null rate config; any other combination yields an empty list, so the caller can add the
     * return value without checks.
     */
    fun interestRateSummary(
        state: CalculationState?,
        result: ConstantMortgageBluExample.InterestRateConfig?,
    ): List<Description> =
        if (state is CalculationState.SuccessState &&
            result != null &&
            state.result != null &&
            state.result.displayableAmounts
        ) {
            listOf(
                Description(
                    descriptionTitle = stringProvider.getString2(SlotConstants.interestRateTitle),
                    descriptionText = stringProvider.getFormattedString(
                        SlotConstants.interestRateExample,
                        result.nominalInterestRate,
                        result.effectiveInterestRate,
                        MoneyFormatting.formatMoneyDefaults(MoneyDto("NOK", result.example.amount), null, false, 6, null),
                        result.example.years.toString(),
                        MoneyFormatting.formatMoneyDefaults(MoneyDto("NOK", result.example.cost), null, false, 6, null),
                        MoneyFormatting.formatMoneyDefaults(MoneyDto("NOK", result.example.total), null, false, 6, null),
                    ),
                ),
            )
        } else {
            emptyList()
        }

    /**
     * Produces one distribution row for a displayable success result and an empty list otherwise,
     * using the same test as resultModel.
     */
    fun resultRows(state: CalculationState?): List<MortgageCalculatorDistributionModel> {
        if (state is CalculationState.SuccessState) {
            val result = state.result
            if (result != null && result.displayableAmounts) {
                // Percentages are scaled by 100 and rounded half up to whole numbers: a fraction
                // of 0.125 gives 12.500 and then 13, while 0.15 gives 15. BigDecimal.valueOf goes
                // through the double's decimal string, so 0.125 stays exact before rounding.
                val ownCapitalFraction = BigDecimal.valueOf(result.ownCapitalFraction)
                val ownCapitalPercent = ownCapitalFraction
                    .multiply(BigDecimal.valueOf(100))
                    .setScale(0, RoundingMode.HALF_UP)
                val mortgageFraction = BigDecimal.valueOf(result.loanPurchaseFraction)
                val mortgagePercent = mortgageFraction
                    .multiply(BigDecimal.valueOf(100))
                    .setScale(0, RoundingMode.HALF_UP)
                // The labels show the rounded whole percentages, while the two float arguments get
                // the unrounded fractions. A 0.125 share is therefore passed as 0.125f even though
                // its label reads 13.
                return listOf(
                    MortgageCalculatorDistributionModel(
                        stringProvider.getString2(SlotConstants.distributionHeader),
                        stringProvider.getFormattedString(
                            SlotConstants.ownCapitalShare,
                            ownCapitalPercent.toInt(),
                        ),
                        MoneyFormatting.formatMoneyDefaults(result.ownCapitalRequired, null, false, 6, null),
                        stringProvider.getFormattedString(
                            SlotConstants.mortgageShare,
                            mortgagePercent.toInt(),
                        ),
                        MoneyFormatting.formatMoneyDefaults(result.loanAmount, null, false, 6, null),
                        ownCapitalFraction.toFloat(),
                        mortgageFraction.toFloat(),
                        stringProvider.getFormattedString(
                            SlotConstants.monthlyRepayment,
                            MoneyFormatting.formatMoneyDefaults(result.monthlyPayment, null, false, 6, null),
                        ),
                    ),
                )
            }
        }
        // Any other state, including null and a success that is not displayable, gives no rows.
        return emptyList()
    }
}
