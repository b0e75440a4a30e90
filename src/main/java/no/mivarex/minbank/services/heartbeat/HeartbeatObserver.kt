/*
 * Drives a session heartbeat from the lifecycle it observes. On start, a valid session begins a
 * daemon fixed-rate timer that first checks after 1 second and then every 30 seconds. On an
 * expired session or an idle user, the timer logs out and stops itself. Otherwise it launches a
 * heartbeat on the main-dispatcher scope when one is due. Pause cancels the coroutine job and
 * resume replaces it, so heartbeats are only sent while resumed. Stop records activity and cancels
 * the timer.
 */
package no.mivarex.minbank.services.heartbeat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import heartbeat.HeartbeatService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.concurrent.fixedRateTimer
import strings.StringLookup

class HeartbeatObserver(private val heartbeatService: HeartbeatService) : LifecycleObserver {


    /**
     * This is null while no timer runs, and startHeartbeat uses it to avoid starting a second
     * timer.
     */
    private var heartbeatTimer: Timer? = null
    private var job: Job = Job()
    private var scope = CoroutineScope(Dispatchers.Main + job)

    private fun startHeartbeat() {
        if (heartbeatTimer != null) {
            timber.log.Timber.w("Tried to start heartbeat worker. But its already running")
            return
        }
        timber.log.Timber.i("Running heartbeat worker")
        val delay = TimeUnit.SECONDS.toMillis(1L)
        val period = TimeUnit.SECONDS.toMillis(30L)
        // The checks run on the timer's own daemon thread, not the main thread.
        heartbeatTimer = fixedRateTimer("HeartbeatWorker", true, delay, period) {
            if (heartbeatService.isSessionExpired()) {
                timber.log.Timber.w(StringLookup.a(7371))
                heartbeatService.logout()
                // Stopping from inside the task ends the checks after logout.
                stopHeartbeat()
            } else if (heartbeatService.isIdle()) {
                timber.log.Timber.w("User has been idling to long.")
                heartbeatService.logout()
                stopHeartbeat()
            } else if (heartbeatService.isHeartbeatDue()) {
                timber.log.Timber.i("Sending heartbeat...")
                // If a pause has cancelled the job, this coroutine is cancelled before its body
                // runs.
                scope.launch { heartbeatService.sendHeartbeat() }
            }
        }
    }

    private fun stopHeartbeat() {
        timber.log.Timber.i("Stopping heartbeat worker")
        heartbeatTimer?.cancel()
        // Purging removes the cancelled task from the timer's queue.
        heartbeatTimer?.purge()
        heartbeatTimer = null
    }

    fun refreshSession() {
        heartbeatService.refreshSession()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onActivityCreated() {
        heartbeatService.recordActivity()
        heartbeatService.refreshSession()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResume() {
        // Only a cancelled job is replaced, so repeated resumes keep the same scope.
        if (job.isCancelled) {
            job = Job()
            // The scope must be bound to the new job, or heartbeats stay cancelled after a pause.
            scope = CoroutineScope(Dispatchers.Main + job)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onActivityPause() {
        job.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        if (heartbeatService.isSessionValid()) {
            startHeartbeat()
        } else {
            timber.log.Timber.w("User has been in the background too long. Log out.")
            heartbeatService.logout()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        heartbeatService.recordActivity()
        stopHeartbeat()
    }
}
