package no.mivarex.minbank.features.fenvirix.taltezo.applicationflow

import android.os.Bundle
import android.view.View
import app.ui.isTouchExplorationEnabled
import ui.binding.MainPageBinding
import app.items.TextInputItem
import app.items.ToggleGroupModel
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import no.mivarex.minbank.features.fenvirix.taltezo.TalteZoCancellationStatus
import no.mivarex.minbank.models.dto.FieldType
import no.mivarex.minbank.models.dto.toFieldModel
import app.flow.screens.LayoutIds

/**
 * A fragment class responsible for displaying additional customer credit data fields.
 *
 * The [AdditionalFieldsFragment] extends [AdditionalFieldsBaseFragment] and provides
 * a UI screen for entering or editing additional fields of finance data. These fields may
 * include text inputs, dropdown selections, or checkbox options. The fragment dynamically
 * updates the UI based on field types and manages the flow of data between steps.
 *
 **/
class AdditionalFieldsFragment : AdditionalFieldsBaseFragment(LayoutIds.consumer_finance_additional_fields) {
    private lateinit var listCallback: (List<Number>) -> Unit
    private lateinit var indexCallback: (Int) -> Unit
    private lateinit var textCallback: (String, Boolean) -> Unit

    private var binding: MainPageBinding? = null
    lateinit var detailsListController: DetailsListController

    /**
     * Validates the current field's value against its associated regex pattern.
     *
     * If the `validationRegex` is defined, checks whether the `fieldValue` matches
     * the provided regex using [Regex]; without a regex the field counts as valid.
     * The validation state is then updated with the result.
     *
     */
    private fun validateField() =
        viewModel.currentField()?.let { field ->
            val isValid = when {
                !field.validationRegex.isNullOrEmpty() -> {
                    // Regex.matches needs the whole value to match, not just part of it. A null
                    // fieldValue gives null here, not false.
                    field.fieldValue?.let { fieldValue -> Regex(field.validationRegex!!).matches(fieldValue) }
                }
                else -> true
            }

            // "== true" turns the null from a missing value into invalid.
            updateCheckedState(isValid == true)
        }

    /**
     * This throws if called before onViewCreated or after onDestroyView.
     */
    private fun getBinding() = binding!!

    /**
     * Creates callback functions for handling user input or selection changes.
     *
     */
    private fun createCallbacks() {
        // The selection is stored before visibility is checked and the flow moves on.
        listCallback = { selections ->
            applySelections(selections)
            updateVisibility()
            proceedToNextStep()
        }

        indexCallback = { selectedIndex ->
            handleOptionSelected(selectedIndex)
            updateVisibility()
            proceedToNextStep()
        }

        // Text input doesn't advance the step. Validity is set before the value is stored.
        textCallback = { value, valid ->
            updateCheckedState(valid)
            setFieldValue(value = value)
            updateVisibility()
        }
    }

    /**
     * Selects a checkbox option by index and updates the value's selection state.
     *
     * @param field The checkbox containing value options to select from.
     * @param selectedIndex The index of the selected checkbox option.
     */
    private fun selectCheckboxOption(field: FieldType.Checkbox, selectedIndex: Int) {
        // Only one option stays selected. An index outside the range clears every option.
        field.validValues.forEachIndexed { index, value -> value.isSelected = index == selectedIndex }
    }

    /**
     * Selects a dropdown option by index and updates the value's selection state.
     *
     * @param field The dropdown containing value options to select from.
     * @param selectedIndex The index of the selected dropdown option.
     */
    private fun selectDropdownOption(field: FieldType.Dropdown, selectedIndex: Int) {
        // Only one option stays selected. An index outside the range clears every option.
        field.validValues.forEachIndexed { index, value -> value.isSelected = index == selectedIndex }
    }

    /**
     * Sets the value of the current field.
     *
     */
    private fun setFieldValue(value: String) {
        // This matches by equality and takes the first equal field. If none matches, the value is
        // dropped.
        viewModel.fields().firstOrNull { field -> field == viewModel.currentField() }?.fieldValue = value
    }

