/*
 * Shows loan and, behind a toggle, insurance data for the registration number given in the
 * navigation arguments, in a recycler fed by an injected list controller. Each LiveData emission
 * from the view model goes to loadVehicles. That method merges the new resource with the last one
 * held in the view model's view data, stores the result and hands the view model's items to the
 * controller. The click callbacks stored in that view data do the navigation. The binding exists
 * only between onViewCreated and onDestroyView.
 */
package no.mivarex.minbank.features.vehicle

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import status.Resource
import no.mivarex.minbank.models.dto.InsuranceAgreementsDto
import no.mivarex.minbank.models.dto.VehicleLoanDto
import ui.binding.AppBarBinding
import flags.NativeVehicleDetailsToggle
import flags.VehicleInsuranceToggle
import app.navigation2.DetailsNavigator
import no.mivarex.minbank.R
import app.flow.screens.LayoutIds
import app.store.ItemStateStore
import app.flow.screens.VehicleDirections
import javax.inject.Inject
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

class VehicleDetailsFragment : VehicleDetailsFragmentBase(LayoutIds.fragment_vehicle_details) {

    /**
     * This is nullable so it can be cleared when the view goes away, and getBinding asserts that
     * it is present.
     */
    private var binding: AppBarBinding? = null

    @Inject
    lateinit var vehicleListController: no.mivarex.minbank.core.epoxy.controller.VehicleListListController

    @Inject
    lateinit var featureTogglingService: ItemStateStore

    @Inject
    lateinit var deeplinkProtocol: DetailsNavigator

    private val viewModel by viewModels<VehicleDetailsViewModel>()
    private val navArgs by navArgs<VehicleDetailsFragmentArgs>()

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding views after they are
        // destroyed. Any later getBinding call throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AppBarBinding.bind(view)

        setupToolbar(navArgs.vehicleRegistrationNumber, R.drawable.toolbar_icon)
        observeViewModel()
    }

    /**
     * The !! throws if this is called before onViewCreated or after onDestroyView.
     */
    private fun getBinding() = binding!!

    private fun observeViewModel() {
        // The adapter is attached before observing, so the first emission already has a place to
        // render.
        getBinding().recycler.adapter = vehicleListController.adapter
        viewModel.getVehicleLoanLiveData().observe(viewLifecycleOwner) { loadVehicles(it) }

        // Insurance is observed only when the toggle loads as true. Otherwise the insurance in the
        // view data stays whatever was stored before, possibly null.
        if (featureTogglingService.load(VehicleInsuranceToggle)) {
            observeVehicleUpdates()
        }
    }

    private fun observeVehicleUpdates() {
        viewModel.getInsuranceLiveData().observe(viewLifecycleOwner) { loadVehicles(insuranceResource = it) }
    }

    /**
     * Each emission supplies only one resource, and the other falls back to the stored view data.
     * For example, when insurance arrives after a loan, the loan argument is null, so the earlier
     * loan resource is reused alongside the new insurance.
     */
    private fun loadVehicles(
        vehicleLoanResource: Resource<*>? = null,
        insuranceResource: Resource<*>? = null,
    ) {
        val vehicleLoan = vehicleLoanResource ?: viewModel.getViewData()?.vehicleLoanResource
        val insurance = insuranceResource ?: viewModel.getViewData()?.insuranceResource

        val vehicles = navArgs.vehicleRegistrationNumber

        // Saving the combined data lets the next emission fall back to the latest value of both
        // resources.
        viewModel.setViewData(
            VehicleDetailsViewModel.VehicleDetailsViewData(
                vehicles,
                vehicleLoan as Resource<List<VehicleLoanDto>>?,
                insurance as Resource<InsuranceAgreementsDto>?,
                onLinkSelected,
                onVehicleSelected,
                onDeleteSelected,
            )
        )

        // The controller receives the full item list on every emission, not just the changed part.
        vehicleListController.setData(viewModel.getItems() as List<CarouselDefaults>)
    }

    private val onLinkSelected: (String) -> Unit = {
        findNavController()
            .navigate(VehicleDirections.vehicleValue(it))
    }

    /**
     * The toggle is read at click time, so the loan details destination follows the toggle's
     * current value.
     */
    private val onVehicleSelected: (String) -> Unit = {
        val destination = if (featureTogglingService.load(NativeVehicleDetailsToggle)) {
            VehicleDetailsFragmentDirections.actionVehicleDetailsToLoanDetails(it)
        } else {
            VehicleDetailsFragmentDirections.actionVehicleDetailsToLoanDetailsOld(it)
        }

        findNavController().navigate(destination)
    }

    /**
     * This hands the selected string and the nav controller to the injected navigator's
     * insurance-details route.
     */
    private val onDeleteSelected: (String) -> Unit = {
        deeplinkProtocol.navigateToInsuranceDetails(findNavController(), it)
    }
}
