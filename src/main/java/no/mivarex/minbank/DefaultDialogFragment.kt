/*
 * Shows a Material alert dialog described by navigation arguments and reports the button the user
 * chose back to the parent fragment manager. The title, message, cancelability, button labels and
 * custom-title flag all come from one dialogData object that is read lazily from the arguments. A
 * click records that a result was sent, pops the dialog off the navigation back stack, then
 * publishes a DialogResultData bundle under the popUpId request key. Cancel publishes NEGATIVE,
 * and a dismiss that follows no click publishes DISMISS.
 */
package no.mivarex.minbank

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.ContextThemeWrapper
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import attrs.ThemeAttrs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.Shapeable
import no.mivarex.eufemia.library.Flow
import no.mivarex.eufemia.library.widget.EufemiaTextView
import no.mivarex.minbank.util.popup.PopUpActionType
import app.flow.screens.DefaultDialogFragmentArgs
import app.flow.screens.LayoutIds
import strings.StringLookup

open class DefaultDialogFragment : DefaultDialogHiltBase(LayoutIds.defaultDialog, Flow.STANDARD) {

    /**
     * Arguments are parsed on first access, so they must exist by the time onCreate reads
     * cancelability; a null arguments bundle throws IllegalStateException.
     */
    private val viewModel by NavArgsLazy(DefaultDialogFragmentArgs::class) {
        arguments ?: throw IllegalStateException(StringLookup.a(75) + this + " has null arguments")
    }
    /**
     * Set by closeDialog so onDismiss can tell a button click from a plain dismiss.
     */
    private var resultSent = false
    private var customTitle: EufemiaTextView? = null

    private fun handlePositiveClick(dialog: DialogInterface, button: Int) {
        sendPositiveResult()
    }

    private fun handleNegativeClick(dialog: DialogInterface, button: Int) {
        sendNegativeResult()
    }

    private fun handleNeutralClick(dialog: DialogInterface, button: Int) {
        sendNeutralResult()
    }

    private fun getDialogData() = viewModel.dialogData
    private fun getDialogTitle() = getDialogData().title
    private fun getMessage() = getDialogData().message
    private fun getRequestKey() = getDialogData().popUpId
    private fun isDialogCancelable() = getDialogData().cancellable
    private fun getPositiveButton() = getDialogData().positiveButton
    private fun getNegativeButton() = getDialogData().negativeButton
    private fun getNeutralButton() = getDialogData().neutralButton
    private fun hasCustomTitle() = getDialogData().custom

    /**
     * The three send methods are protected so subclasses can report a result from their own views;
     * each one closes the dialog before it publishes a result.
     */
    protected fun sendPositiveResult() {
        closeDialog()
        parentFragmentManager.setFragmentResult(
            getRequestKey(),
            DialogResultData.toBundle(DialogResultData(clickedActionType = PopUpActionType.POSITIVE))
        )
    }

    protected fun sendNegativeResult() {
        closeDialog()
        parentFragmentManager.setFragmentResult(
            getRequestKey(),
            DialogResultData.toBundle(DialogResultData(clickedActionType = PopUpActionType.NEGATIVE))
        )
    }

    protected fun sendNeutralResult() {
        closeDialog()
        parentFragmentManager.setFragmentResult(
            getRequestKey(),
            DialogResultData.toBundle(DialogResultData(clickedActionType = PopUpActionType.NEUTRAL))
        )
    }

    /**
     * The flag is set before popBackStack because popping the dialog leads to onDismiss, which
     * checks resultSent to avoid sending a second DISMISS result for the same click.
     */
    private fun closeDialog() {
        resultSent = true
        findNavController().popBackStack()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog returned by super is thrown away; the builder below creates the dialog that
        // is actually shown.
        super.onCreateDialog(savedInstanceState)

        val themeContext = ContextThemeWrapper(requireContext(), resolveTheme())
        val builder = MaterialAlertDialogBuilder(themeContext).apply {
            setTitle(getDialogTitle())
            setMessage(getMessage())
            setCancelable(isDialogCancelable())

            // The label is null when the dialog data has no such button, and AlertDialog shows no
            // button whose text is empty.
            setPositiveButton(
                getPositiveButton()?.text,
                ::handlePositiveClick
            )

            setNegativeButton(
                getNegativeButton()?.text,
                ::handleNegativeClick
            )

            setNeutralButton(
                getNeutralButton()?.text,
                ::handleNeutralClick
            )

            // The custom title replaces the plain title with an inflated text view and gives the
            // dialog a background of its own.
            if (hasCustomTitle()) {
                customTitle = layoutInflater
                    .inflate(LayoutIds.dialogCustomTitle, null, false) as EufemiaTextView
                customTitle?.text = getDialogTitle()

                // Same shape as the builder's background, filled with the custom title colour
                val shapeAppearanceModel = (background as Shapeable).shapeAppearanceModel
                val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).mutate() as MaterialShapeDrawable
                shapeDrawable.fillColor = ColorStateList.valueOf(
                    resolveThemeColor(
                        ThemeAttrs.customTitleDialogBackground,
                        resolveTheme()
                    )
                )
                setBackground(shapeDrawable)
                setCustomTitle(customTitle)
                setView(LayoutIds.defaultDialog)
            }
        }
        return builder.create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The parent gets the same NEGATIVE action here as from the negative button, so a listener
        // cannot tell a cancel from that click.
        parentFragmentManager.setFragmentResult(
            getRequestKey(),
            DialogResultData.toBundle(DialogResultData(clickedActionType = PopUpActionType.NEGATIVE))
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!resultSent) {
            parentFragmentManager.setFragmentResult(
                getRequestKey(),
                DialogResultData.toBundle(DialogResultData(clickedActionType = PopUpActionType.DISMISS))
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applying this in onCreate makes back presses and outside touches follow the cancellable
        // flag from the dialog data.
        isCancelable = isDialogCancelable()
    }

    /**
     * Parcels only the enum constant's name. For example, NEUTRAL is written as the string
     * "NEUTRAL" and turned back into the enum with valueOf.
     */
    data class DialogResultData(val clickedActionType: PopUpActionType) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(clickedActionType.name)
        }

        companion object {
            private const val KEY_DIALOG_RESULT_DATA = "KeyDialogResultData"

            fun toBundle(dialogResultData: DialogResultData): Bundle =
                Bundle().apply { putParcelable(KEY_DIALOG_RESULT_DATA, dialogResultData) }

            /**
             * Returns null when the bundle has no value under KEY_DIALOG_RESULT_DATA.
             */
            fun fromBundle(bundle: Bundle): DialogResultData? =
                bundle.getParcelable(KEY_DIALOG_RESULT_DATA)

            @JvmField
            val CREATOR = object : Parcelable.Creator<DialogResultData> {
                override fun createFromParcel(parcel: Parcel): DialogResultData =
                    DialogResultData(clickedActionType = PopUpActionType.valueOf(parcel.readString()!!))

                override fun newArray(size: Int): Array<DialogResultData?> = arrayOfNulls(size)
            }
        }
    }
}
