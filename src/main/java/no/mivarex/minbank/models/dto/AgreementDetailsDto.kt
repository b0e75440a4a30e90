/*
 * Carries an insurance agreement's display details between Android components by flattening them
 * into a Parcel and rebuilding them from one. writeToParcel writes every field in a fixed order,
 * and the Parcel constructor reads them back in that same order, so the two must change together.
 * The CREATOR companion is what Android calls to rebuild instances, and it delegates to that
 * constructor. Lists carry a leading count, and ipiDocument carries a leading presence flag.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.InsuranceProductCategory
import no.mivarex.minbank.models.InsuranceProductType
import no.mivarex.minbank.models.InsurancePromoCardCategory
import no.mivarex.minbank.models.aws.IPIDocument
import no.mivarex.minbank.models.aws.InsuredObject
import java.time.LocalDate

data class AgreementDetailsDto(
  val agreementNumber: String,
  val agreementVersion: String?,
  val canShowDocument: Boolean,
  val changeInsuranceUrl: String?,
  val claimPhoneNumber: String?,
  val claimUrl: String?,
  val coverage: String?,
  val displayDescription: String?,
  val displayProductCategory: String,
  val displayProductName: String,
  val endDate: LocalDate?,
  val frequencyLabel: String?,
  val frequencyValue: String?,
  val insuredObjects: List<InsuredObject>,
  val insuredObjectPropertiesSectionTitle: String,
  val ipiDocument: IPIDocument?,
  val lifeCoverages: List<InsuredObject>,
  val lifeCoveragesPropertiesSectionTitle: String,
  val monthlyFee: MoneyDto?,
  val niceCustomerNumber: String?,
  val premiumLabel: String,
  val premiumValue: MoneyDto,
  val productCategory: InsuranceProductCategory,
  val productType: InsuranceProductType,
  val promoCardProductCategory: InsurancePromoCardCategory,
  val startDate: LocalDate?,
  val yearlyMotorInsuranceTax: MoneyDto?
) : Parcelable {

  /**
   * Each argument consumes the next value in the Parcel, so its position must match writeToParcel
   * exactly. A field added or reordered on only one side shifts every later read. The !! reads
   * fail with a NullPointerException if a null string arrives for a non-null field.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString(),
    parcel.readInt() != 0,
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readSerializable() as LocalDate?,
    parcel.readString(),
    parcel.readString(),
    mutableListOf<InsuredObject>().apply {
      // The count written before the list drives how many objects are read. For example, a count
      // of 2 reads two InsuredObjects back to back before moving on to the section title.
      repeat(parcel.readInt()) {
        add(InsuredObject.CREATOR.createFromParcel(parcel))
      }
    },
    parcel.readString()!!,
    if (parcel.readInt() == 0) {
      null
    } else {
      IPIDocument.CREATOR.createFromParcel(parcel)
    },
    mutableListOf<InsuredObject>().apply {
      repeat(parcel.readInt()) {
        add(InsuredObject.CREATOR.createFromParcel(parcel))
      }
    },
    parcel.readString()!!,
    parcel.readParcelable(AgreementDetailsDto::class.java.classLoader),
    parcel.readString(),
    parcel.readString()!!,
    parcel.readParcelable(AgreementDetailsDto::class.java.classLoader)!!,
    InsuranceProductCategory.valueOf(parcel.readString()!!),
    InsuranceProductType.valueOf(parcel.readString()!!),
    InsurancePromoCardCategory.valueOf(parcel.readString()!!),
    parcel.readSerializable() as LocalDate?,
    parcel.readParcelable(AgreementDetailsDto::class.java.classLoader)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(agreementNumber)
    parcel.writeString(agreementVersion)
    // The Boolean is stored as 1 or 0, and the constructor turns it back with readInt() != 0.
    parcel.writeInt(if (canShowDocument) 1 else 0)
    parcel.writeString(changeInsuranceUrl)
    parcel.writeString(claimPhoneNumber)
    parcel.writeString(claimUrl)
    parcel.writeString(coverage)
    parcel.writeString(displayDescription)
    parcel.writeString(displayProductCategory)
    parcel.writeString(displayProductName)
    // LocalDate goes through Java serialization, and the constructor casts it back to LocalDate?,
    // so a null endDate round-trips as null.
    parcel.writeSerializable(endDate)
    parcel.writeString(frequencyLabel)
    parcel.writeString(frequencyValue)
    parcel.writeInt(insuredObjects.size)
    insuredObjects.forEach { parcel.apply { it.writeToParcel(this, flags) } }
    parcel.writeString(insuredObjectPropertiesSectionTitle)
    // The flag tells the reader whether IPIDocument data follows, which lets a null document take
    // up only the single int.
    if (ipiDocument != null) {
      parcel.writeInt(1)
      parcel.apply { ipiDocument.writeToParcel(this, flags) }
    } else {
      parcel.writeInt(0)
    }
    parcel.writeInt(lifeCoverages.size)
    lifeCoverages.forEach { parcel.apply { it.writeToParcel(this, flags) } }
    parcel.writeString(lifeCoveragesPropertiesSectionTitle)
    parcel.writeParcelable(monthlyFee, flags)
    parcel.writeString(niceCustomerNumber)
    parcel.writeString(premiumLabel)
    parcel.writeParcelable(premiumValue, flags)
    // Enums are stored by name, so renaming a constant makes valueOf throw
    // IllegalArgumentException when a parcel written earlier is read back.
    parcel.writeString(productCategory.name)
    parcel.writeString(productType.name)
    parcel.writeString(promoCardProductCategory.name)
    parcel.writeSerializable(startDate)
    parcel.writeParcelable(yearlyMotorInsuranceTax, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android finds this object through the CREATOR name to unparcel instances and to allocate typed
   * arrays.
   */
  companion object CREATOR : Parcelable.Creator<AgreementDetailsDto> {
    override fun createFromParcel(parcel: Parcel): AgreementDetailsDto {
      return AgreementDetailsDto(parcel)
    }

    override fun newArray(size: Int): Array<AgreementDetailsDto?> {
      return arrayOfNulls(size)
    }
  }
}
