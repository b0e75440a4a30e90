/*
 * Holds one entered field value. It defaults to ErrorFlag, so a new value starts invalid.
 */
package app.account.state

data class InputFieldValue(
    val accountTypeId: Int,
    val fieldKey: String,
    val inputValue: String,
    val fieldErrorState: FieldErrorState = FieldErrorState.ErrorFlag()
)
