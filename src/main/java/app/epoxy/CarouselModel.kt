/*
 * Wraps a list of carousel entries into one Epoxy model group that uses the carouselGroup layout.
 * The child models must exist before the superclass constructor runs, so the conversion lives in
 * the companion. Each entry is mapped to its item model and unknown kinds are dropped. The result
 * goes into a single nested recycler-view model, which also receives the swipe-setup callback.
 */
package app.epoxy

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import app.items.CardContentHeader
import app.items.EquityFundItem
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import app.ui.progress.ModelGroupRecyclerViewModel
import app.flow.screens.LayoutIds
class CarouselModel(
	models: List<CarouselDefaults>,
	initSwiping: (RecyclerView) -> Unit = {},
) : EpoxyModelGroup(
	LayoutIds.carouselGroup,
	buildModels(models, initSwiping),
) {
					companion object {
			/**
			 * Only EquityFundItem and CardContentHeader entries produce models. Any other
			 * CarouselDefaults type yields null, which mapNotNull drops, so an empty or
			 * all-unknown list gives an empty carousel.
			 */
			private fun toCarouselItemModel(model: CarouselDefaults): EpoxyModel<*>? =
				when (model) {
					is EquityFundItem -> EquityFundItemModel().apply {
						// The entry id becomes the Epoxy model id, which Epoxy uses to match
						// models across updates.
						id(model.id)
						instrumentId = model.instrumentId
						title = model.title
						balance = model.balance
						price = model.price
						lastUpdated = model.lastUpdated
						development = model.development
						quantity = model.quantity
						quantityTitle = model.quantityTitle
						investmentReturn = model.investmentReturn
						investmentReturnTitle = model.investmentReturnTitle
						investmentReturnPercent = model.investmentReturnPercent
						investmentReturnPercentTitle = model.investmentReturnPercentTitle
						setShowTopBackground(model.showTopBackground)
						setShowDivider(model.showDivider)
						setNegativeDevelopment(model.isNegativeDevelopment)
						setNegativeInvestmentReturn(model.isNegativeInvestmentReturn)
						listener(model.onClickListener)
					}
					is CardContentHeader -> CardContentHeaderModel().apply {
						setRightTextSequence(model.headerText)
						headerText = model.headerText
						rightText = model.rightText
						showBottomSeparator(model.showBottomSeparator)
						setListenerModel(model.clickListener)
					}
					else -> null
				}

			private fun buildModels(
				models: List<CarouselDefaults>,
				initSwiping: (RecyclerView) -> Unit,
			): EpoxyModel<*> {
				val carouselModels: kotlin.collections.List<EpoxyModel<*>> = models.mapNotNull(::toCarouselItemModel)
				// Nested scrolling is switched off on the inner list before the model is returned.
				return ModelGroupRecyclerViewModel()
					.setModels(carouselModels)
					.setInitSwiping(initSwiping)
					.setNestedScrolling(false)
			}
		}
}
