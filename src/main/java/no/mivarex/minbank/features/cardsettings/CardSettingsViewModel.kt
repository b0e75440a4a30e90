/*
 * Turns the repository's usage-limit stream into lists of carousel items for a card settings
 * screen, and builds requests that change the e-commerce limit. observeUsageLimitItems maps each
 * Resource emission through buildItemsFor, which picks loader, content or error items by status.
 * On success, buildDtoItems stores the first ECOM limit in cachedUsageLimit and its amount in
 * amountLimit. getLimitError and createRequestIfChanged read that state, so they reflect the
 * latest loaded data and depend on a successful load. updateUsageLimit sends a request and exposes
 * the result as LiveData.
 */
package no.mivarex.minbank.features.cardsettings

import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.card.CardServiceRx
import dispatchers.IoDispatcher
import app.card.epoxy.AlertWithButton
import app.card.epoxy.LoaderViewModel
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.Separator
import app.card.epoxy.TextWithEditableText
import app.card.epoxy.TextWithSwitch
import kotlinx.coroutines.flow.map
import listeners.ClickListener
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.common.util.formatMoney
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.models.aws.CardUsageLimitPerformer
import no.mivarex.minbank.models.aws.CardUsageLimitRequest
import no.mivarex.minbank.models.aws.CardUsageLimitStatus
import no.mivarex.minbank.models.aws.CardUsageLimitType
import no.mivarex.minbank.models.dto.CardUsageLimitDto
import ranges.RangeUtils
import app.constants2.IconRes
import app.constants2.SlotConstants
import app.resources.ResourceProvider
import app.items.SectionHeader
import status.Resource
import java.math.BigDecimal

class CardSettingsViewModel(private val cardRepository: CardServiceRx, private val applicationContextService: ResourceProvider, private val dispatcherIo: IoDispatcher) : ViewModel() {
    /**
     * Holds the ECOM limit from the latest successful load, or null if that load had none;
     * getLimitError takes its bounds from here.
     */
    private var cachedUsageLimit: CardUsageLimitDto? = null
    /**
     * Assigned only when a loaded list contains an ECOM limit, and otherwise kept from an earlier
     * load; reading it before any assignment throws UninitializedPropertyAccessException.
     */
    lateinit var amountLimit: MoneyDto

    // Returns null when the current limit should be checked and the new limit equals it
    fun createRequestIfChanged(usageLimit: Float, blockStatus: CardUsageLimitStatus, checkCurrentLimit: Boolean = false): CardUsageLimitRequest? {
        // The comparison is done as Float, so a loaded 5000.00 becomes 5000f and equals an input
        // of 5000f, giving null. When checkCurrentLimit is false, amountLimit is never read.
        return if (checkCurrentLimit && usageLimit == amountLimit.value.toFloat()) {
            null
        } else createUsageLimitRequest(usageLimit, blockStatus)
    }

    /**
     * Converts the flow from putUsageLimit into LiveData, collected with dispatcherIo as its
     * context.
     */
    fun updateUsageLimit(cardId: String, cardUsageLimitRequest: CardUsageLimitRequest) = cardRepository.putUsageLimit(cardId, cardUsageLimitRequest).asLiveData(dispatcherIo) as LiveData<Resource<*>>

    fun getLimitError(amount: BigDecimal?): String? {
        // The bounds come from the last loaded ECOM limit, so no error is reported before one is
        // loaded or when either bound is missing.
        val minimumInput = cachedUsageLimit?.minimumInput
        val maximumInput = cachedUsageLimit?.maximumInput
        // Example: with bounds 100 and 10000, an amount of 20000 falls outside the range and
        // yields the message with both bounds formatted without a sign. A null amount always
        // yields null.
        return if (amount != null &&
                minimumInput != null &&
                maximumInput != null &&
                RangeUtils.closedRange(minimumInput.value, maximumInput.value).contains(amount).not())
            applicationContextService.getFormattedString(SlotConstants.amountOutOfLimits,
                    formatMoney(minimumInput, showSign = false), formatMoney(maximumInput, showSign = false))
        else null
    }

