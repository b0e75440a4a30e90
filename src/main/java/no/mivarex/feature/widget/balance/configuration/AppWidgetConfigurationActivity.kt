/*
 * Lets the user choose which account a home-screen balance widget shows. onCreate reads the widget
 * id from the launching intent, has the view model load balances and shows a Compose selection
 * screen. Picking an account runs loadAccount in a coroutine, which stores the account id in the
 * widget's Glance state, schedules a one-time balance worker run and finishes with RESULT_OK.
 * Until then the result stays RESULT_CANCELED, so leaving without a choice means the widget is not
 * added.
 */
package no.mivarex.feature.widget.balance.configuration

import app.account.store.AccountDataStoreFactory
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import kotlinx.coroutines.launch
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.feature.widget.balance.AccountBalanceWorkerTask
import no.mivarex.feature.widget.balance.model.AccountInfo

class AppWidgetConfigurationActivity : WidgetConfigurationActivityBase() {
    private var appWidgetId: Int = 0
    private val viewModel: ConfigurationViewModel by viewModels()

    private suspend fun loadAccount(accountId: String) {
        val glanceId = GlanceAppWidgetManager(this).getGlanceIdBy(appWidgetId)
        // Copying the old state keeps every other field and replaces only widgetConfig with the
        // chosen account.
        getAppWidgetState<AccountInfo>(this, AccountDataStoreFactory, glanceId).let { oldState ->
            updateAppWidgetState(this, AccountDataStoreFactory, glanceId) {
                oldState.copy(widgetConfig = AccountInfo.WidgetConfig(accountId))
            }
        }

        // A one-time worker run fills in the balance right away instead of waiting for a periodic
        // update.
        AccountBalanceWorkerTask.scheduleOneTime(this)

        Intent().apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }

        setResult(RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set first so that any exit before a choice, including the invalid-id case below,
        // reports a cancel.
        setResult(RESULT_CANCELED)
        appWidgetId = intent?.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID,
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        // Balances load only on first creation, because the ViewModel keeps its state when the
        // activity is recreated.
        if (savedInstanceState == null) {
            viewModel.loadBalances()
        }

        setContent {
            val state by viewModel.uiState.collectAsState()
            val coroutineScope = rememberCoroutineScope()
            EufemiaTheme(
                overlayType = OverlayType.FORMS,
                loyaltyProgram = LoyaltyProgram.DEFAULT,
            ) {
                ConfigurationScreen(
                    viewState = state,
                    onAccountSelect = {
                        coroutineScope.launch {
                            // loadAccount is a suspend function, so it runs in the composition's
                            // scope and ends the activity when it is done.
                            loadAccount(it)
                        }
                    },
                    onRetry = viewModel::loadBalances,
                )
            }
        }
    }
}
