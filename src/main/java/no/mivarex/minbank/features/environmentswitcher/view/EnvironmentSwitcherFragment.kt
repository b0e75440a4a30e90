/*
 * Shows a bottom sheet with environment options and a confirm button, and restarts the app once
 * the view model reports loading. Three LiveData streams from the view model drive the list data,
 * the button's enabled state and the restart. Confirming fires the ENVIRONMENT_CHANGED callback
 * before asking the view model to apply the selection. Closing the sheet also finishes an
 * EnvironmentSwitcherActivity host.
 */
package no.mivarex.minbank.features.environmentswitcher.view

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import databinding.StandingOrderBinding
import app.config.ConfigHolder
import kotlin.system.exitProcess
import no.mivarex.minbank.features.environmentswitcher.CallbackEvent

class EnvironmentSwitcherFragment : EnvironmentSwitcherBottomSheetBase() {
  /**
   * Must be assigned before onViewCreated runs, because its adapter is read there and an unset
   * lateinit throws.
   */
  lateinit var listController: EnvironmentSwitcherListController
  private var binding: StandingOrderBinding? = null
  private val viewModel: EnvironmentSwitcherViewModel by viewModels()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = StandingOrderBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    // Dropped with the view so the binding does not outlive it. The dedicated host activity is
    // then finished, so dismissing the sheet also closes that screen.
    binding = null
    if (activity is EnvironmentSwitcherActivity) {
      (activity as EnvironmentSwitcherActivity).finish()
    }
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding?.run {
      recyclerView.adapter = listController.adapter
      recyclerView.setHasFixedSize(false)
      button.setOnClickListener {
        onConfirmClicked(it)
      }
      viewModel.getEnvironmentOptions().observe(viewLifecycleOwner) {
        listController.setData(it)
      }
      viewModel.getLoadingState().observe(viewLifecycleOwner) {
        if (it) onRestartRequested()
      }
      viewModel.getSaveEnabled().observe(viewLifecycleOwner) {
        button.isEnabled = it
      }
    }
  }

  // Relaunches the app in a new task and terminates the current process.
  private fun onRestartRequested() {
    val pm: PackageManager = requireContext().packageManager
    // Without a launch intent for this package the method returns early, so the process is neither
    // finished nor exited.
    val launchIntent = pm.getLaunchIntentForPackage(requireContext().packageName) ?: return
    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    requireContext().startActivity(launchIntent)
    if (context is Activity) {
      (context as Activity).finish()
    }
    exitProcess(2)
  }

  private fun onConfirmClicked(it: View) {
    ConfigHolder.INSTANCE.config?.invoke(CallbackEvent.ENVIRONMENT_CHANGED)
    viewModel.applySelectedEnvironment()
  }
}
