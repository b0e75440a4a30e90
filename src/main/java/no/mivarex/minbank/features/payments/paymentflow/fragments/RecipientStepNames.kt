package no.mivarex.minbank.features.payments.paymentflow.fragments

import app.ui.binding.TwoImageTextBinding3
import no.mivarex.eufemia.library.widget.EufemiaEditText
import no.mivarex.eufemia.library.widget.EufemiaTextView
import no.mivarex.minbank.features.payments.paymentflow.viewmodel.PaymentFlowViewModel
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import ui.binding.AppBarScreenBinding
import ui.binding.CollapsingListBinding
import ui.binding.ItemTextBinding

/*
 * The names that the payment flow's recipient steps (RecipientFragment, AvtalegiroProvidersFragment) use on
 * the shared bindings and the flow's view model, each the view or value that the class holds under its own
 * name (the bindings name their views by position).
 */

/** The recipient step's search field (an account number or a name): the screen's first input. */
internal val AppBarScreenBinding.etRecipientSearch: EufemiaEditText get() = firstInput

/** The recipient step's name field for a new account number: the screen's second input. */
internal val AppBarScreenBinding.etRecipientName: EufemiaEditText get() = secondInput

/** The AvtaleGiro providers step's search field: the list's input. */
internal val CollapsingListBinding.etRecipientSearch: EufemiaEditText get() = input

/** The text of a header row (its one text view). */
internal val ItemTextBinding.messageText: EufemiaTextView get() = titleText

/** The same text view, under the name the providers' search hint uses. */
internal val ItemTextBinding.title: EufemiaTextView get() = titleText

/** The label of a section row (its one text view). */
internal val TwoImageTextBinding3.labelText: EufemiaTextView get() = text

/** The flow's current state. */
internal val PaymentFlowViewModel.state: PaymentFlowUIState get() = getState()

/** The payment's data in a flow state. */
internal val PaymentFlowUIState.payment: PaymentFlowUIState.DataState get() = data
