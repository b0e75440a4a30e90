package no.mivarex.feature.widget.balance

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.account.store.AccountDataStoreFactory
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import no.mivarex.feature.widget.balance.model.AccountInfo
import no.mivarex.mobilebank.DnbApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

/**
 * The Glance balance widget on the home screen: the refresh work that its receiver schedules (made
 * by the app's worker factory) finds the placed widget through Glance, writes its Loading state to
 * the widget's store, then fetches the app's balances. The fetch stops at its endpoint reference
 * (WidgetBalancesRef), whose function name is a hidden string that kotlin-reflect cannot resolve.
 */
@RunWith(RobolectricTestRunner::class)
class BalanceWidgetUpdateTest {
    @Test
    fun refreshWorkWritesThePlacedWidgetsState() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as DnbApplication
        val provider = ComponentName(app, AccountBalanceGlanceWidgetReceiver::class.java)
        val widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app))
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
        widgets.bindAppWidgetId(7, provider)

        val direct = Executor { it.run() }
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 3, 0, direct,
            Dispatchers.Unconfined, WorkManagerTaskExecutor(direct), app.workerFactory, { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() }
        )
        val worker = app.workerFactory.createWorker(app, AccountBalanceWorkerTask::class.java.name, params) as AccountBalanceWorkerTask
        val stop = runCatching { worker.doWork() }.exceptionOrNull()
        assertTrue(stop.toString(), stop.toString().contains("getWidgetBalances"))

        // Glance keeps each placed widget's state under "appWidget-<id>".
        assertTrue(AccountDataStoreFactory.getLocation(app, "appWidget-7").exists())
        val glanceId = GlanceAppWidgetManager(app).getGlanceIdBy(7)
        val state = getAppWidgetState<AccountInfo>(app, AccountDataStoreFactory, glanceId).accountState
        assertTrue(state.toString(), state is AccountInfo.AccountState.Loading)
    }
}
