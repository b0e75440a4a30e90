/*
 * Turns a callback-driven device check into a cold Flow of RootCheckAction values. Each collection
 * of checkDeviceRootedStatus resets rootHandled, emits StartAction, registers handleCallback
 * through ymdzg.k_2.b on dispatcherMain, and calls ymdzg.k_2.a when the collector stops.
 * handleCallback reports a verdict only for the first callback of type ak_2.p. If that callback's
 * a() is true, it records Crashlytics keys, an exception and an analytic event, then sends
 * RootedAction. Otherwise it sends NotRootedAction.
 */
package no.mivarex.minbank.features.security

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext
import logging.AnalyticsLogger
import logging.logAnalyticEvent
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.minbank.R
import ymdzg.ak_2
import ymdzg.b_2

class RootCheckHandler(
    private val context: Context,
    private val multilogger: AnalyticsLogger,
    private val dispatcherMain: CoroutineDispatcher
) {

    /**
     * This flag is set by the first matching callback and cleared at the start of every
     * collection, so each collection receives at most one Rooted or NotRooted verdict even if
     * matching callbacks repeat.
     */
    private var rootHandled = false

    sealed interface RootCheckAction {
        object StartAction : RootCheckAction
        object RootedAction : RootCheckAction
        object NotRootedAction : RootCheckAction
    }

    private fun handleCallback(
        producerScope: ProducerScope<RootCheckAction>,
        callbackData: ymdzg.R?
    ) {
        timber.log.Timber.d("Inside Promon handleCallback.. Type : " + callbackData?.g()?.name)

        // A null callbackData makes the safe-call chain yield null, which never equals ak_2.p, so
        // null and other callback types are ignored.
        if (callbackData?.g() == ak_2.p && !rootHandled) {
            rootHandled = true
            timber.log.Timber.d("Inside ROOTING callbackType")
            // The cast assumes every ak_2.p callback is a b_2; any other class would throw
            // ClassCastException here.
            val rootingData = callbackData as b_2
            // device is certainly rooted
            if (rootingData.a()) {
                // Reporting failures are caught and only logged, so they never stop RootedAction
                // from being sent below.
                try {
                    FirebaseCrashlytics.getInstance().setCustomKey("lastUsedHeuristicMethodCode", rootingData.d().toString())
                    FirebaseCrashlytics.getInstance().setCustomKey("lastUsedDetectionMethodCode", rootingData.c().toString())
                    FirebaseCrashlytics.getInstance().recordException(SecurityFeatureException("DeviceCertainlyRooted"))
                    multilogger.logAnalyticEvent(
                        LogEntry.AnalyticEvent.EventType.ERROR,
                        LogEntry.AnalyticEvent.EventAction.DEVICE_ERROR,
                        "rooted",
                        "device",
                        mapOf(
                            "state" to "blocked",
                            "lastUsedHeuristicMethodCode" to rootingData.d().toString(),
                            "lastUsedDetectionMethodCode" to rootingData.c().toString()
                        )
                    )
                } catch (e: Exception) {
                    timber.log.Timber.e(e, "handleCallback")
                }

                timber.log.Timber.d("rootingData.isDeviceCertainlyRooted : true")
                // trySendBlocking blocks the calling thread until the channel accepts the value or
                // is closed, and does not throw on a closed channel.
                producerScope.trySendBlocking(RootCheckAction.RootedAction)
            } else {
                timber.log.Timber.d("rootingData.isDeviceCertainlyRooted : false")
                producerScope.trySendBlocking(RootCheckAction.NotRootedAction)
            }
        }
    }

    suspend fun checkDeviceRootedStatus(): Flow<RootCheckAction> = callbackFlow {
        timber.log.Timber.d("Inside checkDeviceRootedStatus()")
        rootHandled = false
        // StartAction is sent before registration, so collectors see it ahead of any verdict.
        send(RootCheckAction.StartAction)
        withContext(dispatcherMain) {
            ymdzg.k_2.b(context) { callbackType ->
                handleCallback(this@callbackFlow, callbackType)
            }
        }
        // This suspends until the collector cancels or the channel closes; only then is
        // ymdzg.k_2.a() called.
        awaitClose {
            ymdzg.k_2.a()
        }
    }
}