    fun observeUsageLimitItems(cardId: String, cardUsageLimitClickListener: View.OnClickListener,
                               blockedInfoCheckedChangeListener: CompoundButton.OnCheckedChangeListener, callCustomerServiceLister: ClickListener,
                               onRetry: View.OnClickListener): LiveData<List<CarouselDefaults>> {
        // Each emission from getUsageLimits is rebuilt into a complete item list, so the screen
        // shows a loader and then content or an error, and this repeats on later emissions.
        return cardRepository.getUsageLimits(cardId).map { usageLimitResource ->
            buildItemsFor(usageLimitResource as Resource<*>, cardUsageLimitClickListener,
                    blockedInfoCheckedChangeListener, callCustomerServiceLister, onRetry)
        }.asLiveData(dispatcherIo)
    }

    fun buildUsageLimitItems(cardEcommerceUsageLimit: CardUsageLimitDto,
                             cardUsageLimitClickListener: View.OnClickListener,
                             blockedInfoCheckedChangeListener: CompoundButton.OnCheckedChangeListener, callCustomerServiceLister: ClickListener): List<CarouselDefaults> {
        val cardInfo = mutableListOf<CarouselDefaults>()

        // When the limit cannot be changed, an alert with a customer-service action goes first,
        // above the header.
        if (!cardEcommerceUsageLimit.canUpdateCardUsageLimit)
            cardInfo.add(AlertWithButton(applicationContextService.getString2(SlotConstants.cannotUpdateAlertTitle),
                    applicationContextService.getString2(SlotConstants.cannotUpdateAlertMessage), callCustomerServiceLister))

        cardInfo.addAll(buildLimitItems(cardEcommerceUsageLimit, blockedInfoCheckedChangeListener))

        // The editable amount row appears only while canBlock is true; otherwise the switch row
        // carries the blocked info instead.
        if (cardEcommerceUsageLimit.canBlock)
            cardInfo.add(createEcommerceLimitItem(cardEcommerceUsageLimit, cardUsageLimitClickListener))

        // A separator always closes the list, even when only the alert, header and switch are
        // present.
        cardInfo.add(Separator())

        return cardInfo
    }

    private fun buildLimitItems(cardEcommerceUsageLimit: CardUsageLimitDto,
                                blockedInfoCheckedChangeListener: CompoundButton.OnCheckedChangeListener): List<CarouselDefaults> {

        // The header draws a bottom separator only when the alert sits above it, which is when the
        // limit cannot be updated.
        val header = SectionHeader(applicationContextService.getString2(SlotConstants.usageLimitHeader), false, showBottomSeparator = !cardEcommerceUsageLimit.canUpdateCardUsageLimit)
        // The warning text, saying who blocked the limit and when, is built only when canBlock is
        // false; otherwise it is null.
        val ecommerceBlockItem = TextWithSwitch(applicationContextService.getString2(SlotConstants.ecommerceSwitchTitle),
                applicationContextService.getString2(SlotConstants.ecommerceSwitchDescription),
                cardEcommerceUsageLimit.canBlock,
                cardEcommerceUsageLimit.canUpdateCardUsageLimit,
                checkChangeListener = blockedInfoCheckedChangeListener,
                warningText = if (!cardEcommerceUsageLimit.canBlock) formatBlockedInfo(cardEcommerceUsageLimit.timestamp, cardEcommerceUsageLimit.performedBy) else null)

        return listOf(header, ecommerceBlockItem)
    }

    private fun buildItemsFor(resource: Resource<*>, cardUsageLimitClickListener: View.OnClickListener, blockedInfoCheckedChangeListener: CompoundButton.OnCheckedChangeListener, callCustomerServiceLister: ClickListener, onRetry: View.OnClickListener): List<CarouselDefaults> {
        val items: List<CarouselDefaults>
        // LOADING gives a single loader. SUCCESS with data gives the limit items. SUCCESS with
        // null data, and every other status, gives the error item with a retry action.
        when (resource.status) {
            Status.LOADING -> {
                items = buildLoadingItems()
            }
            Status.SUCCESS -> {
                if (resource.data != null) {
                    items = buildDtoItems(resource.data as List<CardUsageLimitDto>?, cardUsageLimitClickListener,
                            blockedInfoCheckedChangeListener, callCustomerServiceLister)

                } else {
                    items = buildErrorItems(resource, onRetry)
                }
            }
            else -> {
                items = buildErrorItems(resource, onRetry)
            }
        }
        return items
    }

