/*
 * Logs a screen view through multilogger each time a subclass's view is created, using logTag,
 * which defaults to the runtime class's simple name; multilogger must be set first.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import logging.AnalyticsLogger
import logging.logScreen

abstract class BaseFragment2 : Fragment() {

    lateinit var multilogger: AnalyticsLogger

    private val tag = javaClass.simpleName

    open val logTag: String get() = tag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView()
    }

    private fun logScreenView() {
        multilogger.logScreen(logTag)
    }
}
