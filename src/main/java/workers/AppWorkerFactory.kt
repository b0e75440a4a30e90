package workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.einvoice3.InvoicePaymentFlowApi
import javax.inject.Provider
import logging.AnalyticsLogger
import no.mivarex.minbank.business.worker.InvoiceOneTimeWorker

/**
 * Creates the app's workers with their constructor arguments, which WorkManager's default factory
 * can't supply. The arguments are taken from the graph only when a worker of that class is created.
 * A class it doesn't know gets null, and WorkManager then falls back to its default factory.
 */
class AppWorkerFactory(
    private val notificationRepository: Provider<InvoicePaymentFlowApi>,
    private val multilogger: Provider<AnalyticsLogger>,
    private val balanceFlowSource: Provider<app.equity.usecase.BalanceFlowSource>,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = when (workerClassName) {
        InvoiceOneTimeWorker::class.java.name ->
            InvoiceOneTimeWorker(appContext, workerParameters, notificationRepository.get(), multilogger.get())

        no.mivarex.feature.widget.balance.AccountBalanceWorkerTask::class.java.name ->
            no.mivarex.feature.widget.balance.AccountBalanceWorkerTask(appContext, workerParameters, balanceFlowSource.get())

        else -> null
    }
}
