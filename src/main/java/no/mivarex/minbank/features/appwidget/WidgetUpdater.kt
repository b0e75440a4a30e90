/*
 * Refreshes home-screen balance widgets by building a fresh RemoteViews for each widget id from a
 * WidgetState. updateWidgets pushes Loading first. It then takes the state from the login and
 * session checks or, when logged in, from a repository fetch on the IO dispatcher, and pushes that
 * state after at least 500 ms. updateWidgetsNoFetch pushes Cached at once without any network
 * call. pushUpdate styles each widget from its own stored opacity and background setting, wires
 * the click PendingIntents, and attaches the list adapter for every state except Loading.
 */
package no.mivarex.minbank.features.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.widget.RemoteViews
import app.cache.shared.BalanceWidgetRepository
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import app.widget.RemoteViewsHelper
import app.widget2.ThemeColorProvider
import app.constants2.ColorTokens
import app.constants2.SlotConstants
import app.constants2.ViewIds
import log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import no.mivarex.minbank.common.util.AppComponent
import no.mivarex.minbank.common.util.formatArgument
import no.mivarex.minbank.features.appwidget.configure.WidgetConfigureActivity
import no.mivarex.minbank.models.NetworkResource
import no.mivarex.minbank.models.TypeFailure
import strings.StringLookup

