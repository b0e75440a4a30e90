/*
 * Shows the payment alert settings screen as a header, a switch row and a description, and keeps
 * the switch tied to the subscription status the view model reports. Each observe method asks the
 * view model for a fresh LiveData, observes it with the view's lifecycle and pushes a rebuilt item
 * list into the injected controller. A press on the switch starts either the opt-in call directly
 * or the opt-out call after a confirmation dialog. When either call finishes, the status is
 * observed again so the switch shows the stored value.
 */
package no.mivarex.minbank.features.settings.payment

import app.ui.resolveThemeAttribute
import android.app.AlertDialog
import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import no.mivarex.minbank.R
import no.mivarex.minbank.R as ScreensR
import app.flow.screens.setupToolbar
import app.util.formatErrorFromModel
import javax.inject.Inject
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.features.settings.SettingsAction
import no.mivarex.minbank.models.cache.CacheService
import no.mivarex.minbank.util.CustomSnackbar
import ui.binding.AppBarBinding

class PaymentSettingsFragment : PaymentSettingsFragmentBase(ScreensR.layout.app_bar_with_recycler) {

    private val viewModel by viewModels<PaymentSettingsViewModel>()

    /**
     * Holds the view binding only while a view exists: it is set in onViewCreated and cleared in
     * onDestroyView.
     */
    private var binding: AppBarBinding? = null

    @Inject
    lateinit var detailsListController: DetailsListController

    @Inject
    lateinit var cacheService: CacheService

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AppBarBinding.bind(view)
        // The toolbar icon is resolved from a theme attribute, so its drawable follows the current
        // theme.
        setupToolbar(getString(R.string.contact_settings), icon = resolveThemeAttribute(requireContext().theme, R.attr.ic_ab_close).resourceId)
        val recycler = requireBinding().recycler
        // The adapter is attached before any data arrives, so the first setData from
        // observeSubscriptions lands in an attached list.
        recycler.adapter = detailsListController.adapter
        observeSubscriptions()
    }

    /**
     * Builds the dialog but does not show it, so the caller can set options such as outside-touch
     * behaviour before calling show.
     */
    private fun showConfirmDialog(
        title: String,
        message: String,
        positiveText: String = getString(R.string.auto_logout_dialog_btn_yes),
        onPositive: (() -> Unit)?
    ): Dialog {
        val alertDialogBuilder = AlertDialog.Builder(requireActivity())
        alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setMessage(message)
        // The positive callback runs before the dismiss; a null onPositive only closes the dialog.
        alertDialogBuilder.setPositiveButton(positiveText) { dialog, _ ->
            onPositive?.invoke()
            dialog.dismiss()
        }
        alertDialogBuilder.setNegativeButton(R.string.auto_logout_dialog_btn_no) { dialog, _ -> dialog.cancel() }

        return alertDialogBuilder.create()
    }

    /**
     * Throws if called while no view exists, for example after onDestroyView.
     */
    private fun requireBinding() = binding!!

    /**
     * Maps each status to a list state: LOADING shows the switch with no data, SUCCESS passes the
     * loaded status, and ERROR shows a failed row plus a snackbar.
     */
    private fun observeSubscriptions() {
        viewModel.subscriptions().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> detailsListController.setData(
                    viewModel.buildItems(
                        lambda = createActionListener(),
                        state = Pair(LoadingState.LOADING, null)
                    )
                )
                Status.SUCCESS -> detailsListController.setData(
                    viewModel.buildItems(
                        lambda = createActionListener(),
                        state = Pair(LoadingState.IDLE, it.data)
                    )
                )
                Status.ERROR -> {
                    // The snackbar text is a fixed prefix followed by the error formatted from the
                    // resource.
                    val error = getString(R.string.error_get_alerts) +
                            it.formatErrorFromModel(requireActivity(), false)

                    detailsListController.setData(
                        viewModel.buildItems(
                            lambda = createActionListener(),
                            state = Pair(LoadingState.FAILED, null)
                        )
                    )

                    CustomSnackbar.create(
                        requireBinding().coordinator,
                        1
                    )
                        .setTitle(error)
                        .setAction(getString(R.string.generic_button_try_again)) {
                            // Try again simply starts a new status request by observing again.
                            observeSubscriptions()
                        }.show()
                }
                else -> {}
            }
        }
    }

    private fun observeOptIn() {
        // The LOADING state redraws the row with no data, so the switch shows as off while the
        // request runs.
        viewModel.optIn().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> detailsListController.setData(
                    viewModel.buildItems(
                        lambda = createActionListener(),
                        state = Pair(LoadingState.LOADING, null)
                    )
                )
                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    // On success or partial success, the status is reloaded so the switch reflects
                    // the server's stored value.
                    observeSubscriptions()
                }
                Status.ERROR -> {
                    val error = getString(R.string.subscriptions_error) +
                            it.formatErrorFromModel(requireActivity(), false)

                    // Even after a failure the status is reloaded, which puts the switch back to
                    // the stored value before the snackbar appears.
                    observeSubscriptions()

                    CustomSnackbar.create(
                        requireBinding().coordinator,
                        0
                    )
                        .setTitle(error)
                        .show()
                }
            }
        }
    }

    private fun observeOptOut() {
        viewModel.optOut().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> detailsListController.setData(
                    viewModel.buildItems(
                        lambda = createActionListener(),
                        state = Pair(LoadingState.LOADING, null)
                    )
                )
                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    observeSubscriptions()
                    // Only a successful or partial opt-out clears the cached invoices, after the
                    // status reload has been started.
                    cacheService.clearInvoices()
                }
                Status.ERROR -> {
                    val error = getString(R.string.subscriptions_error) +
                            it.formatErrorFromModel(requireActivity(), false)

                    observeSubscriptions()

                    CustomSnackbar.create(
                        requireBinding().coordinator,
                        0
                    )
                        .setTitle(error)
                        .show()
                }
            }
        }
    }

    private fun onSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Since the listener is also triggered when updating the switch state via recycler view
        // we ensure that a user triggered the event
        if (buttonView.isPressed) {
            // Turning the switch on opts in at once; turning it off needs confirmation first.
            if (isChecked) {
                observeOptIn()
            } else {
                val dialog = showConfirmDialog(
                    title = getString(R.string.overview_switch_off_title),
                    message = getString(R.string.overview_switch_off_message),
                    onPositive = {
                        observeOptOut()
                    }
                )

                // The user must pick a button, so opt-out runs only after an explicit yes.
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
        }
    }

    /**
     * Only SwitchSubscriptionStatus actions are handled; every other action is ignored.
     */
    private fun createActionListener(): (SettingsAction) -> Unit = { action ->
        when (action) {
            is SettingsAction.SwitchSubscriptionStatus -> onSwitchChanged(action.buttonView, action.switchState)
            else -> {}
        }
    }
}
