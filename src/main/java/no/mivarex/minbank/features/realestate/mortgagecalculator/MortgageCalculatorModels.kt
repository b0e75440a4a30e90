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
import text.InteractiveText
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Builds the list models for the mortgage calculator screen from the current inputs and
 * calculation state. All texts come from the resource provider.
 */
class MortgageCalculatorModels(private val stringProvider: ResourceProvider) {
    fun inputModels(
        calculatorArguments: ApplicantInputs,
        state: CalculationResult?,
        purchaseTypeChanged: (PurchaseType) -> Unit,
    ): CarouselDefaults {
        // Order is fixed: chips, then a placeholder, then a separator and the result only when
        // there is a state. With a null state the list ends after the placeholder.
        val epoxyInputs = buildList {
            add(purchaseTypeSection(calculatorArguments.purchaseType, purchaseTypeChanged))
            // Holds the spot that inputModelsWithIncome fills with the income and debt sentence.
            add(ShimmerPlaceholder(1))
            resultModel(
                state,
                calculatorArguments.purchaseType == PurchaseType.ALONE,
            )?.let {
                add(Separator())
                add(it)
            }
        }
        return MortgageCalculatorInputModel(
            id = "MortgageInput",
            typedListItems = epoxyInputs,
        )
    }

    fun inputModelsWithIncome(
        calculatorArguments: ApplicantInputs,
        state: CalculationResult?,
        minimumIncome: MoneyDto?,
        inputChanged: (clickedText: Any?) -> Unit,
        purchaseTypeChanged: (PurchaseType) -> Unit,
    ): CarouselDefaults {
        // Same layout as inputModels, but the second item is the clickable income and debt
        // sentence instead of a placeholder.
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

            resultModel(
                state,
                calculatorArguments.purchaseType == PurchaseType.ALONE,
            )?.let {
                add(Separator())
                add(it)
            }
        }
        return MortgageCalculatorInputModel(
            id = "MortgageInput",
            typedListItems = epoxyInputs,
        )
    }

    /**
     * Each chip reports only when it becomes checked. Unchecking the selected chip never fires a
     * change, so the type only moves when the other chip is checked.
     */
    private fun purchaseTypeSection(
        type: PurchaseType,
        purchaseTypeChanged: (PurchaseType) -> Unit,
    ): HorizontalChipGroup =
        HorizontalChipGroup(
            listOf(
                Chip2(
                    title = stringProvider.getString2(SlotConstants.purchaseAlone),
                    isChecked = type == PurchaseType.ALONE,
                    checkedChangeListener = { checked ->
                        if (checked) purchaseTypeChanged(PurchaseType.ALONE)
                    },
                ),
                Chip2(
                    title = stringProvider.getString2(SlotConstants.purchaseWithOthers),
                    isChecked = type == PurchaseType.WITH_OTHERS,
                    checkedChangeListener = { checked ->
                        if (checked) purchaseTypeChanged(PurchaseType.WITH_OTHERS)
                    },
                ),
            ),
            true,
            true,
            true,
        )

    /**
     * Both clickable entries share one callback. The callback receives the clicked text, which
     * tells the caller whether income or debt was tapped. The sentence template is chosen by
     * purchase type and filled with the income and debt labels.
     */
    private fun incomeDebtSection(
        type: PurchaseType,
        income: MoneyDto?,
        debt: MoneyDto?,
        minimumIncome: MoneyDto?,
        inputChanged: (clickedText: Any?) -> Unit,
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
                InteractiveText.InteractionEntry(
                    id = "CALCULATOR_IC_INCOME",
                    initialText = stringProvider.getString2(SlotConstants.incomeLabel),
                    clickableText = formatIncome(income, minimumIncome),
                    clickCallback = inputChanged,
                ),
                InteractiveText.InteractionEntry(
                    id = "CALCULATOR_IC_DEBT",
                    initialText = stringProvider.getString2(SlotConstants.debtLabel),
                    clickableText = formatDebt(debt),
                    clickCallback = inputChanged,
                ),
            ),
        )

    private fun formatIncome(
        income: MoneyDto?,
        minimum: MoneyDto?,
    ): String {
        // A missing minimum counts as zero, so only a negative income would show the below-minimum
        // hint.
        val minDto = minimum?.value ?: BigDecimal.ZERO

        // No income yet is shown as zero NOK rather than as an empty field.
        return if (income == null) {
            MoneyFormatting.formatMoney(MoneyDto("NOK", BigDecimal.ZERO))
        } else {
            // An income below the minimum shows a hint with the minimum amount instead
            if (income.value.compareTo(minDto) < 0) {
                stringProvider.getFormattedString(
                    SlotConstants.incomeBelowMinimum,
                    MoneyFormatting.formatMoney(MoneyDto("NOK", minDto)),
                )
            } else {
                MoneyFormatting.formatMoney(income)
            }
        }
    }

    /**
     * Same as income: a missing debt is shown as zero NOK.
     */
    private fun formatDebt(debt: MoneyDto?): String =
        if (debt == null) {
            MoneyFormatting.formatMoney(MoneyDto("NOK", BigDecimal.ZERO))
        } else {
            MoneyFormatting.formatMoney(debt)
        }

    /**
     * Returns null only for a null state, so callers add neither a separator nor a result. Idle,
     * error, and calculated results without displayable amounts all show the same unavailable
     * text.
     */
    private fun resultModel(
        state: CalculationResult?,
        isAlone: Boolean,
    ): CarouselDefaults? {
        if (state != null) {
            // Title and subtitle wording follows whether the buyer purchases alone or with others.
            val (titleSlot, subtitleSlot) = if (isAlone) {
                SlotConstants.resultTitleAlone to SlotConstants.resultSubtitleAlone
            } else {
                SlotConstants.resultTitleWithOthers to SlotConstants.resultSubtitleWithOthers
            }
            return when (state) {
                is CalculationResult.IdleState -> SimpleText(
                    titleText = stringProvider.getString2(SlotConstants.resultUnavailableText),
                    textAlignment = SimpleTextAlignment.CENTER,
                )

                is CalculationResult.InitialState -> {
                    SimpleText(
                        titleText = stringProvider.getString2(SlotConstants.resultInitialText),
                        textAlignment = SimpleTextAlignment.CENTER,
                    )
                }

                is CalculationResult.LoadingState2 -> {
                    ShimmerPlaceholder(1)
                }

                is CalculationResult.Calculated -> {
                    val result = state.result
                    // A calculated state can still carry no result, or amounts not meant for
                    // display. Both fall back to the unavailable text.
                    if (result != null && result.isDisplayableAmounts) {
                        MortgageCalculatorInput(
                            title = stringProvider.getString2(titleSlot),
                            info = MoneyFormatting.formatMoney(result.maxPurchasePrice),
                            extraInfo = stringProvider.getString2(subtitleSlot),
                        )
                    } else {
                        SimpleText(
                            titleText = stringProvider.getString2(SlotConstants.resultUnavailableText),
                            textAlignment = SimpleTextAlignment.CENTER,
                        )
                    }
                }

                is CalculationResult.ErrorState -> {
                    SimpleText(
                        titleText = stringProvider.getString2(SlotConstants.resultUnavailableText),
                        textAlignment = SimpleTextAlignment.CENTER,
                    )
                }
            }
        } else {
            return null
        }
    }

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
     * Terms and help both pass infoLinkSlot, so both buttons ask for the same link.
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

    fun links(): List<LinkV2> {
        // Throws if the Norwegian locale is null. The web link is limited to that single locale,
        // while the other two links have no locale limit.
        val locales = listOf(LocaleHelper.norwegianLocale!!)
        return listOf(
            LinkV2.AppLink(
                icon = AttributeIdsF.contactIcon,
                linkSlot = SlotConstants.appLinkSlot,
                titleSlot = SlotConstants.appLinkTitle,
                subtitleSlot = SlotConstants.appLinkSubtitle,
            ),
            LinkV2.WebLinkSSO(
                icon = AttributeIdsF.ssoLinkIcon,
                linkSlot = SlotConstants.ssoLinkSlot,
                titleSlot = SlotConstants.ssoLinkTitle,
            ),
            LinkV2.WebLink(
                icon = AttributeIdsF.webLinkIcon,
                linkSlot = SlotConstants.webLinkSlot,
                titleSlot = SlotConstants.webLinkTitle,
                availableInLocales = locales,
            ),
        )
    }

    fun errorModel(errorCode: Resource.ErrorCode?, onErrorClick: () -> Unit): CarouselDefaults {
        // A null code gives the base message alone. Otherwise the context text is appended
        // directly, with no separator added here.
        val errorMessage = errorCode?.let { code ->
            ErrorMessages.formatErrorWithContext(code, stringProvider)
        }

        return MessageWithButton(
            title = stringProvider.getString2(SlotConstants.errorTitle),
            message = stringProvider.getString2(SlotConstants.errorMessage) +
                (errorMessage ?: ""),
            buttonText = stringProvider.getString2(SlotConstants.errorButtonText),
            onClickListener = { onErrorClick() },
        )
    }

    /**
     * Shown under the same conditions as resultRows, plus a non-null rate config; otherwise the
     * list is empty. Argument order must match the placeholders in interestRateExample.
     */
    fun interestRateSummary(
        state: CalculationResult?,
        result: ConstantMortgageBluExample.InterestRateConfig?,
    ): List<Description> =
        if (state is CalculationResult.Calculated &&
            result != null &&
            state.result != null &&
            state.result.isDisplayableAmounts
        ) {
            listOf(
                Description(
                    descriptionTitle = stringProvider.getString2(SlotConstants.interestRateTitle),
                    descriptionText = stringProvider.getFormattedString(
                        SlotConstants.interestRateExample,
                        result.nominalInterestRate,
                        result.effectiveInterestRate,
                        MoneyFormatting.formatMoney(MoneyDto("NOK", result.example.loanAmount)),
                        result.example.fixedInterestPeriod.toString(),
                        MoneyFormatting.formatMoney(MoneyDto("NOK", result.example.mortgageMonthlyPayment)),
                        MoneyFormatting.formatMoney(MoneyDto("NOK", result.example.totalRepayment)),
                    ),
                ),
            )
        } else {
            emptyList()
        }

    fun resultRows(state: CalculationResult?): List<MortgageCalculatorDistributionModel> {
        if (state is CalculationResult.Calculated) {
            val result = state.result
            if (result != null && result.isDisplayableAmounts) {
                // Each fraction is rounded to a whole percent on its own. For 0.125 and 0.875 that
                // gives 13 and 88, so the two labels can add up to 101. The distribution bar uses
                // the unrounded fractions.
                val ownCapitalFraction = BigDecimal.valueOf(result.ownCapitalFraction)
                val ownCapitalPercent = ownCapitalFraction
                    .multiply(BigDecimal.valueOf(100))
                    .setScale(0, RoundingMode.HALF_UP)
                val mortgageFraction = BigDecimal.valueOf(result.loanPurchaseFraction)
                val mortgagePercent = mortgageFraction
                    .multiply(BigDecimal.valueOf(100))
                    .setScale(0, RoundingMode.HALF_UP)
                return listOf(
                    MortgageCalculatorDistributionModel(
                        header = stringProvider.getString2(SlotConstants.distributionHeader),
                        distribution1 = stringProvider.getFormattedString(
                            SlotConstants.ownCapitalShare,
                            ownCapitalPercent.toInt(),
                        ),
                        distribution1Value = MoneyFormatting.formatMoney(result.ownCapitalRequired),
                        distribution2 = stringProvider.getFormattedString(
                            SlotConstants.mortgageShare,
                            mortgagePercent.toInt(),
                        ),
                        distribution2Value = MoneyFormatting.formatMoney(result.loanAmount),
                        distribution1Percentage = ownCapitalFraction.toFloat(),
                        distribution2Percentage = mortgageFraction.toFloat(),
                        repaymentAmountText = stringProvider.getFormattedString(
                            SlotConstants.monthlyRepayment,
                            MoneyFormatting.formatMoney(result.monthlyPayment),
                        ),
                    ),
                )
            }
        }
        // Any state other than a calculated, displayable result produces no rows.
        return emptyList()
    }
}
