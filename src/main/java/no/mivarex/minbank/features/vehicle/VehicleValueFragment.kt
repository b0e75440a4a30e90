/*
 * Shows a vehicle's value, looked up by the registration number passed in the navigation
 * arguments, as a header plus an Epoxy list. onViewCreated binds the layout, starts the load and
 * resets view model state. loadValue observes the result and sends each status to one of three
 * renderers: renderItems fills the list, update writes the header value with a transition and an
 * accessibility announcement, and renderState shows an error card. The list's section headers call
 * back through three listeners: type selection updates the header, mileage entry reloads, and a
 * model name re-renders the list with a title.
 */
package no.mivarex.minbank.features.vehicle

import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.card.epoxy.LoaderViewModel
import app.card.epoxy.MessageWithButton
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import ui.binding.ListContentBinding
import javax.inject.Inject
import no.mivarex.eufemia.library.widget.EufemiaTextView
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.core.epoxy.controller.VehicleListListController
import app.flow.screens.LayoutIds
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.features.vehicle.VehicleInfoFormatKt.formatVehicle
import app.ui.disableAnimatorsIfAccessible
import strings.StringLookup

class VehicleValueFragment : VehicleValueFragmentBase(LayoutIds.vehicleValue) {

    /**
     * Assigned in onViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ListContentBinding

    /**
     * Its adapter is attached to the RecyclerView in setupViews, and every render replaces the
     * list through setData.
     */
    @Inject lateinit var listController: VehicleListListController

    private val viewModel by viewModels<VehicleValueViewModel>()

    val vehicleArgs by navArgs<VehicleSearchFragmentArgs>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding = ListContentBinding.bind(view)

        // The load starts before setupViews runs; a null registration number loads nothing.
        vehicleArgs.registrationNumber?.loadValue(type = VehicleValueType.VEHICLE_WITH_MODEL_NAME_VALUE)

