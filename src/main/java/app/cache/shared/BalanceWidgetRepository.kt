/*
 * Stores per-widget display settings (opacity, dark background, ordered account ids) in
 * SharedPreferences under keys made of a fixed prefix plus the widget id, and fetches balance data
 * from the API. saveWidgetSettings writes each setting twice, once under the widget's id and once
 * under the default id, and clearWidgets copies the first widget's settings to id 0 before it
 * deletes the per-widget keys. fetchBalanceWidgets posts each successful result with its fetch
 * time to liveData, and getWidgetAccounts then picks a widget's accounts out of that list in their
 * saved order.
 */
package app.cache.shared

import android.appwidget.AppWidgetManager
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.accounts2.BalanceAndInvoiceApi
import app.coroutine.ApiResult
import app.coroutine.await
import app.ui2.SessionDateStore
import no.mivarex.minbank.models.NetworkResource
import no.mivarex.minbank.models.TypeFailure
import no.mivarex.minbank.models.dto.BalanceWidgetDto
import no.mivarex.minbank.models.dto.WidgetSettingsDto
import no.mivarex.minbank.models.dto.toBalanceWidgetDto
import no.mivarex.minbank.models.dto.withSortOrder
import java.net.HttpURLConnection
import java.util.Calendar

class BalanceWidgetRepository(
    private val api: BalanceAndInvoiceApi,
    private val sharedPreferences: SharedPreferences
) {

    data class SettingsRaw(
        val opacity: Float,
        val darkBackground: Boolean,
        val selectedAccountsId: List<String>
    )

    /**
     * Orders accounts by ascending sortOrder, so the ids written by saveWidgetSettings keep the
     * user's chosen order.
     */
    private class WidgetAccountComparator : Comparator<BalanceWidgetDto> {
        override fun compare(o1: BalanceWidgetDto, o2: BalanceWidgetDto): Int {
            return compareValues(o1.sortOrder, o2.sortOrder)
        }
    }

    companion object {
        private const val ACCOUNTS_PREFS = "widget_accounts__"
        private const val ONE_TIME_OPACITY_PREFS = "widget_opacity__"
        private const val ONE_TIME_DARK_PREFS = "widget_dark__"
    }
    /**
     * Holds the last fetched account list together with the time it was fetched. It is set with
     * postValue, so callers off the main thread can update it.
     */
    val liveData = MutableLiveData<Pair<List<BalanceWidgetDto>?, Calendar?>>()

    private fun removeWidgetKeys(widgetId: Int, editor: SharedPreferences.Editor) {
        val suffix = widgetId.toString()
        arrayOf(ACCOUNTS_PREFS, ONE_TIME_OPACITY_PREFS, ONE_TIME_DARK_PREFS).forEach { editor.remove(it + suffix) }
    }

    /**
     * Finds every widget that has an account list saved and leaves out the default id. A key whose
     * text after the prefix is not a whole number makes toInt throw.
     */
    private fun loadWidgetIds(): IntArray = sharedPreferences.all
        .filterKeys { it.contains(ACCOUNTS_PREFS) }
        .map { it.key.removePrefix(ACCOUNTS_PREFS).toInt() }
        .filter { it != getDefaultWidgetId() }
        .toIntArray()

    /**
     * Maps HTTP 403 and 400 to ForbiddenFailure and maps every other status code to
     * UnknownFailure.
     */
    private fun <T> toFailure(error: ApiResult.HttpError): NetworkResource<T> {
        return when (error.cause.code()) {
            HttpURLConnection.HTTP_FORBIDDEN, 400 -> NetworkResource.Failure(TypeFailure.ForbiddenFailure(error.cause))
            else -> NetworkResource.Failure(TypeFailure.UnknownFailure(error.cause))
        }
    }

    private fun loadSettings(widgetId: Int): SettingsRaw {
        // A widget with no saved list gets an empty selection rather than null.
        val selectedAccountsId = loadAccountIds(widgetId) ?: emptyList()
        return SettingsRaw(getOpacity(widgetId), isDarkBackground(widgetId), selectedAccountsId)
    }

    private fun loadAccountIds(widgetId: Int): List<String>? {
        return SessionDateStore.getStringList(sharedPreferences, ACCOUNTS_PREFS + widgetId) as List<String>?
    }

    private fun writeSettings(
        widgetId: Int,
        settings: SettingsRaw,
        editor: SharedPreferences.Editor
    ) {
        editor.putFloat(ONE_TIME_OPACITY_PREFS + widgetId, settings.opacity)
        editor.putBoolean(ONE_TIME_DARK_PREFS + widgetId, settings.darkBackground)
        SessionDateStore.putStringList(editor, ACCOUNTS_PREFS + widgetId, settings.selectedAccountsId)
    }

    /**
     * Clears every stored widget except the default one. Before that, clearWidgets keeps the first
     * widget's settings.
     */
    fun refreshWidgets() {
        val ids = loadWidgetIds()
        clearWidgets(ids)
    }

    fun clearWidgets(widgetIds: IntArray) {
        // With no ids there are no settings to copy, so nothing is written.
        if (widgetIds.isEmpty()) return
        val editor = sharedPreferences.edit()
        val settings = loadSettings(widgetIds.first())

        // Keep the settings under the default id before the widget keys are removed
        writeSettings(0, settings, editor)

        for (id in widgetIds) removeWidgetKeys(id, editor)
        // The copy to id 0 and the removals go through one editor, so they are applied together.
        editor.apply()
    }

    suspend fun fetchBalanceWidgets(): NetworkResource<List<BalanceWidgetDto>?> {
        return when (val result = api.getBalanceWidget().await()) {
            is ApiResult.Success -> {
                // A null data field gives a null list, which is still posted and returned as
                // Success.
                val items = result.value.data?.map { it.toBalanceWidgetDto() }
                liveData.postValue(Pair(items, Calendar.getInstance()))
                NetworkResource.Success(items)
            }
            is ApiResult.HttpError -> toFailure(result)
            is ApiResult.NetworkError -> NetworkResource.Failure(TypeFailure.UnknownFailure(result.cause))
        }
    }

    fun getDefaultWidgetId(): Int = AppWidgetManager.INVALID_APPWIDGET_ID

    fun hasWidget(widgetId: Int): Boolean = sharedPreferences.contains(ACCOUNTS_PREFS + widgetId)

    /**
     * Falls back to false when nothing is stored.
     */
    fun isDarkBackground(widgetId: Int): Boolean {
        val value = sharedPreferences.all[ONE_TIME_DARK_PREFS + widgetId] as Boolean?

        return value ?: false
    }

    /**
     * Falls back to 0f when nothing is stored.
     */
    fun getOpacity(widgetId: Int): Float {
        val float = sharedPreferences.all[ONE_TIME_OPACITY_PREFS + widgetId] as Float?

        return float ?: 0f
    }

    fun getWidgetAccounts(
        widgetId: Int,
        allAccounts: List<BalanceWidgetDto>
    ): List<BalanceWidgetDto>? {
        // Returns null when the widget has no saved list, which is different from an empty list.
        val ids = loadAccountIds(widgetId) ?: return null

        // The index counts every saved id. With saved ids [a, b, c] and b missing from
        // allAccounts, the result is a with order 0 and c with order 2.
        return ids.mapIndexedNotNull { index, accountId ->
            allAccounts.firstOrNull { it.id == accountId }?.withSortOrder(index)
        }
    }

    fun saveWidgetSettings(settings: WidgetSettingsDto) {
        val sortedAccounts = settings.selectedAccounts
            .sortedWith(WidgetAccountComparator())
            .map { it.id }
        val rawSettings = SettingsRaw(settings.opacity, settings.isDark, sortedAccounts)
        val editor = sharedPreferences.edit()

        writeSettings(settings.widgetId, rawSettings, editor)
        // The default id also gets these settings, so clearWidgets and later widgets can use them.
        writeSettings(getDefaultWidgetId(), rawSettings, editor)

        editor.apply()
    }

}
