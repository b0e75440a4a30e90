/*
 * Lets the user create a new payment recipient or edit an existing one, depending on the arguments
 * the screen is opened with. onViewCreated runs restoreArguments first. A serialized RecipientDto
 * under "recipientDto" switches to edit mode with update and delete actions. Otherwise the fields
 * are prefilled from an optional parcelable, and the button submits a new recipient. The account
 * field's validation listener sets or clears its error, checks for duplicates and looks up a
 * beneficiary name to use as the name hint. Save, update and delete-confirmation calls share one
 * result handler, which shows a snackbar and, on success, posts a fragment result and navigates
 * up.
 */
package no.mivarex.minbank.features.recipients

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.TransitionSet
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ui.RevealAnimations
import ui.binding.DetailBinding
import strings.StringLookup
import extensions.addTextWatcher
import extensions.removeInvalidChars
import extensions.removeSeparators
import app.flow.screens.LayoutIds
import androidx.navigation.fragment.findNavController
import no.mivarex.common.data.repository.core.Status
import no.mivarex.eufemia.library.widget.EufemiaEditText
import no.mivarex.minbank.common.util.AccountValidator
import no.mivarex.minbank.common.view.util.RevealAnimationParams
import no.mivarex.minbank.models.aws.RecipientRequest
import no.mivarex.minbank.models.dto.PaymentValidationRulesDto
import no.mivarex.minbank.models.dto.RecipientDto
import no.mivarex.minbank.util.popup.SnackBarData
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import status.Resource
import app.constants2.StringIds
class AddEditRecipientFragment : AddEditRecipientFragmentBase(LayoutIds.ADD_EDIT_RECIPIENT) {

    companion object

    /**
     * The backing binding is set in onViewCreated and cleared in onDestroyView, so the fragment
     * does not hold a destroyed view. Reading binding outside that window throws, so handlers and
     * listeners that touch it must only run while the view exists.
     */
    private var _binding: DetailBinding? = null
    private val binding: DetailBinding get() = _binding!!

    /**
     * Scoped by viewModels() to this fragment instance, so its state outlives a recreated view but
     * not the fragment.
     */
    private val viewModel: OldRecipientsViewModel by viewModels()
    /**
     * Read from arguments in restoreArguments. When true, the submit button text changes, and
     * sendResult returns the recipient itself instead of a refresh flag.
     */
    private var fromDomesticPayment = false

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the screen leaves the foreground, so it does not stay
        // open over the next screen.
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DetailBinding.bind(view)

        binding.searchButton.setOnClickListener { onBackClicked(it) }
        // Resize mode shrinks the window when the keyboard opens, keeping the lower fields and the
        // button reachable.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Must run after the binding is set, since showEditMode and populateFields write into it.
        restoreArguments(view)
        observeAccountNumber(this)

