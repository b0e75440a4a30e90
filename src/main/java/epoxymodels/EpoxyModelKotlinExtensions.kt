/*
 * Adds Kotlin builder functions to an Epoxy ModelCollector, one for each list model class. Each
 * builder creates a fresh model, runs the caller's initializer lambda on it, then adds it to the
 * collector. So a controller can write a row as a name followed by a block of property settings.
 * The builder names do not always match the classes they build: a name ending in 2 may build the
 * generated underscore class, and some names differ from their class altogether.
 */
package epoxymodels

import com.airbnb.epoxy.ModelCollector
import app.ui.models.AccountDetailsModel_
import app.ui.models.CardSingleLinkModel_
import app.ui.models.DescriptionTextModel
import app.ui.models.ErrorLargeTextModel
import app.ui.models.GridDescriptionModel_
import app.ui.models.GridObjectIconTitleModel
import app.ui.models.HeaderWithTextAndIconModel
import app.ui.models.InfoCardModel_
import app.ui.models.InvisibleStickyViewModel
import app.ui.models.InvoiceItemModel
import app.ui.models.LinkModel
import app.ui.models.LoaderGridLayoutModel
import app.ui.models.LoaderModel
import app.ui.models.MarketingStandaloneContextualModel
import app.ui.models.PromoCardModel2
import app.ui.models.SelectableItemModel
import app.ui.models.SeparatorModel2
import app.ui.models.ShimmerModel3
import app.ui.models.TextModel
import app.ui.models.TextWithDayPickerModel
import app.ui.models.TextWithSpinnerModel
import app.ui.models.TextWithSwitchModel

/**
 * The Kotlin builder forms of the list models: each adds one new model of its class to the controller,
 * after running the initializer on it (as the Epoxy processor's Kotlin extensions do).
 */
inline fun ModelCollector.shimmerModel(modelInitializer: ShimmerModel3.() -> Unit) {
    // apply runs the initializer on the new model and returns that model. Every property,
    // including the id, is set before add receives it.
    add(ShimmerModel3().apply(modelInitializer))
}

/**
 * All the builders follow this same pattern. Each call makes one new instance and appends it after
 * the models already added, so row order follows call order.
 */
inline fun ModelCollector.loaderModel(modelInitializer: LoaderModel.() -> Unit) {
    add(LoaderModel().apply(modelInitializer))
}

inline fun ModelCollector.textWithSwitchModel(modelInitializer: TextWithSwitchModel.() -> Unit) {
    add(TextWithSwitchModel().apply(modelInitializer))
}

/**
 * Despite the 2 in its name, this builds the generated InfoCardModel_ from app.ui.models, not this
 * package's InfoCardModel2_ subclass. So the chained setters that subclass adds are not available
 * in the initializer.
 */
inline fun ModelCollector.infoCardModel2(modelInitializer: InfoCardModel_.() -> Unit) {
    add(InfoCardModel_().apply(modelInitializer))
}

inline fun ModelCollector.textWithSpinnerModel(modelInitializer: TextWithSpinnerModel.() -> Unit) {
    add(TextWithSpinnerModel().apply(modelInitializer))
}

inline fun ModelCollector.headerWithTextAndIconModel(modelInitializer: HeaderWithTextAndIconModel.() -> Unit) {
    add(HeaderWithTextAndIconModel().apply(modelInitializer))
}

inline fun ModelCollector.textWithDayPickerModel(modelInitializer: TextWithDayPickerModel.() -> Unit) {
    add(TextWithDayPickerModel().apply(modelInitializer))
}

inline fun ModelCollector.errorLargeTextModel(modelInitializer: ErrorLargeTextModel.() -> Unit) {
    add(ErrorLargeTextModel().apply(modelInitializer))
}

/**
 * Builds app.ui.models.TextModel, not models.TextModel_, which this package aliases as TextModel_.
 */
inline fun ModelCollector.textModelModel(modelInitializer: TextModel.() -> Unit) {
    add(TextModel().apply(modelInitializer))
}

inline fun ModelCollector.marketingStandaloneContextualModel(modelInitializer: MarketingStandaloneContextualModel.() -> Unit) {
    add(MarketingStandaloneContextualModel().apply(modelInitializer))
}

inline fun ModelCollector.loaderGridLayoutModel(modelInitializer: LoaderGridLayoutModel.() -> Unit) {
    add(LoaderGridLayoutModel().apply(modelInitializer))
}

inline fun ModelCollector.descriptionTextModel(modelInitializer: DescriptionTextModel.() -> Unit) {
    add(DescriptionTextModel().apply(modelInitializer))
}

/**
 * Builds SeparatorModel2 itself, so the chained ids setter that SeparatorModel2_ adds cannot be
 * used in the initializer.
 */
inline fun ModelCollector.separatorModel2(modelInitializer: SeparatorModel2.() -> Unit) {
    add(SeparatorModel2().apply(modelInitializer))
}

inline fun ModelCollector.gridObjectIconTitleModel(modelInitializer: GridObjectIconTitleModel.() -> Unit) {
    add(GridObjectIconTitleModel().apply(modelInitializer))
}

inline fun ModelCollector.cardSingleLinkModel(modelInitializer: CardSingleLinkModel_.() -> Unit) {
    add(CardSingleLinkModel_().apply(modelInitializer))
}

inline fun ModelCollector.selectableItemModel(modelInitializer: SelectableItemModel.() -> Unit) {
    add(SelectableItemModel().apply(modelInitializer))
}

inline fun ModelCollector.gridDescriptionModel(modelInitializer: GridDescriptionModel_.() -> Unit) {
    add(GridDescriptionModel_().apply(modelInitializer))
}

/**
 * Like infoCardModel2, this builds the generated underscore class AccountDetailsModel_ despite the
 * 2 in its name.
 */
inline fun ModelCollector.accountDetailsModel2(modelInitializer: AccountDetailsModel_.() -> Unit) {
    add(AccountDetailsModel_().apply(modelInitializer))
}

inline fun ModelCollector.invoiceItemModel(modelInitializer: InvoiceItemModel.() -> Unit) {
    add(InvoiceItemModel().apply(modelInitializer))
}

inline fun ModelCollector.promoCardModel2(modelInitializer: PromoCardModel2.() -> Unit) {
    add(PromoCardModel2().apply(modelInitializer))
}

inline fun ModelCollector.linkModel(modelInitializer: LinkModel.() -> Unit) {
    add(LinkModel().apply(modelInitializer))
}

inline fun ModelCollector.invisibleStickyViewModel(modelInitializer: InvisibleStickyViewModel.() -> Unit) {
    // Like every builder here it is inline, so the initializer lambda is copied into the caller
    // instead of being passed as a function object.
    add(InvisibleStickyViewModel().apply(modelInitializer))
}