    /**
     * Updates the validation state of the current field; a field that is not mandatory
     * is always treated as valid.
     *
     */
    private fun updateCheckedState(isValid: Boolean) {
        // With no current field, the validation state is left as it was.
        val field = viewModel.currentField() ?: return
        when {
            field.isMandatory -> viewModel.setFieldValid(isValid)
            else -> viewModel.setFieldValid(true)
        }
    }

    /**
     * Updates the visibility of the content container based on selection or input state.
     *
     * If the current field is mandatory and has no valid selection or value, the content is hidden;
     * otherwise, it is shown.
     */
    private fun updateVisibility() {
        // This is true when the field has a selection or a non-blank value. Other field types
        // count as empty.
        val currentField = viewModel.currentField()?.let { field ->
            when (val fieldType = field.type) {
                is FieldType.Dropdown -> fieldType.validValues.any { it.isSelected }
                is FieldType.Checkbox -> fieldType.validValues.any { it.isSelected }
                is FieldType.Text, is FieldType.Numbers -> !viewModel.currentField()?.fieldValue.isNullOrBlank()
                else -> false
            }
        } ?: false

        when {
            // INVISIBLE hides the content but keeps its layout space.
            viewModel.currentField()?.isMandatory == true && !currentField -> getBinding().contentContainer.visibility = View.INVISIBLE
            else -> getBinding().contentContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Handles selection of an option by index in a dropdown or checkbox.
     *
     */
    private fun handleOptionSelected(selectedIndex: Int) {
        val currentIndex = viewModel.currentFieldIndex()
        viewModel.fields().getOrNull(index = currentIndex)?.let { field ->
            when (val fieldType = field.type) {
                is FieldType.Dropdown -> selectDropdownOption(fieldType, selectedIndex)
                is FieldType.Checkbox -> selectCheckboxOption(fieldType, selectedIndex)
                // A null type fails fast. Other unsupported types fall through without changing
                // any selection.
                null -> throw IllegalStateException("Consumer finance field type is null.")
                else -> Unit
            }
            // This marks the field valid even when it is mandatory, without going through
            // updateCheckedState. It also does so for types whose selection is left unchanged.
            viewModel.setFieldValid(true)
        }
    }

    /**
     * Applies a list of selected indices to a dropdown or checkbox field.
     *
     */
    private fun applySelections(optionIds: List<Number>?) = optionIds?.forEach { selectedId ->
        handleOptionSelected(selectedId.toInt())
    }

    /**
     * Renders the current field based on its type and sets it in the detail list view.
     *
     */
    private fun renderFields() {
        getBinding().rvItemsList.adapter = detailsListController.adapter

        when (val dataField = viewModel.currentField()?.toFieldModel(indexCallback as (Any?) -> Unit, listCallback as (Any?) -> Unit, textCallback as (Any?, Any?) -> Unit)) {
            is TextInputItem -> {
                // Focus and the keyboard are skipped while touch exploration is on.
                if (!isTouchExplorationEnabled(requireContext())) {
                    getBinding().rvItemsList.requestFocus()
                    showKeyboard(getBinding().rvItemsList)
                }
                // The stored value is restored first, so that validateField checks the value
                // actually shown.
                dataField.text = viewModel.currentField()?.fieldValue
                validateField()
                detailsListController.setData(listOf(dataField))
            }
            is ToggleGroupModel -> {
                // Options already checked in the model are written back into the field's selection
                // state.
                applySelections(dataField.checkedButtonIds)
                detailsListController.setData(listOf(dataField))
            }
            else -> handleCancellationStatus(TalteZoCancellationStatus.NOT_SUPPORTED_FIELD)
        }

        updateVisibility()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding must not outlive the view. After this, getBinding throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MainPageBinding.bind(view)
        // The callbacks are lateinit and renderFields passes them to toFieldModel, so they must be
        // created first or access throws.
        createCallbacks()
        renderFields()
    }
}
