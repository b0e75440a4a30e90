/*
 * Base bottom sheet that logs a screen view to the injected analytics logger each time its view is
 * created, naming the screen by logTag.
 */
package app.flow.screens

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import logging.AnalyticsLogger
import logging.logScreen

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Lateinit, so it must be injected before onViewCreated runs, or reading it throws.
     */
    @Inject lateinit var multilogger: AnalyticsLogger

    open val logTag: String = this.javaClass.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView()
    }

    private fun logScreenView() {
        multilogger.logScreen(logTag)
    }
}