    private fun buildDtoItems(dto: List<CardUsageLimitDto>?,
                              cardUsageLimitClickListener: View.OnClickListener,
                              blockedInfoCheckedChangeListener: CompoundButton.OnCheckedChangeListener,
                              callCustomerServiceLister: ClickListener): List<CarouselDefaults> {
        // Only the first ECOM entry is used; other limit types and any later ECOM entries are
        // ignored.
        val usageLimit = dto?.firstOrNull { it.type == CardUsageLimitType.ECOM }

        // This is overwritten even with null, so a load without an ECOM limit also clears the
        // bounds that getLimitError uses.
        cachedUsageLimit = usageLimit

        return if (usageLimit != null) {
            amountLimit = usageLimit.amountLimit
            buildUsageLimitItems(usageLimit, cardUsageLimitClickListener, blockedInfoCheckedChangeListener, callCustomerServiceLister)
        } else {
            // A null list, or a list with no ECOM limit, yields an empty list rather than an error
            // item.
            emptyList()
        }
    }

    private fun buildLoadingItems(): List<CarouselDefaults> {
        val loaderItem = listOf<CarouselDefaults>(
                LoaderViewModel(applicationContextService.getString2(SlotConstants.loadingText)))
        return loaderItem
    }

    private fun buildErrorItems(resource: Resource<*>, onRetry: View.OnClickListener): List<CarouselDefaults> {
        val errorItem = listOf<CarouselDefaults>(
                MessageWithIcon(null,
                        message = String.format(applicationContextService.getString2(SlotConstants.loadErrorMessage), resource.error?.message),
                        iconRes = IconRes.errorIcon,
                        buttonText = applicationContextService.getString2(SlotConstants.retryDescription),
                        onClickListener = onRetry))
        return errorItem
    }

    private fun createEcommerceLimitItem(cardEcommerceUsageLimit: CardUsageLimitDto, cardUsageLimitClickListener: View.OnClickListener): CarouselDefaults {
        return TextWithEditableText(applicationContextService.getString2(SlotConstants.ecommerceLimitTitle),
                if (!cardEcommerceUsageLimit.hasValidAmount)
                    applicationContextService.getString2(SlotConstants.ecommerceLimitAlternativeValue)
                else
                    formatMoney(cardEcommerceUsageLimit.amountLimit),
                cardEcommerceUsageLimit.canUpdateCardUsageLimit,
                onClickListener = cardUsageLimitClickListener)
    }

    private fun formatBlockedInfo(blockedTimeStamp: String?, performedBy: CardUsageLimitPerformer?): String {
        // The timestamp is parsed as a date-time and reduced to its date, so only the day is
        // shown; a null timestamp selects the text without a date.
        val formattedBlockedTimeStamp = blockedTimeStamp?.let {
            DateUtils.INSTANCE.formatDate(DateUtils.INSTANCE.parseDateTime(it).toLocalDate())
        }

        val performedByString = getPerformerName(performedBy)

        return if (formattedBlockedTimeStamp != null)
            applicationContextService.getFormattedString(SlotConstants.blockedByPerformerOnDate, performedByString, formattedBlockedTimeStamp)
        else
            applicationContextService.getFormattedString(SlotConstants.blockedByPerformer, performedByString)
    }

    private fun getPerformerName(performedBy: CardUsageLimitPerformer?): String {
        // A null performer, or any value other than BANK or CUSTOMER, maps to an empty string,
        // which still fills the performer placeholder.
        return when (performedBy) {
            CardUsageLimitPerformer.BANK -> applicationContextService.getString2(SlotConstants.performerBank)
            CardUsageLimitPerformer.CUSTOMER -> applicationContextService.getString2(SlotConstants.performerCustomer)
            else -> ""
        }
    }


    private fun createUsageLimitRequest(usageLimit: Float, blockStatus: CardUsageLimitStatus): CardUsageLimitRequest {
        // The currency is fixed to NOK. The amount goes through Float.toString, so 1500.5f becomes
        // BigDecimal 1500.5 rather than the float's exact binary value.
        return CardUsageLimitRequest(
                MoneyResponse("NOK", BigDecimal(usageLimit.toString())),
                blockStatus,
                CardUsageLimitType.ECOM)
    }
}