        setupViews()
    }

    private fun renderState(state: ErrorCode) {
        // The triple's first, second and third values become the error title, message and button
        // text.
        val errorData = viewModel.toErrorDialogData(state)

        // Not-found and invalid-number errors take the user back, while an unknown error retries
        // the same load.
        val clickListener =
            when (state) {
                is ErrorCode.RegistrationNumberNotFoundError ->
                    View.OnClickListener { findNavController().navigateUp() }

                is ErrorCode.InvalidRegistrationNumberError ->
                    View.OnClickListener { findNavController().navigateUp() }

                is ErrorCode.UnknownError ->
                    View.OnClickListener {
                        vehicleArgs.registrationNumber?.loadValue(
                            type = VehicleValueType.VEHICLE_WITH_MODEL_NAME_VALUE,
                        )
                    }
            }

        renderItems(
            errorModel =
                VehicleErrorModel(
                    errorData.first,
                    errorData.second,
                    errorData.third,
                    clickListener,
                ),
        )
    }

    @Suppress("LongParameterList")
    private fun renderItems(
        expandOrCollapseHeaderId: String? = null,
        showLoading: Boolean = false,
        title: String? = null,
        errorModel: VehicleErrorModel? = null,
    ) {
        // An error model replaces the whole list with one message card and skips the loader and
        // sections.
        if (errorModel != null) {
            listController.setData(
                listOf(
                    MessageWithButton(
                        errorModel.errorTitle,
                        errorModel.errorMessage,
                        errorModel.buttonText,
                        errorModel.onClickListener,
                    ),
                ),
            )

            return
        }

        // Loading shows only a loader item; otherwise the view model builds the sections,
        // receiving the listeners so header actions call back into this fragment.
        val items =
            if (showLoading) {
                listOf(LoaderViewModel(getString(SlotConstants.loadingText)))
            } else {
                viewModel.buildItems(
                    VehicleSectionHeaderState(
                        expandOrCollapseHeaderId,
                        typeSelectListener,
                        mileageListener,
                        title,
                        modelNameListener,
                    ),
                )
            }

        listController.setData(items as List<CarouselDefaults>)
    }

    private fun showTitle() {
        binding.secondText.setMode(EufemiaTextView.MODE_NONE)
        binding.secondText.setText(formatVehicle(viewModel.vehicleInfo))
    }

    private fun updateContentDescription(value: String) {
        val vehicleString = formatVehicle(viewModel.vehicleInfo)
        binding.headerLayout.contentDescription =
            getString(
                SlotConstants.valueDescription,
                vehicleString,
                value,
            )
    }

    private fun setupViews() {
        setupToolbar("", AttributeIdsF.toolbarAttribute)

        binding.rvItemsList.adapter = listController.adapter
        binding.firstText?.setMode(EufemiaTextView.MODE_EFFECT)
        binding.secondText?.setMode(EufemiaTextView.MODE_EFFECT)
        binding.headerLayout.contentDescription = getString(SlotConstants.loadingText)

        // viewModels() keeps the view model across view recreation, so mileage, type and items
        // from an earlier view are cleared here.
        viewModel.mileage = null
        viewModel.vehicleType = 0
        viewModel.items.clear()

        binding.rvItemsList.disableAnimatorsIfAccessible()
    }

    private fun update(
        value: Int,
        type: VehicleValueType,
    ) {
        // Animates the header changes made in the following lines.
        TransitionManager.beginDelayedTransition(binding.headerLayout)

        binding.firstText.setMode(EufemiaTextView.MODE_NONE)
        val formattedValue = viewModel.formatVehicleValue(value)
        binding.firstText.text = formattedValue
        updateContentDescription(formattedValue)

        // Announces the text from formatValue for the given type, so screen-reader users hear the
        // change.
        binding.headerLayout.announceForAccessibility(viewModel.formatValue(type))
    }

    private val modelNameListener = { name: String -> renderItems(title = name) }

    /**
     * The selected int is stored and is also passed to update as the value shown in the header.
     */
    private val typeSelectListener =
        { type: Int ->
            viewModel.vehicleType = type
            update(type, VehicleValueType.VEHICLE_WITH_TYPE_VALUE)
        }

    /**
     * A mileage below the limit reloads with that mileage; otherwise an error string, formatted
     * with "330000", is passed to renderItems.
     */
    private val mileageListener =
        { mileage: String ->
            viewModel.mileage = mileage

            if (viewModel.isMileageBelowLimit(mileage)) {
                vehicleArgs.registrationNumber?.loadValue(
                    mileage = mileage,
                    type = VehicleValueType.VEHICLE_WITH_MILEAGE_VALUE,
                )
            } else {
                renderItems(getString(SlotConstants.mileageError, "330000"))
            }
        }

    private fun String.loadValue(
        mileage: String? = null,
        type: VehicleValueType,
    ) {
        // Each call adds a new observer tied to viewLifecycleOwner, which removes it when the view
        // is destroyed.
        viewModel.loadVehicleValue(this, mileage).observe(viewLifecycleOwner) { resource ->

            when (resource.status) {
                Status.SUCCESS -> {
                    viewModel.vehicleInfo = resource.data
                    renderItems()
                    // Uses the stored vehicle type, or 0 if none is set; type selects the
                    // announcement text.
                    update(viewModel.vehicleType ?: 0, type)
                    showTitle()
                }

                Status.LOADING -> {
                    renderItems(showLoading = true)
                    binding.firstText.setMode(EufemiaTextView.MODE_EFFECT)
                    binding.secondText.setMode(EufemiaTextView.MODE_EFFECT)
                }

                Status.ERROR -> {
                    // Texts use MODE_PAINT on error, MODE_EFFECT while loading, and MODE_NONE once
                    // a value or title is written.
                    binding.firstText.setMode(EufemiaTextView.MODE_PAINT)
                    binding.secondText.setMode(EufemiaTextView.MODE_PAINT)

                    // The error is mapped to an ErrorCode so that renderState can choose the
                    // card's button action.
                    val errorCode = viewModel.toErrorCode(resource.error)
                    renderState(errorCode)
                }

                else -> renderState(ErrorCode.UnknownError(StringLookup.a(9369)))
            }
        }
    }
}
