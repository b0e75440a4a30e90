/*
 * A debug bottom sheet that lets the user switch the app's theme program and toggle dark mode at
 * runtime. Its view is inflated in onCreateView, then bound and wired in onViewCreated. Each
 * button and the switch store the choice in the shared theme service, then recreate the host
 * activity and close the sheet.
 */
package no.mivarex.minbank.features.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import ui.binding.ButtonsSwitchBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import no.mivarex.eufemia.library.Program
import app.flow.screens.LayoutIds
import theme2.ThemeServiceHolder.INSTANCE as ThemeServiceHolder

class DebugBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Holds the binding only between onViewCreated and onDestroyView; outside that window it is
     * null.
     */
    private var binding: ButtonsSwitchBinding? = null
    /**
     * Non-null accessor for binding; it throws if used before onViewCreated or after
     * onDestroyView.
     */
    private val b get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout; binding happens in onViewCreated, which receives this view.
        return inflater.inflate(LayoutIds.buttons_switch, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view, so the binding must not keep the
        // destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first, since the title and every setup helper below read through b.
        binding = ButtonsSwitchBinding.bind(view)
        // Shows the enum name of the program the theme service currently holds.
        b.titleText.text = "Current program: ${ThemeServiceHolder.service.program.name}"
        setupDefaultButton()
        setupSagaButton()
        setupPrivateBankingButton()
        setupPrideButton()
        setupSbankenButton()
        setupFeatureSwitch()
    }

    /*
     * Private helper functions
     */
    private fun recreateScreen() {
        // Recreating the activity rebuilds its views so the newly stored theme setting takes
        // effect; the sheet is then dismissed.
        requireActivity().recreate()
        dismiss()
    }

    private fun setupFeatureSwitch() {
        b.toggle.let {
            // The checked state is set before the listener is attached, so showing the current
            // mode does not itself trigger onSwitchChanged and a recreate.
            it.isChecked = ThemeServiceHolder.service.isDarkModeEnabled()
            it.setOnCheckedChangeListener(::onSwitchChanged)
        }
    }

    private fun setupDefaultButton() {
        b.primaryButton.setOnClickListener { onDefaultClicked(it) }
    }

    private fun setupPrideButton() {
        b.secondaryButton.setOnClickListener { onPrideClicked(it) }
    }

    private fun setupPrivateBankingButton() {
        b.thirdButton.setOnClickListener { onPrivateBankingClicked(it) }
    }

    private fun setupSagaButton() {
        b.fourthButton.setOnClickListener { onSagaClicked(it) }
    }

    private fun setupSbankenButton() {
        b.fifthButton.setOnClickListener { onSbankenClicked(it) }
    }

    private fun onSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Checked means dark mode and unchecked means light mode; either way the screen is then
        // recreated.
        if (isChecked) {
            ThemeServiceHolder.service.enableDarkMode()
        } else {
            ThemeServiceHolder.service.enableLightMode()
        }
        recreateScreen()
    }

    private fun onDefaultClicked(v: View) {
        // Each program handler follows the same pattern: store the program in the theme service,
        // then recreate.
        ThemeServiceHolder.service.setProgram(Program.DEFAULT)
        recreateScreen()
    }

    private fun onPrideClicked(v: View) {
        ThemeServiceHolder.service.setProgram(Program.PRIDE)
        recreateScreen()
    }

    private fun onPrivateBankingClicked(v: View) {
        ThemeServiceHolder.service.setProgram(Program.PRIVATE_BANKING)
        recreateScreen()
    }

    private fun onSagaClicked(v: View) {
        ThemeServiceHolder.service.setProgram(Program.SAGA)
        recreateScreen()
    }

    private fun onSbankenClicked(v: View) {
        ThemeServiceHolder.service.setProgram(Program.SBANKEN)
        recreateScreen()
    }
}
