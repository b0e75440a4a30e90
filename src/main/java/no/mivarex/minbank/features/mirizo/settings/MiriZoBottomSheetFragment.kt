/*
 * Bottom sheet that offers two currency calculator choices and reports the chosen one to its
 * parent through a fragment result. A tap on the body asks the parent to open settings. A tap on
 * the footer first turns the calculator off in two view models and then reports the hide choice.
 * Either tap dismisses the sheet.
 */
package no.mivarex.minbank.features.mirizo.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import ui.binding.CardBinding
import mirizo.MiriZoBottomSheetBase
import no.mivarex.minbank.features.mirizo.MiriZoViewModel
import no.mivarex.minbank.features.settings.frontpage.FrontPageSettingsViewModel
import no.mivarex.minbank.features.settings.frontpage.safetospend.models.MiriZoSelection
import app.flow.screens.LayoutIds

/**
 * Currency calculator visibility options
 */
class MiriZoBottomSheetFragment : MiriZoBottomSheetBase() {

    /**
     * Both view models come from viewModels(), so they are scoped to this sheet rather than shared
     * with the parent fragment.
     */
    private val miriZoViewModel: MiriZoViewModel by viewModels()
    private val frontPageSettingsViewModel: FrontPageSettingsViewModel by viewModels()

    private var _binding: CardBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated here but bound in onViewCreated, so binding must not be read before that.
        return inflater.inflate(LayoutIds.bottomSheetMiriZo, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        _binding = CardBinding.bind(view)

        with(binding) {
            bodyLayout.setOnClickListener {
                // Set on parentFragmentManager, so the result reaches a listener the parent
                // registered under CURRENCY_OPTIONS_RESULT_KEY.
                parentFragmentManager.setFragmentResult(
                    CURRENCY_OPTIONS_RESULT_KEY,
                    bundleOf(CURRENCY_OPTION_GO_TO_SETTINGS to true)
                )
                dialog?.dismiss()
            }

            footerLayout.setOnClickListener {
                // The calculator is switched off and the selection set to NEVER here in the sheet;
                // the parent receives only the hide flag.
                miriZoViewModel.setCalculatorEnabled(false)
                frontPageSettingsViewModel.setMiriZoSelection(MiriZoSelection.NEVER)
                parentFragmentManager.setFragmentResult(
                    CURRENCY_OPTIONS_RESULT_KEY,
                    bundleOf(CURRENCY_OPTION_HIDE_CURRENCY_CALCULATOR to true)
                )
                dialog?.dismiss()
            }
        }
    }

    /**
     * Each result bundle carries exactly one of the two option keys set to true, so a listener can
     * tell the choices apart by which key is present.
     */
    companion object {
        const val CURRENCY_OPTIONS_RESULT_KEY = "CURRENCY_OPTIONS_RESULT_KEY"
        const val CURRENCY_OPTION_GO_TO_SETTINGS = "CURRENCY_OPTION_GO_TO_SETTINGS"
        const val CURRENCY_OPTION_HIDE_CURRENCY_CALCULATOR = "CURRENCY_OPTION_HIDE_CURRENCY_CALCULATOR"
    }
}
