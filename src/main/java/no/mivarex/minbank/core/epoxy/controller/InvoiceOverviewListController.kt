/*
 * Builds the models for an invoice overview from a mixed item list, extending a details controller
 * whose own buildModels handles the remaining types. Each item is matched by class to a model,
 * filled from the item's fields and added in list order. Any item not matched here goes to the
 * parent one at a time, wrapped in a single-element list, so its models appear at the same
 * position in the output as the item held in the input. A null list builds nothing.
 */
package no.mivarex.minbank.core.epoxy.controller

import app.epoxy.HeaderModel
import app.ui.models.DataStateModel
import app.ui.models.HorizontalGroupModel
import app.ui.models.LoaderModel
import app.ui.models.ShimmerModel3
import app.ui.models.TextModel
import app.ui.models.TextWithAvatarModel
import app.ui.models.TextWithSwitchModel
import app.card.epoxy.Chip
import app.card.epoxy.HorizontalChipGroup
import app.card.epoxy.LoaderViewModel
import app.card.epoxy.MessageCard
import app.card.epoxy.PendingApprovalItem
import app.card.epoxy.ShimmerPlaceholder
import app.card.epoxy.TextModel as TextItem
import app.card.epoxy.TextWithAvatar
import app.card.epoxy.TextWithSwitch
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.models.PendingTransactionItemModelBuilderImpl
import app.items.SectionHeader
import strings.StringLookup

class InvoiceOverviewListController : DetailsListController() {

    override fun buildModels(list: List<CarouselDefaults>?) {
        // forEachIndexed supplies the position, which is used only to make shimmer labels
        // distinct.
        list?.forEachIndexed { index, item ->
            when (item) {
                is ShimmerPlaceholder -> {
                    // The label is a looked-up prefix followed by the index: a shimmer at position
                    // 3 gets the prefix with 3 appended, so two shimmers in one list never share a
                    // label.
                    ShimmerModel3()
                        .setLabel("${StringLookup.get(8355)}${index}")
                        .setItemCount(item.itemCount)
                        .also { add(it) }
                }
                is LoaderViewModel -> {
                    // Unlike the shimmer label, the loader's text is a fixed literal that does not
                    // depend on position.
                    LoaderModel()
                        .setText("LOADER")
                        .setCaption(item.getContentDescription())
                        .also { add(it) }
                }
                is TextWithSwitch -> {
                    // The title is used as the id, so switch rows with equal titles share an id.
                    TextWithSwitchModel()
                        .title(item.title)
                        .id(item.title)
                        .switchState(item.switchState)
                        .checkedChangeListener(item.checkChangeListener)
                        .warningText(item.warningText)
                        .iconResId(item.icon)
                        .iconTint(item.iconTint)
                        .also { add(it) }
                }
                is TextItem -> {
                    TextModel()
                        .setLabel(item.title)
                        .setPaddingTop(item.icon)
                        .setIconBackgroundColorResource(item.title)
                        .setInfoTextSpansText(item.bottomDescription)
                        .setTopText2(item.rightSideDescription)
                        .setRightSideTextContentDescription(item.bottomDescriptionRight)
                        .setAccessibilityActionHint(item.accessibilityActionHint)
                        .setRightSideDescription(item.warningText)
                        .iconTint(item.titleTextColor)
                        .iconChevron(item.iconChevron)
                        .setRightSideDescriptionColorAttrRes(item.iconTint)
                        .setIconChevron(item.hiddenClickListener)
                        .setOnClickListener6(item.onClickListener)
                        .also { add(it) }
                }
                is SectionHeader -> {
                    HeaderModel()
                        .id(item.id)
                        .setHeaderText(item.id)
                        .setShowTopSeparator(item.showTopSeparator)
                        .also { add(it) }
                }
                is MessageCard -> {
                    // Every message card gets the same fixed id EMPTY_STATE, so Epoxy treats any
                    // message card as the same model across rebuilds.
                    DataStateModel()
                        .setModelId("EMPTY_STATE")
                        .setImageRes(item.iconRes)
                        .setTag(item.message)
                        .also { add(it) }
                }
                is TextWithAvatar -> {
                    // The title is used as the id. Each of the three buttons takes its own text,
                    // listener and loading state from the matching item fields.
                    TextWithAvatarModel()
                        .title(item.title)
                        .avatar(item.avatarModel)
                        .id(item.title)
                        .description(item.description)
                        .warningText(item.warningText)
                        .primaryButtonText(item.primaryButtonText)
                        .primaryButtonClickListener(item.primaryButtonClickListener)
                        .primaryButtonLoadingState(item.primaryButtonState)
                        .secondaryButtonText(item.secondaryButtonText)
                        .secondaryButtonClickListener(item.secondaryButtonClickListener)
                        .secondaryButtonLoadingState(item.secondaryButtonState)
                        .tertiaryButtonText(item.tertiaryButtonText)
                        .tertiaryButtonClickListener(item.tertiaryButtonClickListener)
                        .tertiaryButtonLoadingState(item.tertiaryButtonState)
                        .accessibilityActionHint(item.accessibilityActionHint)
                        .accessibilityContentDescription(item.accessibilityContentDescription)
                        .onClickListener(item.onClickListener)
                        .also { add(it) }
                }
                is PendingApprovalItem -> {
                    PendingTransactionItemModelBuilderImpl()
                        .setDescriptionBottom(item.title, item.descriptionBottom)
                        .setWarningText(item.title)
                        .setCustomerName(item.descriptionTop)
                        .setCustomerId(item.descriptionBottom)
                        .setTopText(item.descriptionRight)
                        .setErrorTextResource(item.icon)
                        .setSecondaryText(item.primaryButtonText)
                        .setTitleTextModel(item.primaryButtonClickListener)
                        .setPrimaryLoadingState(item.primaryButtonLoadingState)
                        .setDescriptionRightPrimary(item.accessibilityText)
                        .setTransactionId(item.accessibilityActionHint)
                        .also { add(it) }
                }
                is HorizontalChipGroup -> {
                    // Entries in chips that are not Chip instances are dropped by
                    // filterIsInstance, so an empty list or one with no Chip entries gives a group
                    // with no chips. The three flags are passed through unchanged.
                    val chips = item.chips
                    val isSelectionRequired = item.isSelectionRequired
                    val isSingleLine = item.isSingleLine
                    val isSingleSelection = item.isSingleSelection
                    add(HorizontalGroupModel(chips.filterIsInstance<Chip>(), isSingleSelection, isSelectionRequired, isSingleLine, 32))
                }
                else -> super.buildModels(listOf(item))
            }
        }
    }
}
