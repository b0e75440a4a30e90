/*
 * Supplies the rows of an app widget's collection view: row 0 shows when balances were last
 * updated and opens the widget configuration screen when tapped, and each later row shows one
 * account balance. onDataSetChanged must run before rows are read, because it fills the cached
 * balances, timestamp and colors from the repository. getCount and getViewAt then read only those
 * cached fields. Until then the widget shows just the header row, without theme colors.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.cache.shared.BalanceWidgetRepository
import app.constants2.AttributeIdsJ
import app.constants2.ColorTokens
import app.constants2.SlotConstants
import app.constants2.ViewIds
import log.Logger
import app.widget2.ThemeColorProvider
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.features.appwidget.configure.WidgetConfigureActivity
import no.mivarex.minbank.models.dto.BalanceWidgetDto
import java.text.DateFormat
import java.util.Calendar

class BalanceWidgetFactory(
    private val context: Context,
    private val intent: Intent?,
    private val repository: BalanceWidgetRepository
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * These three fields are written only by onDataSetChanged and stay null before its first call.
     */
    private var colors: ThemeColorProvider? = null
    private var balances: List<BalanceWidgetDto>? = null
    private var lastUpdated: Calendar? = null

    private fun buildBalanceViews(balance: BalanceWidgetDto): RemoteViews {
        return RemoteViews(context.packageName, AttributeIdsJ.balanceRow).apply {
            setTextViewText(ViewIds.accountName, balance.displayName)
            // A missing balance is shown as "-" rather than left blank.
            if (balance.displayBalance == null) {
                setTextViewText(ViewIds.accountBalance, "-")
            } else {
                setTextViewText(
                    ViewIds.accountBalance,
                    balance.displayBalance!!
                        .run { CurrencyFormatter.formatBigDecimal(value) }
                )
            }
            // Text colors are applied only once onDataSetChanged has built the color provider.
            colors?.let {
                setTextColor(ViewIds.accountName, it.getThemeColor(ColorTokens.rowText))
                setTextColor(ViewIds.accountBalance, it.getThemeColor(ColorTokens.rowText))
            }
        }
    }

    private fun buildUpdatedViews(): RemoteViews {
        // This is let and not ?.let, so the block also runs when lastUpdated is null, and it then
        // shows the not-updated text.
        return lastUpdated.let {
            RemoteViews(context.packageName, AttributeIdsJ.updatedRow).apply {
                if (it == null) {
                    setTextViewText(
                        ViewIds.updatedText,
                        context.getString(SlotConstants.notUpdated)
                    )
                } else {
                    setTextViewText(
                        ViewIds.updatedText,
                        context.getString(SlotConstants.updatedAt, formatTime(it))
                    )
                }
                // The fill-in intent carries this widget's id so the configuration screen knows
                // which widget to edit. It only fires if the collection view has a pending intent
                // template set elsewhere.
                setOnClickFillInIntent(
                    ViewIds.updatedContainer,
                    Intent(context, WidgetConfigureActivity::class.java)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                )
                // Inside this block it is the color provider, which shadows the Calendar it of the
                // outer let.
                colors?.let {
                    setTextColor(ViewIds.updatedText, it.getThemeColor(ColorTokens.updatedText))
                    RemoteViewsHelper.setTint(
                        this,
                        ViewIds.updatedContainer,
                        it.getThemeColor(ColorTokens.updatedBackground)
                    )
                }
            }
        }
    }

    /**
     * Formats only the time of day, in the device's default locale and short style, with no date.
     */
    private fun formatTime(value: Calendar): String =
        DateFormat.getTimeInstance(DateFormat.SHORT).format(value.time)


    /**
     * Requires the intent to carry EXTRA_APPWIDGET_ID as an Int. If the intent or the extra is
     * absent, this non-null cast throws.
     */
    private val widgetId: Int
        get() = intent?.extras?.get(AppWidgetManager.EXTRA_APPWIDGET_ID) as Int

    override fun hasStableIds() = false

    override fun onCreate() {
    }

    override fun onDestroy() {
    }

    /**
     * Every row reports id 0, which matches hasStableIds returning false.
     */
    override fun getItemId(index: Int) = 0L

    /**
     * There are two layouts: the updated header row and the balance row.
     */
    override fun getViewTypeCount() = 2

    override fun getLoadingView(): RemoteViews? = null

    override fun onDataSetChanged() {
        // Reads the widget id once so the log line and the repository calls all use the same
        // value.
        val widgetId = widgetId
        Logger.log("OnDataSetChanged - WidgetId $widgetId")

        // The live data pair holds the balance list first and the timestamp second. A
        // widget-specific account list wins; if getWidgetAccounts returns null, all balances are
        // sorted by sortOrder. If there is no value yet, balances stays null.
        this.balances = repository.liveData.value?.first
            ?.run {
                repository.getWidgetAccounts(widgetId, this)
                    ?: sortedWith(BalanceWidgetComparator())
            }
        lastUpdated = repository.liveData.value?.second

        // The provider is rebuilt on each refresh, so a change to the widget's dark-background
        // setting takes effect.
        colors = ThemeColorProvider(
            context,
            repository.isDarkBackground(widgetId)
        )
    }

    // One extra row for the "last updated" header
    override fun getCount() = balances?.size?.let { it + 1 } ?: 1

    /**
     * Row index i maps to balance i - 1, so index 3 shows the third balance. If balances is null,
     * any index other than 0 yields null.
     */
    override fun getViewAt(index: Int): RemoteViews? =
        if (index == 0) buildUpdatedViews()
        else balances?.run {
            buildBalanceViews(get(index - 1))
        }


    class BalanceWidgetComparator : Comparator<BalanceWidgetDto> {

        /**
         * Orders balances by ascending sortOrder.
         */
        override fun compare(o1: BalanceWidgetDto, o2: BalanceWidgetDto) =
            compareValues(o1.sortOrder, o2.sortOrder)
    }
}
