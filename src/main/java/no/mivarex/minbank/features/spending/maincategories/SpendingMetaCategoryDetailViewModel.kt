/*
 * Feeds the meta category detail screen by exposing repository flows as LiveData collected on the
 * injected IO dispatcher, and by turning a loaded details DTO into list rows. buildItems yields
 * one message row when the DTO has no main categories. Otherwise it yields one clickable row per
 * main category in the DTO's order, each with a formatted amount, an icon and a pluralised
 * transaction count. refresh and clearCache pass straight through to the repository.
 */
package no.mivarex.minbank.features.spending.maincategories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.card.epoxy.MessageWithIcon
import app.constants2.ApplicationStrings
import app.constants2.IconRes
import app.constants2.PluralIds
import app.epoxy.models.SimpleText
import app.resources.ResourceProvider
import kotlinx.coroutines.CoroutineDispatcher
import no.mivarex.minbank.common.util.MoneyFormatting
import no.mivarex.minbank.models.aws.MetaCategoryCode
import no.mivarex.minbank.models.dto.MainCategoryDto
import no.mivarex.minbank.models.dto.SpendingMetaCategoryDetailsDto
import no.mivarex.minbank.models.dto.mainCategoryToNameResId
import spending.SpendingRepository
import java.util.Locale

class SpendingMetaCategoryDetailViewModel(
    private val spendingRepository: SpendingRepository,
    private val applicationContextService: ResourceProvider,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {

    /**
     * A slot where the screen can keep built rows; nothing in this class writes to it.
     */
    var items: List<Any> = emptyList()

    fun buildItems(
        metaCategoryDetailsDto: SpendingMetaCategoryDetailsDto,
        onItemClicked: (MainCategoryDto) -> Unit,
    ): List<Any> {
        // A new list is built on every call, and the result is not stored in items.
        return mutableListOf<Any>().apply {
            val mainCategories = metaCategoryDetailsDto.mainCategories
            // Null and empty both lead to the single message row, so the returned list is never
            // empty.
            if (mainCategories.isNullOrEmpty()) {
                add(
                    MessageWithIcon(
                        null,
                        applicationContextService.getString2(ApplicationStrings.Kv),
                        IconRes.u,
                        null,
                    ),
                )
            } else {
                // Each row's click hands back the DTO for that row, captured once per iteration;
                // amounts use the device's default locale.
                mainCategories.forEach { category ->
                    add(
                        SimpleText(
                            titleText = category.mainCategoryName,
                            textRightBody = MoneyFormatting.formatMoney(category.mainCategoryAmount, Locale.getDefault(), false),
                            icon = mainCategoryToNameResId(category.mainCategoryCode),
                            subtitleText = applicationContextService.getQuantityString(
                                PluralIds.m,
                                category.mainCategoryTransactionCount,
                                category.mainCategoryTransactionCount,
                            ),
                            onClickListener = { onItemClicked(category) },
                        ),
                    )
                }
            }
        }
    }

    /**
     * Only forwards to the repository's dispose; no state in this class changes.
     */
    fun refresh() = spendingRepository.dispose()

    fun clearCache() = spendingRepository.clearCache()

    /**
     * Each call returns a new LiveData over the repository flow, which starts collecting on the IO
     * dispatcher once it has an active observer.
     */
    fun getDetailsForPeriod(
        timePeriod: String?,
        metaCategoryCode: MetaCategoryCode,
        startDate: String?,
        endDate: String?,
    ) = spendingRepository.getMainCategoryDetails(timePeriod, metaCategoryCode, startDate, endDate)
        .asLiveData(dispatcherIo) as androidx.lifecycle.LiveData<status.Resource<SpendingMetaCategoryDetailsDto>>

    // The names the category screen calls these by: its periods, and its list of main categories.
    @Suppress("UNCHECKED_CAST")
    fun loadPeriods(forceUpdate: Boolean) =
        getMetaCategoryDetails(forceUpdate) as androidx.lifecycle.LiveData<status.Resource<List<Any>>>

    /**
     * Builds the full row list, then keeps only the elements that are CarouselDefaults instances.
     */
    fun buildListItems(data: SpendingMetaCategoryDetailsDto, onItemClicked: (MainCategoryDto) -> Unit) =
        buildItems(data, onItemClicked).filterIsInstance<no.mivarex.minbank.common.view.epoxy.CarouselDefaults>()

    /**
     * Both forceUpdate and clientTimeZone, which defaults to null, are forwarded to the repository
     * unchanged.
     */
    fun getMetaCategoryDetails(
        forceUpdate: Boolean,
        clientTimeZone: String? = null,
    ) = spendingRepository.getSpendingTimeline(forceUpdate, clientTimeZone).asLiveData(
        dispatcherIo,
    )
}
