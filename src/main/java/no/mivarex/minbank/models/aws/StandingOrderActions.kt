/*
 * Holds twelve permission flags for a standing order, which are read from JSON by
 * StandingOrderActionsJsonAdapter and passed between Android components as a Parcelable. equals
 * and hashCode cover every flag, so two instances with the same twelve values compare equal and
 * hash alike. writeToParcel and Creator.createFromParcel must agree on field order, because each
 * flag travels as an int, 1 or 0, and is read back by position.
 */
package no.mivarex.minbank.models.aws

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import strings.StringLookup

@JsonClass(generateAdapter = true)
class StandingOrderActions(
  val canDelete: Boolean,
  val canEditAmount: Boolean,
  val canEditCID: Boolean,
  val canEditCreditAccountNumber: Boolean,
  val canEditDebitAccountNumber: Boolean,
  val canEditFrequency: Boolean,
  val canEditMessage: Boolean,
  val canEditNextPaymentDate: Boolean,
  val canEditSkipMonths: Boolean,
  val canEditValidFromDate: Boolean,
  val canEditValidToDate: Boolean,
  val canEditBeneficiaryName: Boolean
) : Parcelable {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StandingOrderActions) return false
    if (canDelete != other.canDelete) return false
    if (canEditAmount != other.canEditAmount) return false
    if (canEditCID != other.canEditCID) return false
    if (canEditCreditAccountNumber != other.canEditCreditAccountNumber) return false
    if (canEditDebitAccountNumber != other.canEditDebitAccountNumber) return false
    if (canEditFrequency != other.canEditFrequency) return false
    if (canEditMessage != other.canEditMessage) return false
    if (canEditNextPaymentDate != other.canEditNextPaymentDate) return false
    if (canEditSkipMonths != other.canEditSkipMonths) return false
    if (canEditValidFromDate != other.canEditValidFromDate) return false
    if (canEditValidToDate != other.canEditValidToDate) return false
    if (canEditBeneficiaryName != other.canEditBeneficiaryName) return false
    return true
  }

  // Each flag contributes 1 or 0 to the hash.
  override fun hashCode(): Int {
    // The flags are folded in declaration order, so canDelete ends up weighted most heavily. For
    // example, if only canEditBeneficiaryName is true the result is 1, and if only
    // canEditValidToDate is true it is 31.
    var result = if (canDelete) 1 else 0
    result = 31 * result + (if (canEditAmount) 1 else 0)
    result = 31 * result + (if (canEditCID) 1 else 0)
    result = 31 * result + (if (canEditCreditAccountNumber) 1 else 0)
    result = 31 * result + (if (canEditDebitAccountNumber) 1 else 0)
    result = 31 * result + (if (canEditFrequency) 1 else 0)
    result = 31 * result + (if (canEditMessage) 1 else 0)
    result = 31 * result + (if (canEditNextPaymentDate) 1 else 0)
    result = 31 * result + (if (canEditSkipMonths) 1 else 0)
    result = 31 * result + (if (canEditValidFromDate) 1 else 0)
    result = 31 * result + (if (canEditValidToDate) 1 else 0)
    result = 31 * result + (if (canEditBeneficiaryName) 1 else 0)
    return result
  }

  override fun toString(): String {
    // The prefix comes from StringLookup, and the rest lists each flag with its value in
    // declaration order.
    return "${StringLookup.a(2984)}$canDelete, canEditAmount=$canEditAmount, " +
      "canEditCID=$canEditCID, canEditCreditAccountNumber=$canEditCreditAccountNumber, " +
      "canEditDebitAccountNumber=$canEditDebitAccountNumber, canEditFrequency=$canEditFrequency, " +
      "canEditMessage=$canEditMessage, canEditNextPaymentDate=$canEditNextPaymentDate, " +
      "canEditSkipMonths=$canEditSkipMonths, canEditValidFromDate=$canEditValidFromDate, " +
      "canEditValidToDate=$canEditValidToDate, canEditBeneficiaryName=$canEditBeneficiaryName)"
  }

  /**
   * Returns 0 because the parcel holds only ints and no file descriptors.
   */
  override fun describeContents(): Int = 0

  /**
   * The order of these writes is the parcel layout, so adding or moving a flag means changing
   * createFromParcel in the same way.
   */
  override fun writeToParcel(out: Parcel, flags: Int) = out.run {
    writeInt(if (canDelete) 1 else 0)
    writeInt(if (canEditAmount) 1 else 0)
    writeInt(if (canEditCID) 1 else 0)
    writeInt(if (canEditCreditAccountNumber) 1 else 0)
    writeInt(if (canEditDebitAccountNumber) 1 else 0)
    writeInt(if (canEditFrequency) 1 else 0)
    writeInt(if (canEditMessage) 1 else 0)
    writeInt(if (canEditNextPaymentDate) 1 else 0)
    writeInt(if (canEditSkipMonths) 1 else 0)
    writeInt(if (canEditValidFromDate) 1 else 0)
    writeInt(if (canEditValidToDate) 1 else 0)
    writeInt(if (canEditBeneficiaryName) 1 else 0)
  }

  class Creator : Parcelable.Creator<StandingOrderActions> {
    override fun createFromParcel(parcel: Parcel) = parcel.run {
      // The arguments are positional, so the nth readInt fills the nth constructor parameter to
      // match the write order, and any nonzero int reads as true.
      StandingOrderActions(
        readInt() != 0, readInt() != 0, readInt() != 0,
        readInt() != 0, readInt() != 0, readInt() != 0,
        readInt() != 0, readInt() != 0, readInt() != 0,
        readInt() != 0, readInt() != 0, readInt() != 0)
    }

    /**
     * Returns an array of the requested size filled with nulls, as the Parcelable.Creator contract
     * expects.
     */
    override fun newArray(size: Int): Array<out StandingOrderActions?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StandingOrderActions> = Creator()
  }
}
