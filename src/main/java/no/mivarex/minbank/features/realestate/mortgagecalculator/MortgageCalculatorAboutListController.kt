/*
 * Turns a list of screen items into Epoxy row models. Each setData call triggers buildModels with
 * that list. Each element is matched by its runtime type to one of four model builders, and the
 * rows are added in list order. Elements of any other type produce no row, and null data produces
 * no rows at all. Every builder copies fields from the item into setters. Several of those setters
 * have names that differ from the fields they receive, so the pairings written here decide what
 * each row shows.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator

import com.airbnb.epoxy.TypedEpoxyController
import epoxymodels.InfoCardModel2_
import epoxymodels.SeparatorModel2_
import epoxymodels.TextModel_
import headermodels.HeaderModel_
import app.card.epoxy.InfoCard
import app.card.epoxy.Separator
import app.card.epoxy.TextModel
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import app.items.SectionHeader

class MortgageCalculatorAboutListController : TypedEpoxyController<List<CarouselDefaults>>() {

    override fun buildModels(data: List<CarouselDefaults>?) {

        // A null list leaves the controller with no models. Elements that match none of the
        // branches below are skipped.
        data?.forEach { model ->
            when (model) {

                is InfoCard -> {
                    // The id joins title and description. For example, title "Rates" and
                    // description "Fixed" give "RatesFixed", so two cards with identical text get
                    // the same id.
                    add(
                        InfoCardModel2_()
                            .id(model.title + model.description)
                            .iconRes(model.icon)
                            .title(model.title)
                            .description(model.description)
                            .links(model.spanList)
                            .actionHint(model.buttonText)
                            .action(model.buttonClickListener)
                            .enabled(model.isExternalLinkButton)
                    )
                }

                is SectionHeader -> {
                    // The item's id feeds both summary and development. Its separator flags and
                    // margin flag feed setters with different names.
                    add(
                        HeaderModel_()
                            .summary(model.id)
                            .development(model.id)
                            .negativeDevelopment(model.showTopSeparator)
                            .showTopBackground(model.showBottomSeparator)
                            .headerText(model.subHeaderText)
                            .title(model.headerAccessibilityText)
                            .negativeInvestmentReturn(model.symmetricalVerticalMargins)
                    )
                }

                is Separator -> {
                    // Only the separator's hashCode is read from it, and it becomes the model's
                    // id.
                    add(
                        SeparatorModel2_()
                            .ids(model.hashCode())
                    )
                }

                is TextModel -> {
                    // Title, topText, rightSideDescription and bottomDescription each feed
                    // titleWithSpans and also one or more further setters. Most remaining fields
                    // pass one-to-one into setters whose names do not match the field names.
                    add(
                        TextModel_()
                            .titleWithSpans(
                                model.title,
                                model.rightSideDescription,
                                model.bottomDescription,
                                model.topText
                            )
                            .iconBackgroundColorResource(model.title)
                            .badgeText(model.topText)
                            .infoText2(model.rightTextEmphasised)
                            .infoTextSpansText(model.bottomDescription)
                            .topText2(model.rightSideDescription)
                            .rightSideTextContentDescription(model.accessibilityContentDescription)
                            .accessibilityActionHint(model.accessibilityActionHint)
                            .bottomDescription(model.rightSideTextContentDescription)
                            .topTextColor(model.rightSideDescriptionColor)
                            .titleTextColor(model.rightSideDescriptionColorAttr)
                            .paddingTop(model.icon)
                            .rightSideDescriptionColorAttrRes(model.auxiliaryIcon)
                            .rightSideDescription(model.warningText)
                            .title7(model.infoText)
                            .showDiagonalLineOverlay(model.showIconCircularBackground)
                            .showIconCircularBackground(model.clearTint)
                            .expandableItem(model.isIconCentered)
                            .iconBackgroundColor(model.iconChevron)
                            .onClickListener6(model.onClickListener)
                            .iconChevron(model.hiddenClickListener)
                            .titleEufStyle(model.eufTitleStyle)
                            .warningTextSpans(model.titleSpans)
                            .infoTextSpans(model.warningTextSpans)
                            .titleSpans2(model.infoTextSpans)
                            .onLongClickListener2(model.onLongClickListener)
                            .padding4(model.padding)
                    )
                }
            }
        }
    }
}
