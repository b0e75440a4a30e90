/*
 * Shows the details of one vehicle loan as rows in a list driven by an injected controller, with
 * the loan picked by the account number in the navigation arguments. Once the view exists, the
 * fragment binds the layout, sets an empty toolbar title and wires a toggled details button. It
 * then observes the view model's details resource and attaches the controller's adapter. Each
 * status replaces the controller's data with loading rows, rows built by the view model, or one
 * text row plus a snackbar when loading fails or no loan matches.
 */
package no.mivarex.minbank.features.vehicle.loan.details.old

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.flow.screens.BaseToolbarFragment
import app.flow.screens.LayoutIds
import app.store.ItemStateStore
import toggles.FeatureToggles
import app.constants2.AttributeIds
import resources.Strings
import app.card.epoxy.BalanceSummary
import app.card.epoxy.ShimmerPlaceholder
import app.card.epoxy.SimpleText
import status.Resource
import app.util.ErrorMessages.formatErrorFromModel
import javax.inject.Inject
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.core.epoxy.controller.VehicleListListController
import no.mivarex.minbank.features.vehicle.VehicleNavigationDirections
import no.mivarex.minbank.models.dto.VehicleLoanDto
import no.mivarex.minbank.util.CustomSnackbar
import ui.binding.ToolbarSectionBinding
import app.di.vehicleloan.VehicleLoanDetailsFragmentArgs

class VehicleLoanDetailsFragment : BaseVehicleLoanDetailsFragment(LayoutIds.layout_vehicle_details_section) {

    private val viewModel: VehicleLoanDetailsViewModel by viewModels()
    private val args: VehicleLoanDetailsFragmentArgs by navArgs()
    lateinit var binding: ToolbarSectionBinding

    @Inject
    lateinit var vehicleListController: VehicleListListController

    @Inject
    lateinit var featureTogglingService: ItemStateStore

    /**
     * Handed to the view model's row builder; a tap opens the details of the tapped vehicle by its
     * id.
     */
    private val onVehicleClick: (String) -> Unit = { vehicleId ->
        val directions = VehicleNavigationDirections.toVehicleDetails(vehicleId)
        findNavController().navigate(directions)
    }

    private fun observeViewModel() {
        viewModel.details.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                // Partial success is shown like full success, using whatever loan list arrived.
                Status.SUCCESS, Status.PARTIAL_SUCCESS -> showLoanDetails(resource)
                Status.LOADING -> showLoadingState()
                Status.ERROR -> {
                    vehicleListController.setData(listOf(SimpleText()))
                    // The message is the no-data text followed by the error formatted from the
                    // resource.
                    val errorMessage = getString(Strings.garageNoData) + formatErrorFromModel(resource, requireContext(), false)
                    CustomSnackbar.createWithText(binding.root, errorMessage, 1).show()
                }
                else -> Unit
            }
        })
    }

    private fun showLoanDetails(resource: Resource<*>) {
        // Null data gives null here and falls to the else branch; if several loans share the
        // account number, only the first is shown.
        val loanDto = (resource.data as List<VehicleLoanDto>?)?.firstOrNull {
            it.loanInfo.accountNumber == args.loanAccountNumber
        }

        if (loanDto != null) {
            val vehicleInfo = loanDto.vehicleInfo
            val registrationNumber = vehicleInfo?.registrationNumber
            // Without a registration number, the toolbar keeps the empty title set in
            // onViewCreated.
            if(registrationNumber != null) {
                setupToolbar(AttributeIds.toolbarStyle, getString(Strings.vehicleLoanTitle, registrationNumber))
            }
            val models = viewModel.buildRows(loanDto, onVehicleClick)
            vehicleListController.setData(models)
        } else {
            // Same fallback as the error status: one text row plus a snackbar.
            vehicleListController.setData(listOf(SimpleText()))
            val errorMsg = getString(Strings.garageNoData) + formatErrorFromModel(resource, requireContext(), false)
            CustomSnackbar.createWithText(binding.root, errorMsg, 1).show()
        }
    }

    private fun showLoadingState() {
        val loadingMessage = getString(Strings.cardLoadingStatus)
        // Shows a balance summary in loading mode and a five-item shimmer, announced to
        // accessibility with the loading text.
        vehicleListController.setData(
            listOf(
                BalanceSummary(null, null, loading = true),
                ShimmerPlaceholder(
                    itemCount = 5,
                    accessibilityContentDescription = loadingMessage
                )
            )
        )


    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before observing, since the error and fallback branches use
        // binding.root for the snackbar.
        binding = ToolbarSectionBinding.bind(view)

        setupToolbar(AttributeIds.toolbarStyle, "")

        val attrButton = binding.headerSection.topBar.detailsButton
        // The button is shown only when the toggle loads as true; otherwise it takes no space.
        attrButton.setVisibility(if (featureTogglingService.load(FeatureToggles.vehicleLoanDetails)) View.VISIBLE else View.GONE)
        attrButton.setOnClickListener {
            val directions = VehicleLoanDetailsOldDirections.toLoanCondition(args.loanAccountNumber)
            findNavController().navigate(directions)
        }

        observeViewModel()
        binding.headerSection.recyclerView.adapter = vehicleListController.getAdapter()
    }
}