        // Runs on the name field. When AccountValidator reports the text as not normalized, the
        // whole content from 0 to its length is replaced by removeInvalidChars' result. Text that
        // is already normalized is left untouched, so ordinary typing is not rewritten.
        binding.secondEditText.addTextWatcher { textString ->
            if (!AccountValidator.INSTANCE.isNormalized(textString)) {
                val cleanText = textString.removeInvalidChars()
                binding.secondEditText.text?.replace(0, textString.length, cleanText)
            }
        }
    }

    private fun restoreArguments(view: View) {
        arguments?.let { arguments ->
            fromDomesticPayment = arguments.getBoolean(StringLookup.decode(2302))

            // API 33 added the type-safe getParcelable overload. Older versions use the untyped
            // call with a safe cast, so a value of another type becomes null instead of throwing.
            val selectedRecipient =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getParcelable("newRecipient", RecipientDto::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getParcelable<Parcelable>("newRecipient") as? RecipientDto
                }

            // A RecipientDto under "recipientDto" means edit mode. If it is absent or of another
            // type, the screen opens in create mode, prefilled from selectedRecipient when that is
            // present.
            @Suppress("DEPRECATION")
            (arguments.getSerializable("recipientDto") as? RecipientDto)?.let {
                showEditMode(it, view)
            } ?: run {
                populateFields(selectedRecipient)
            }

            // "circularReveal" runs a reveal from the given centre and size. Any value containing
            // "expand" sets up a shared-element return, and any other value does nothing.
            val animation = arguments.getString("animation")
            if (animation != null) {
                when {
                    animation == "circularReveal" -> {
                        // Clearing the shared-element enter transition keeps it from running
                        // alongside the reveal.
                        sharedElementEnterTransition = null
                        with(RevealAnimations) { view.revealOnLayout(
                            RevealAnimationParams(
                                arguments.getInt("centerX"),
                                arguments.getInt("centerY"),
                                arguments.getInt("width"),
                                arguments.getInt("height"),
                            ),
                        ) }
                    }

                    animation.contains("expand") -> {
                        // The transition name is the animation string itself, so the opening
                        // screen must use the same string for the shared element to match.
                        view.transitionName = animation
                        sharedElementEnterTransition = null
                        // Only the return is animated: bounds and transform change over 120 ms
                        // with deceleration when navigating back.
                        sharedElementReturnTransition =
                            TransitionSet()
                                .addTransition(ChangeBounds())
                                .addTransition(ChangeTransform())
                                .setInterpolator(DecelerateInterpolator())
                                .setDuration(120)
                    }
                }

                // Arguments outlive the view, so removing the key stops the animation from
                // replaying when the view is recreated.
                arguments.remove("animation")
            }
        }
    }

    /**
     * Builds the observer shared by the save, update and delete-confirm calls. res is the success
     * snackbar text, and dto is handed to sendResult. The footer is hidden on every emission and
     * shown again only while LOADING, so it acts as a progress indicator. Partial success counts
     * as success. An error shows a generic message and keeps the screen open.
     */
    private fun createResultHandler(res: Int, dto: RecipientDto? = null): (status: Resource<*>) -> Unit =
        {
            binding.footer.visibility = View.GONE
            when (it.status) {
                Status.LOADING -> {
                    binding.footer.visibility = View.VISIBLE
                }

                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    PopUpPresenter.showInFragment(
                        this,
                            SnackBarData(
                                message = getString(res),
                                length = -1,
                            ),
                        DialogConfig(),
                    )
                    sendResult(dto)
                }

                Status.ERROR -> {
                    PopUpPresenter.showInFragment(
                        this,
                            SnackBarData(
                                message = getString(StringIds.GENERIC_ERROR_MESSAGE),
                                length = -1,
                            ),
                        DialogConfig(),
                    )
                }

                else -> {
                    // Do nothing
                }
            }
        }

    /**
     * Edit mode fills the fields with the stored values. The close button becomes visible and
     * opens delete confirmation, and the main button updates instead of creating.
     */
    private fun showEditMode(
        dto: RecipientDto,
        view: View,
    ) {
        binding.titleText.text = getString(StringIds.EDIT_RECIPIENT_TITLE)
        binding.secondEditText.setText(dto.name)
        binding.firstEditText.setText(dto.accountNumber)
        binding.closeButton.visibility = View.VISIBLE
        binding.closeButton.setOnClickListener {
            onDeleteClicked(dto, it)
        }
        binding.button.setOnClickListener {
            onUpdateClicked(dto, it)
        }
    }

    /**
     * Create mode: dto may be null, in which case the fields stay empty.
     */
    private fun populateFields(dto: RecipientDto?) {
        if (fromDomesticPayment) {
            binding.button.text = getString(StringIds.FROM_PAYMENT_BUTTON_TEXT)
        }
        dto?.let {
            binding.firstEditText.setText(dto.accountNumber)
            binding.secondEditText.setText(dto.name)
        }
        binding.titleText.text = getString(StringIds.NEW_RECIPIENT_TITLE)
        binding.button.setOnClickListener { onSubmitClicked(it) }
    }

    private fun onSubmitClicked(view: View) {
        hideKeyboard()
        // An empty name field falls back to the beneficiary name shown as hint
        val newName =
            if (binding.secondEditText.text?.isBlank() == true) {
                // Example: if the name is left empty and the account lookup set the hint to a
                // beneficiary name, that name is saved. With no hint, the blank text is kept and
                // the check below closes the screen.
                if (binding.secondInputLayout.hint.isNullOrBlank()) {
                    "${binding.secondEditText.text}"
                } else {
                    binding.secondInputLayout.hint.toString()
                }
            } else {
                "${binding.secondEditText.text}"
            }
        // A blank name or account closes the screen without saving instead of showing an error.
        if (newName.isBlank() || binding.firstEditText.text.isNullOrBlank()) {
            findNavController().navigateUp()
            return
        }
        // An error on the account field silently blocks saving. The account number is stored with
        // separators stripped, and the recipient is passed along so sendResult can return it.
        if (binding.firstInputLayout.error == null) {
            val recipient =
                RecipientDto(
                    name = newName,
                    accountNumber = "${binding.firstEditText.text}".removeSeparators(),
                )
            viewModel.saveRecipient(recipient).observe(viewLifecycleOwner, createResultHandler(StringIds.CREATE_SUCCESS_MESSAGE, recipient))
        }
    }

    private fun onDeleteClicked(
        dto: RecipientDto,
        view: View,
    ) {
        // Only the positive button leads on to onDeleteConfirmed; the negative button only
        // dismisses the dialog.
        AlertDialog.Builder(activity)
            .setMessage(getString(StringIds.DELETE_CONFIRM_MESSAGE))
            .setPositiveButton(StringIds.DELETE_BUTTON) { dialogInterface, i -> onDeleteConfirmed(dto, dialogInterface, i) }
            .setNegativeButton(StringIds.CANCEL_BUTTON) { dialogInterface, i -> onDeleteCancelled(dialogInterface, i) }
            .create().show()
    }

    private fun onDeleteConfirmed(
        dto: RecipientDto,
        dialogInterface: DialogInterface,
        which: Int,
    ) {
        // Calls loadRecipientsForAccount with the stored account number, separators stripped, and
        // reports through the shared handler with the delete success text. No dto is passed, so a
        // domestic-payment result would carry null.
        viewModel.loadRecipientsForAccount(dto.accountNumber.toString().removeSeparators())
            .observe(viewLifecycleOwner, createResultHandler(StringIds.DELETE_SUCCESS_MESSAGE))
    }

    private fun onDeleteCancelled(
        dialogInterface: DialogInterface,
        which: Int,
    ) {
    }

    private fun onUpdateClicked(
        dto: RecipientDto,
        view: View,
    ) {
        hideKeyboard()
        // Each value becomes null when it matches the stored recipient, so RecipientRequest
        // carries only changed fields. The account comparison ignores separators, so "1234 56
        // 78903" against a stored "12345678903" counts as unchanged.
        val name = "${binding.secondEditText.text}".takeIf { it != dto.name.toString() }
        val accountNumber =
            "${binding.firstEditText.text}".removeSeparators()
                .takeIf { it != dto.accountNumber.toString().removeSeparators() }

        // If nothing changed, or the name was changed to blank while the account stayed the same,
        // the screen closes without a request.
        if (name.isNullOrBlank() && accountNumber.isNullOrBlank()) {
            findNavController().navigateUp()
        } else {
            if (binding.firstInputLayout.error == null) {
                val updatedRecipient = RecipientRequest(name, accountNumber)
                // The request is addressed by the old account number, with the new values in the
                // body.
                viewModel.createRecipient(
                    dto.accountNumber.toString().removeSeparators(),
                    updatedRecipient,
                ).observe(viewLifecycleOwner, createResultHandler(StringIds.UPDATE_SUCCESS_MESSAGE))
            }
        }
    }

    /**
     * Domestic-payment callers receive the recipient under the start-payment key, and other
     * callers receive a refresh flag. Either way the result is set before navigating up, while
     * this fragment is still in place.
     */
    private fun sendResult(dto: RecipientDto?) {
        if (fromDomesticPayment) {
            setFragmentResult(
                "RECIPIENTS_START_DOMESTIC_PAYMENT_REQUEST_KEY",
                bundleOf("RECIPIENTS_DOMESTIC_RECIPIENT_BUNDLE_KEY" to dto),
            )
        } else {
            setFragmentResult("RECIPIENTS_DATA_CHANGED_REQUEST_KEY", bundleOf("RECIPIENTS_REFRESH_BUNDLE_KEY" to true))
        }
        findNavController().navigateUp()
    }

    private fun observeAccountNumber(owner: LifecycleOwner) {
        binding.firstEditText.setValidationListener(
            object : EufemiaEditText.ValidationListener {
                override fun onReset() {
                }

                // Sets the invalid-account error on the account field.
                override fun onFemaleNumber(s: String) {
                    binding.firstInputLayout.error = getString(StringIds.INVALID_ACCOUNT_NUMBER)
                }

                // For an accepted number, this runs the duplicate check and a lookup. Any
                // beneficiary name found becomes the name field's hint, which onSubmitClicked
                // falls back to when the name is blank. The progress bar is hidden on every
                // emission and shown only while loading.
                override fun onMaleNumber(validAccountNumber: String) {
                    checkDuplicateAccount(validAccountNumber)
                    viewModel
                        .loadPaymentRecipientsForAccount(validAccountNumber)
                        .observe(owner) { res ->
                            binding.progressBar.visibility = View.GONE
                            when (res.status) {
                                Status.LOADING ->
                                    binding.progressBar.visibility = View.VISIBLE
                                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                                    res.data?.beneficiaryName?.let {
                                        binding.secondInputLayout.hint = it
                                    }
                                }

                                else -> {
                                    // Do nothing
                                }
                            }
                        }
                }

                // Clears any error on the account field, including a duplicate error set earlier.
                override fun onInvalidNumber() {
                    binding.firstInputLayout.error = null
                }
            },
        )
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    /**
     * Loads all recipients and flags r if a saved recipient has the same account number once
     * separators are removed from both. This only ever sets the duplicate error; clearing it is
     * left to the listener callbacks.
     */
    private fun checkDuplicateAccount(r: String) {
        viewModel.getRecipientGroups().observe(
            viewLifecycleOwner,
            Observer { resource ->
                when (resource.status) {
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                        // The recipient being edited does not count as a duplicate of itself
                        @Suppress("DEPRECATION")
                        val dtoToEdit = arguments?.getSerializable(StringLookup.decode(7406)) as? RecipientDto
                        var groups = resource.data
                        if (dtoToEdit != null) {
                            // minus relies on RecipientDto equality, so the edited entry is
                            // dropped only if it equals the loaded one. A null list stays null,
                            // and the search below is then skipped.
                            groups = groups?.minus(dtoToEdit) ?: resource.data
                        }
                        var duplicate: RecipientDto? = null
                        groups?.let { group ->
                            duplicate =
                                group.firstOrNull { dto ->
                                    r.removeSeparators() ==
                                        dto.accountNumber.toString().removeSeparators()
                                }
                        }
                        if (duplicate != null) {
                            binding.firstInputLayout.error = getString(StringIds.DUPLICATE_ACCOUNT_NUMBER)
                        }
                    }

                    else -> {
                        // Do nothing
                    }
                }
            },
        )
    }
}
