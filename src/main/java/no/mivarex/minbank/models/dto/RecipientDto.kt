/*
 * Describes a payment recipient by name and account number, plus fetched payment rules and bank
 * identity. Each of these is paired with a fetched flag, so "not yet fetched" and "fetched but
 * empty" stay distinct. It is both Serializable and Parcelable. The hand-written writeToParcel and
 * CREATOR must keep the same field order, with a 0/1 int marking each nullable nested object.
 * isFetchingBankIdentifier lives outside the constructor, so the generated copy, equals and the
 * parcel all drop it; the copy extension at the end sets it again.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import no.mivarex.minbank.common.util.AccountNumberMasker
import java.io.Serializable
import java.util.UUID
import kotlinx.parcelize.parcelableCreator

data class RecipientDto(
  val name: CharSequence,
  val accountNumber: CharSequence,
  val id: UUID = UUID.randomUUID(),
  val recipientId: String? = null,
  val paymentRules: PaymentValidationRulesDto? = null,
  val paymentRulesFetched: Boolean = false,
  val bankIdentifier: BankIdentifierDto? = null,
  val bankIdentifierFetched: Boolean = false
) : Serializable, Parcelable {

  /** The recipient's bank is being looked up (RecipientBankCollector clears it when the banks arrive); not part of the copy or the parcel. */
  @Transient
  var isFetchingBankIdentifier: Boolean = false

  /** The KID rule the recipient states (its payment rules' CID rejection code), null until its rules are fetched (AvtalegiroOverviewFragment shows the KID row for it). */
  val kidRequirement get() = paymentRules?.cidRejectionCode

  /**
   * Returns the formatted account number followed by " - " and the bank name. With no bank
   * identifier, or a blank name, only the formatted number is returned.
   */
  fun formatForDisplay(): String {
    return StringBuilder(AccountNumberMasker.INSTANCE.formatAccountNumber(accountNumber.toString()))
      .apply {
        bankIdentifier?.name?.let {
          if (it.isNotBlank()) {
            append(" - ").append(it)
          }
        }
      }.toString()
  }

  /**
   * Stays false until the bank identifier has been fetched, even if bankIdentifier is already set;
   * after that it compares the BIC with one fixed code.
   */
  fun isDnbBankAccount() : Boolean {
    return bankIdentifierFetched && bankIdentifier?.bic == "DNBANOKK"
  }

  /**
   * Returns true only after a fetch came back without rules. Before any fetch it is false, so
   * callers can tell "unknown" from "none".
   */
  fun hasNoPaymentRules(): Boolean {
    return paymentRulesFetched && paymentRules == null
  }

  override fun describeContents() : Int {
    return 0
  }

  /**
   * recipientId is written as a nullable string. Each nested object is preceded by 1 when present
   * or 0 when null, and createFromParcel reads that marker first.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    TextUtils.writeToParcel(name, out, flags)
    TextUtils.writeToParcel(accountNumber, out, flags)
    out.writeSerializable(id)
    out.writeString(recipientId)
    if (paymentRules == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      paymentRules.writeToParcel(out, flags)
    }
    out.writeInt(if (paymentRulesFetched) 1 else 0)
    if (bankIdentifier == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      bankIdentifier.writeToParcel(out, flags)
    }
    out.writeInt(if (bankIdentifierFetched) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<RecipientDto> {
      override fun createFromParcel(parcel: Parcel) : RecipientDto {
        // Constructor arguments are positional in write order. isFetchingBankIdentifier is not in
        // the parcel, so it restarts as false.
        return RecipientDto(
          TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
          TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
          parcel.readSerializable() as UUID,
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcelableCreator<PaymentValidationRulesDto>().createFromParcel(parcel),
          parcel.readInt() != 0,
          if (parcel.readInt() != 0) parcelableCreator<BankIdentifierDto>().createFromParcel(parcel) else null,
          parcel.readInt() != 0
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<RecipientDto>(size)
    }
  }
}

/** RecipientBankCollector: the data class's copy with its bank fields, and the fetching flag set on the copy. */
fun RecipientDto.copy(
  isFetchingBankIdentifier: Boolean,
  bankIdentifier: BankIdentifierDto? = this.bankIdentifier,
  bankIdentifierFetched: Boolean = this.bankIdentifierFetched,
): RecipientDto = copy(bankIdentifier = bankIdentifier, bankIdentifierFetched = bankIdentifierFetched)
  .also { it.isFetchingBankIdentifier = isFetchingBankIdentifier }