class WidgetUpdater(
    private val context: Context,
    private val widgetRepository: BalanceWidgetRepository,
) {

    /**
     * Loading, Loaded and Cached are singletons compared by identity; Message carries a string
     * resource id that is shown as the widget text.
     */
    sealed class WidgetState {
        object Loading : WidgetState()
        object Loaded : WidgetState()
        object Cached : WidgetState()
        class Message(val messageId: Int) : WidgetState() {

            /**
             * Two Message instances with the same resource id are equal, which matches hashCode
             * below.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Message) return false
                return messageId == other.messageId
            }

            override fun hashCode(): Int = Integer.hashCode(messageId)

            override fun toString(): String = StringLookup.lookup(5664) + messageId + ")"
        }
    }

    /**
     * The five toggled views are first set to a baseline (only the list container visible), so
     * each state branch only switches on what it needs.
     */
    private fun buildViews(state: WidgetState, widgetId: Int): RemoteViews {
        val views = RemoteViews(
            context.packageName,
            LayoutIds.balanceWidget
        )

        views.setViewVisibility(ResourceIds.emptyView, View.GONE)
        views.setViewVisibility(ResourceIds.listContainer, View.VISIBLE)
        views.setViewVisibility(ResourceIds.loadingIndicator, View.GONE)
        views.setViewVisibility(ResourceIds.messageText, View.GONE)
        views.setViewVisibility(ResourceIds.refreshContainer, View.GONE)

        when (state) {
            WidgetState.Loading -> {
                views.setViewVisibility(ResourceIds.loadingIndicator, View.VISIBLE)
            }

            // Cached and Loaded share the same chrome: the refresh row is shown and its retry
            // button is bound.
            WidgetState.Cached,
            WidgetState.Loaded -> {
                views.setViewVisibility(ResourceIds.refreshContainer, View.VISIBLE)
                bindRetryClick(views)
            }

            is WidgetState.Message -> {
                views.setViewVisibility(ResourceIds.messageText, View.VISIBLE)
                // The message resource is formatted with the single value from formatArgument, so
                // every message id used here must accept that argument.
                views.setTextViewText(
                    ResourceIds.messageText,
                    context.getString(state.messageId, formatArgument())
                )
                views.setViewVisibility(ResourceIds.refreshContainer, View.VISIBLE)
                bindRetryClick(views)
            }
        }

        // Opacity and dark-background are read per widget id, so two widgets with different
        // settings are styled differently from the same state.
        val opacity = widgetRepository.getOpacity(widgetId)
        applyAlpha(views, opacity)
        applyTheme(views, widgetRepository.isDarkBackground(widgetId))
        bindListTemplate(views)
        bindRefreshClick(views)
        return views
    }

    /**
     * Maps the fetch result as follows. A Success with a non-null empty list gives the empty
     * message, a non-empty list gives Loaded, and null data gives the error message. A
     * ForbiddenFailure gives the forbidden message, and any other failure or result type gives the
     * error message.
     */
    private suspend fun fetchState(): WidgetState {
        return when (val result = widgetRepository.fetchBalanceWidgets()) {
            is NetworkResource.Success ->
                result.data?.isEmpty()?.let {
                    if (it) WidgetState.Message(SlotConstants.emptyWidgetMessage)
                    else WidgetState.Loaded
                } ?: WidgetState.Message(SlotConstants.widgetErrorMessage)

            is NetworkResource.Failure -> {
                if (result.typeFailure is TypeFailure.ForbiddenFailure) WidgetState.Message(SlotConstants.widgetForbiddenMessage)
                else WidgetState.Message(SlotConstants.widgetErrorMessage)
            }

            else -> WidgetState.Message(SlotConstants.widgetErrorMessage)
        }
    }

    /**
     * Returns null only when logged in, which tells the caller to fetch. Otherwise it returns the
     * session-expired or not-logged-in message without touching the network.
     */
    private fun localState(): WidgetState? = AppComponent
        .let {
            if (it.isLoggedIn(context)) null
            else if (it.isSessionExpired(context)) WidgetState.Message(SlotConstants.sessionExpiredMessage)
            else WidgetState.Message(SlotConstants.notLoggedInMessage)
        }

    /**
     * Linear interpolation with the receiver as the fraction, e.g. 0.5f.lerp(0.25f, 1f) = 0.75 *
     * 0.5 + 0.25 = 0.625.
     */
    private fun Float.lerp(start: Float, end: Float): Float = (end - start) * this + start

    /**
     * The background alpha is the inverse of the stored value, and content alpha is lerped into
     * 0.25..1. For example, opacity 0.2 gives a background of 0.8 and content of 0.85, while
     * opacity 1 gives a background of 0 and content of 0.25.
     */
    private fun applyAlpha(views: RemoteViews, opacity: Float) {
        val backgroundAlpha = 1f - opacity
        val contentAlpha = backgroundAlpha.lerp(0.25f, 1f)
        RemoteViewsHelper.setAlpha(views, ViewIds.widgetBackground, backgroundAlpha)
        RemoteViewsHelper.setAlpha(views, ResourceIds.widgetContent, contentAlpha)
    }

    private fun applyTheme(views: RemoteViews, isDarkBackground: Boolean) {
        val themeProvider = ThemeColorProvider(context, isDarkBackground)
        RemoteViewsHelper.setTint(
            views,
            ViewIds.widgetBackground,
            themeProvider.getThemeColor(ColorTokens.backgroundColor)
        )
        views.setTextColor(
            ResourceIds.messageText,
            themeProvider.getThemeColor(ColorTokens.textColor)
        )
    }

    /**
     * The launch area opens the app through an immutable activity PendingIntent with request code
     * 1.
     */
    private fun bindRefreshClick(views: RemoteViews) {
        val launchIntent = DnbAppWidget.getLaunchIntent(context, true)
        val launchPendingIntent =
            PendingIntent.getActivity(
                context,
                1,
                launchIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        views.setOnClickPendingIntent(ResourceIds.launchArea, launchPendingIntent)
    }

    /**
     * Items in the collection view merge their fill-in intents into this template, so on Android S
     * and later the template must be FLAG_MUTABLE.
     */
    private fun bindListTemplate(views: RemoteViews) {
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val clickTemplate = Intent(context, WidgetConfigureActivity::class.java)
        val clickTemplatePending =
            PendingIntent.getActivity(context, 0, clickTemplate, flags)
        views.setPendingIntentTemplate(ResourceIds.widgetList, clickTemplatePending)
    }

    /**
     * The retry button re-sends the update broadcast; FLAG_UPDATE_CURRENT makes an existing
     * matching PendingIntent take this intent's extras.
     */
    private fun bindRetryClick(views: RemoteViews) {
        val intent = DnbAppWidget.buildUpdateIntent(context)
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags)
        views.setOnClickPendingIntent(ResourceIds.refreshButton, pendingIntent)
    }

    /**
     * Every widget id gets its own RemoteViews because styling depends on per-widget settings.
     */
    private fun pushUpdate(state: WidgetState, widgetIds: IntArray) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        Logger.log("Updating widget view, state: $state.")

        widgetIds.forEach { widgetId ->
            val views = buildViews(state, widgetId)

            // During Loading the list adapter is neither attached nor notified, so the list is not
            // asked to reload mid-fetch.
            if (state != WidgetState.Loading) {
                val serviceIntent =
                    Intent(context, WidgetListViewService::class.java).apply {
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                        // Intent equality ignores extras, so the intent is encoded into its data
                        // URI. This makes each widget id produce a distinct service intent rather
                        // than one shared list factory.
                        data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                    }

                views.setRemoteAdapter(ResourceIds.widgetList, serviceIntent)
                appWidgetManager.notifyAppWidgetViewDataChanged(
                    widgetId,
                    ResourceIds.widgetList
                )
            }

            appWidgetManager.updateAppWidget(widgetId, views)
        }
    }

    /**
     * Must be called from a coroutine. localState runs on the caller's dispatcher, and only the
     * repository fetch moves to IO.
     */
    suspend fun updateWidgets(widgetIds: IntArray) {
        Logger.log("Widget update fetch - Ids: ${widgetIds.toList()}")
        pushUpdate(WidgetState.Loading, widgetIds)
        val start = SystemClock.elapsedRealtime()
        val state = localState()
            ?: withContext(Dispatchers.IO) { fetchState() }

        // Keep the loading state visible for at least 500 ms.
        val elapsed = SystemClock.elapsedRealtime() - start
        // If the fetch takes 120 ms, the code waits another 380 ms; if it takes 700 ms, the final
        // state is pushed immediately.
        if (elapsed < 500L) delay(500L - elapsed)
        pushUpdate(state, widgetIds)
    }

    /**
     * Skips the session checks and the fetch. The list adapter is still attached and notified
     * because Cached is not Loading.
     */
    fun updateWidgetsNoFetch(appWidgetIds: IntArray) {
        Logger.log("Widget update no fetch - Ids: ${appWidgetIds.toList()}")
        pushUpdate(WidgetState.Cached, appWidgetIds)
    }

    companion object {

        /**
         * The broadcast is sent only when at least one widget id exists, so having no widgets
         * triggers nothing.
         */
        fun sendUpdateBroadcast(context: Context) {
            val widgetIds = DnbAppWidget.getWidgetIds(context)
            if (widgetIds.isNotEmpty()) {
                context.sendBroadcast(DnbAppWidget.buildUpdateIntent(context))
            }
        }

        /**
         * Each call builds a throwaway updater; between calls, any state lives only in the
         * repository.
         */
        suspend fun refreshWidgets(
            context: Context,
            repository: BalanceWidgetRepository,
            widgetIds: IntArray,
        ) {
            WidgetUpdater(context, repository).updateWidgets(widgetIds)
        }

        fun refreshWidgetsNoFetch(
            context: Context,
            widgetRepository: BalanceWidgetRepository,
            appWidgetIds: IntArray,
        ) {
            WidgetUpdater(context, widgetRepository).updateWidgetsNoFetch(appWidgetIds)
        }

    }

}
