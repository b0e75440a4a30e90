/*
 * Lets the user pick and order the accounts a home-screen balance widget shows, set its background
 * opacity and choose a dark background, then saves these and returns the widget id to the host.
 * onCreate rejects a missing or invalid widget id. It then wires the buttons, loads the stored
 * settings into the seek bar and check box, sets up the list and starts loading accounts through
 * the view model. Each state the view model publishes shows the list, the spinner, or an error
 * message with an action button. Saving reads the adapter and controls, writes them to the
 * repository and refreshes only this widget.
 */
package no.mivarex.minbank.features.appwidget.configure

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.Menu
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import ui.binding.CoordinatorPlayerBinding
import no.mivarex.minbank.R as DesignR
import log.Logger
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.features.appwidget.DnbAppWidget
import no.mivarex.minbank.features.appwidget.WidgetUpdater
import no.mivarex.minbank.models.NetworkResource
import no.mivarex.minbank.models.TypeFailure
import no.mivarex.minbank.models.dto.BalanceWidgetDto
import no.mivarex.minbank.models.dto.WidgetSettingsDto
import app.cache.shared.BalanceWidgetRepository
import no.mivarex.minbank.R
import strings.StringLookup
import app.swipe.SwipeCallback
import theme2.ThemeServiceHolder
import app.widget2.BalanceWidgetAdapter
import kotlin.math.roundToInt

/**
 * The configuration screen for the [DnbAppWidget] AppWidget.
 */
class WidgetConfigureActivity : WidgetConfigureActivityBase() {

    /**
     * Not assigned in this class; it must be set before onCreate calls initSettings, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var widgetRepository: BalanceWidgetRepository
    /**
     * Assigned only after the widget id check in onCreate, so no helper that touches it may run on
     * the early-finish path.
     */
    lateinit var binding: CoordinatorPlayerBinding

    private val viewModel: WidgetConfigureViewModel by viewModels()
    /**
     * applyWidgets fills it with the selected and remaining accounts, and saveSettings reads the
     * chosen ones back through getAccounts.
     */
    private val adapter: BalanceWidgetAdapter = BalanceWidgetAdapter()

    private fun showNothingSelected() {
        Snackbar.make(binding.container, R.string.you_have_to_select_account, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Returns null when the launching intent has no extras, and INVALID_APPWIDGET_ID when the
     * extras lack the id, so callers must treat both as missing.
     */
    private fun getWidgetIdExtra() = intent?.extras?.getInt(
        AppWidgetManager.EXTRA_APPWIDGET_ID,
        AppWidgetManager.INVALID_APPWIDGET_ID
    )

    private fun finishDelayed() {
        // Ends the screen 100 ms later on the current thread's looper; the overridden finish still
        // plays the close animation.
        Handler().postDelayed({ finish() }, 100)
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@WidgetConfigureActivity)
            // The adapter attaches itself to the list together with a ReorderCallback built on
            // that same adapter.
            this@WidgetConfigureActivity.adapter.attach(this, ReorderCallback((this@WidgetConfigureActivity.adapter)))
        }
    }

    private fun saveSettings() {
        val accounts = adapter.getAccounts()
        // An empty selection never reaches the repository; the user sees a snackbar and stays on
        // the screen.
        if (accounts.isEmpty()) {
            showNothingSelected()
        } else {
            // Non-null here, because onCreate finishes early when the extra is missing, before it
            // wires the buttons.
            val widgetId = getWidgetIdExtra()!!
            // Opacity is the progress divided by 100, so 75 becomes 0.75; initSettings applies the
            // inverse scaling.
            widgetRepository.saveWidgetSettings(
                WidgetSettingsDto(
                    widgetId,
                    accounts,
                    binding.seekBar.progress.toFloat() / 100f,
                    binding.checkBox.isChecked
                )
            )
            val widgetIds = intArrayOf(widgetId)
            // Asks WidgetUpdater to redraw only this widget id from the settings just saved.
            WidgetUpdater.refreshWidgetsNoFetch(this, widgetRepository, widgetIds)

            val resultValue = Intent()
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            // Replaces the RESULT_CANCELED set in onCreate, so the host keeps the new widget.
            setResult(RESULT_OK, resultValue)

            finishDelayed()
        }
    }

    private fun applyWidgets(widgets: List<BalanceWidgetDto>) {
        // Copied, so sorting and removing the first entry leave the caller's list untouched.
        val availableWidgets = widgets.toMutableList()
        if (availableWidgets.size > 1) {
            availableWidgets.sortBy { it.sortOrder }
        }

        val widgetId = getWidgetId()
        // Uses getWidgetId, so an id the repository does not yet know falls back to the
        // repository's default id when looking up earlier selections.
        val selectedWidgets = widgetRepository.getWidgetAccounts(widgetId, availableWidgets).orEmpty().toMutableList()

        if (selectedWidgets.size > 1) {
            selectedWidgets.sortBy { it.sortOrder }
        }

        // If none selected, select first available
        if (selectedWidgets.isEmpty()) {
            // Never empty here, because observeWidgets calls this only with a non-empty list.
            // Example: available A,B,C sorted by sortOrder with nothing stored gives selected A
            // and remaining B,C.
            selectedWidgets.add(availableWidgets.removeAt(0))
        }

        // Matches by id rather than by equality, so available A,B,C with B selected leaves A,C as
        // the extra choices.
        val widgetsWithoutMain = availableWidgets.filterNot { item ->
            selectedWidgets.find { it.id == item.id } != null
        }

        adapter.updateAccounts(selectedWidgets, widgetsWithoutMain)
    }

