/*
 * Builds the rows of a main spending category's detail screen and exposes the repository calls
 * that feed and reset it. showSubcategories decides whether buildItems lists the category's
 * subcategories or its merchants. Each row shows a formatted amount and a pluralised transaction
 * count, and gets a click handler only while the SpendingDrillDown flag is on. Clicks hand the
 * merchant name, or the subcategory code's name and display name, back to the caller's listener.
 * Repository flows become LiveData collected on dispatcherIo, and the last block of members adapts
 * these to the sub-category screen.
 */
package no.mivarex.minbank.features.spending.subcategories

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import flags.SpendingDrillDown
import kotlinx.coroutines.CoroutineDispatcher
import app.epoxy.models.SimpleText
import no.mivarex.minbank.common.util.MoneyFormatting
import java.util.Locale
import no.mivarex.minbank.models.aws.SpendingDetailsRequest
import no.mivarex.minbank.models.dto.MerchantDto
import no.mivarex.minbank.models.dto.SpendingMainCategoryDetailsDto
import no.mivarex.minbank.models.dto.SubCategoryDto
import resources.ApplicationPlurals
import app.resources.ResourceProvider
import spending.SpendingRepository
import app.store.ItemStateStore

class SpendingMainCategoryDetailsViewModel(
        private val applicationContextService: ResourceProvider,
        private val spendingRepository: SpendingRepository,
        private val featureTogglingService: ItemStateStore,
        private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {
    /**
     * Read on every buildItems call, so a caller sets it before rebuilding to switch between
     * subcategory rows and merchant rows.
     */
    var showSubcategories = true
    var currentItems: List<SimpleText> = listOf()

    private fun buildMerchantItems(mainCategoryDetail: SpendingMainCategoryDetailsDto,
                                   merchantClickListener: (String) -> Unit): MutableList<SimpleText> {
        val itemList = mutableListOf<SimpleText>()

        // One row per merchant, in the order given; an empty merchant list yields an empty list.
        mainCategoryDetail.merchants.forEach { merchant ->
            val amount = MoneyFormatting.formatMoney(merchant.amount, Locale.getDefault(), false)
            // The transaction count is passed twice, once to pick the plural form and once as the
            // format argument, so a count of 1 gets the singular text showing 1.
            itemList.add(SimpleText(
                    titleText = merchant.name,
                    textRightBody = amount,
                    subtitleText = applicationContextService.getQuantityString(
                            ApplicationPlurals.numberOfTransactions,
                            merchant.transactionCount,
                            merchant.transactionCount),
                    onClickListener = if (featureTogglingService.load(SpendingDrillDown)) {
                        // The flag is loaded again for each row; when it is off, the row gets no
                        // listener at all.
                        View.OnClickListener { view -> onMerchantClicked(merchantClickListener, merchant, view) }
                    } else {
                        null
                    }))
        }

        return itemList
    }

    private fun onMerchantClicked(
            merchantClickListener: (String) -> Unit,
            merchant: MerchantDto,
            view: View
    ) {
        // Only the merchant name reaches the listener; the clicked view is not used.
        merchantClickListener.invoke(merchant.name)
    }

    private fun buildSubcategoryItems(mainCategoryDetail: SpendingMainCategoryDetailsDto,
                                      subcategoriesListener: ((spendingSubCategoryCode: String, subCategoryName: String) -> Unit)?): MutableList<SimpleText> {
        val itemList = mutableListOf<SimpleText>()
        mainCategoryDetail.subCategories.forEach { subCategory ->
            val textStrong = MoneyFormatting.formatMoney(subCategory.amount, Locale.getDefault(), false)
            itemList.addAll(listOf(SimpleText(
                    titleText = subCategory.name,
                    textRightBody = textStrong,
                    subtitleText = applicationContextService.getQuantityString(
                            ApplicationPlurals.numberOfTransactions,
                            subCategory.transactionCount,
                            subCategory.transactionCount),
                    onClickListener = if (featureTogglingService.load(SpendingDrillDown)) {
                        View.OnClickListener { view -> onSubcategoryClicked(subcategoriesListener, subCategory, view) }
                    } else {
                        null
                    })))
        }
        return itemList
    }

    private fun onSubcategoryClicked(
            subcategoriesListener: ((spendingSubCategoryCode: String, subCategoryName: String) -> Unit)?,
            subCategory: SubCategoryDto,
            view: View
    ) {
        // The caller receives code.name as a string, and buildDetailItems turns it back into a
        // code; with a null listener the click does nothing.
        subcategoriesListener?.invoke(subCategory.code.name, subCategory.name)
    }

    /**
     * Delegates only to the repository's onStop.
     */
    fun reloadCategories() {
        spendingRepository.onStop()
    }

    fun clearSpendingCache() {
        spendingRepository.clearCache()
    }

    /**
     * The repository flow is cast unchecked to the details type, so a mismatch would show only
     * when a value is read.
     */
    @Suppress("UNCHECKED_CAST")
    fun getSpendingDetails(spendingDetailsRequest: SpendingDetailsRequest): LiveData<status.Resource<SpendingMainCategoryDetailsDto>> =
            spendingRepository.getSpendingDetails(spendingDetailsRequest).asLiveData(dispatcherIo) as LiveData<status.Resource<SpendingMainCategoryDetailsDto>>


    /**
     * clientTimeZone defaults to null, and forceUpdate is passed unchanged to getSpendingTimeline.
     */
    fun getMainCategoryDetails(forceUpdate: Boolean, clientTimeZone: String? = null): LiveData<Any?> =
            spendingRepository
                    .getSpendingTimeline(forceUpdate, clientTimeZone)
                    .asLiveData(dispatcherIo)

    /**
     * Returns a new list on each call; the subcategory listener is non-null here, although the
     * builder also accepts null.
     */
    fun buildItems(mainCategoryDetail: SpendingMainCategoryDetailsDto,
                   subcategoriesListener: (spendingSubCategoryCode: String, subCategoryName: String) -> Unit,
                   merchantClickListener: (String) -> Unit): List<SimpleText> {
        val itemList = mutableListOf<SimpleText>()
        if (showSubcategories) {
            itemList.addAll(buildSubcategoryItems(mainCategoryDetail, subcategoriesListener))
        } else {
            itemList.addAll(buildMerchantItems(mainCategoryDetail, merchantClickListener))
        }

        return itemList
    }

    // The names and shapes the sub-category screen calls: the amount/scaled toggle's state, the
    // time periods (the timeline's segments) it keeps for its tabs, the two caches its refresh
    // clears, and its rows with the sub-category's code.
    var isScaled = false

    /**
     * Written only through savePeriods, which replaces the whole list rather than merging.
     */
    var periods: List<Any> = emptyList()
        private set

    fun savePeriods(data: List<Any>) {
        periods = data
    }

    /**
     * Reuses the timeline LiveData with no time zone and only casts it, so nothing checks that the
     * elements really are periods.
     */
    @Suppress("UNCHECKED_CAST")
    fun getTimePeriods(forceUpdate: Boolean) =
            getMainCategoryDetails(forceUpdate) as LiveData<status.Resource<List<Any>>>

    fun clearDetailsCache() = clearSpendingCache()

    /**
     * Clears the time periods by disposing the repository, whereas clearDetailsCache goes through
     * clearCache.
     */
    fun clearTimePeriodsCache() = spendingRepository.dispose()

    /**
     * The string code from a subcategory row is turned back with valueOf, which throws
     * IllegalArgumentException if it is not the name of a SpendingSubCategoryCode constant;
     * merchant clicks pass through unchanged.
     */
    fun buildDetailItems(dto: SpendingMainCategoryDetailsDto,
                         itemClick: (no.mivarex.minbank.models.aws.SpendingSubCategoryCode, String) -> Unit,
                         merchantClick: (String) -> Unit): List<no.mivarex.minbank.common.view.epoxy.CarouselDefaults> =
            buildItems(dto, { code, name -> itemClick(no.mivarex.minbank.models.aws.SpendingSubCategoryCode.valueOf(code), name) }, merchantClick)
}