    private fun getWidgetId(): Int {
        val widgetId = getWidgetIdExtra()
        // The extra is used only when the repository already holds settings for it; otherwise the
        // default id supplies the initial values.
        return if (widgetId != null && widgetRepository.hasWidget(widgetId)) {
            Logger.log("Widget previously configured")
            widgetId
        } else {
            Logger.log("Fetching recent id")
            widgetRepository.getDefaultWidgetId()
        }
    }

    private fun initSettings() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Also fires when progress is set below and the value changes, so the label shows
                // the stored opacity.
                binding.albumText.text = "$progress${StringLookup.lookup(2047)}"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Not implemented
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Not implemented
            }
        })

        val widgetId = getWidgetId()

        // Stored opacity is a fraction, so 0.754 becomes 75 after scaling and rounding.
        binding.seekBar.progress = (widgetRepository.getOpacity(widgetId) * 100).roundToInt()

        binding.checkBox.isChecked = widgetRepository.isDarkBackground(widgetId)
    }

    private fun applyTheme() {
        // Update status bar color, so it applies default colors.
        setTheme(ThemeServiceHolder.INSTANCE.service.getStyleRes(Flow.STANDARD))
        val outValue = TypedValue()
        // Reads colorPrimaryDark from the theme just set, so the status bar follows that theme.
        theme?.resolveAttribute(DesignR.attr.colorPrimaryDark, outValue, true)
        window.statusBarColor = outValue.data
    }

    private fun observeWidgets() {
        // Loading is set synchronously before observing, so the first state delivered shows the
        // spinner.
        viewModel.loadWidgets()

        // Every emission first hides the list, spinner, message and button, and the branch below
        // then shows what fits that state.
        viewModel.networkState.observe(this) { value ->
            binding.recyclerView.isVisible = false
            binding.progressBar.isVisible = false
            binding.subtitleText.isVisible = false
            binding.playButton.isVisible = false

            when (value) {
                is NetworkResource.Success -> {
                    val widgets = value.data
                    // A null or empty success counts as an error, and its button opens
                    // DnbAppWidget's intent and closes this screen.
                    if (widgets != null && widgets.isNotEmpty()) {
                        binding.recyclerView.isVisible = true

                        applyWidgets(widgets)
                    } else {
                        showErrorMessage(
                            R.string.no_widget_accounts,
                            R.string.widget_back
                        ) {
                            startActivity(DnbAppWidget.createIntent(this, false))
                            finish()
                        }
                    }
                }

                is NetworkResource.Loading -> binding.progressBar.isVisible = true

                is NetworkResource.Failure -> if (value.typeFailure is TypeFailure.ForbiddenFailure) {
                    // Only a forbidden failure leads away to DnbAppWidget's intent; every other
                    // failure, and any other state, offers a retry that calls loadWidgets again.
                    showErrorMessage(
                        R.string.forbidden_widget_message,
                        R.string.widget_back
                    ) {
                        startActivity(DnbAppWidget.createIntent(this, false))
                        finish()
                    }
                } else {
                    showErrorMessage(
                        R.string.error_try_again,
                        R.string.retry
                    ) {
                        viewModel.loadWidgets()
                    }
                }

                else -> {
                    showErrorMessage(
                        R.string.error_try_again,
                        R.string.retry
                    ) {
                        viewModel.loadWidgets()
                    }
                }
            }
        }
    }

    private fun showErrorMessage(
        @StringRes messageResId: Int,
        @StringRes actionTextResId: Int,
        action: (view: View) -> Unit
    ) {
        binding.subtitleText.isVisible = true
        binding.playButton.isVisible = true

        binding.subtitleText.setText(messageResId)

        binding.playButton.setText(actionTextResId)
        // Replaces any earlier listener, so after repeated errors the button runs only the latest
        // action.
        binding.playButton.setOnClickListener { action(it) }
    }

    override fun finish() {
        super.finish()
        // Every finish path, including finishDelayed and navigate-up, plays the close animation.
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyTheme()

        // Find the widget id from the intent.
        val widgetId = getWidgetIdExtra()
        // Cancel is set first, so leaving by any path before saveSettings makes the host drop the
        // widget.
        setResult(RESULT_CANCELED, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        Logger.log("WidgetId: $widgetId")

        if (widgetId == null || widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        // Inflated only after the id check, so the early return never touches binding.
        binding = CoordinatorPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupClickListeners()
        initSettings()
        setupRecyclerView()
        observeWidgets()
    }

    private fun setupClickListeners() {
        binding.nextButton.setOnClickListener { saveSettings() }
        // Leaves without saving, so the RESULT_CANCELED from onCreate stands.
        binding.previousButton.setOnClickListener { finishDelayed() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_widget_configure, menu)
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        // Ends the screen first, then passes on super's return value unchanged.
        finish()
        return super.onSupportNavigateUp()
    }

    private class ReorderCallback(
        adapter: BalanceWidgetAdapter
    ) : SwipeCallback(adapter) {

        /**
         * Allows vertical drags; the horizontal swipe flags have no effect by touch because
         * isItemViewSwipeEnabled is false.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
            ItemTouchHelper.Callback.makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                ItemTouchHelper.START or ItemTouchHelper.END
            )

        /**
         * With long-press start disabled, a drag starts only when ItemTouchHelper.startDrag is
         * called for a row.
         */
        override fun isLongPressDragEnabled() = false

        override fun isItemViewSwipeEnabled() = false
    }
}
