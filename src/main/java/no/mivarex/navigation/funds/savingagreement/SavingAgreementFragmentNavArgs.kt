/*
 * Holds three enums that implement Parcelable by hand so they can be written into a Parcel. Each
 * one writes only its constant name as a string. Its creator reads that string back and looks the
 * constant up with valueOf, so a value read from a Parcel only resolves if the constant's name is
 * unchanged.
 */
package no.mivarex.navigation.funds.savingagreement

import android.os.Parcel
import android.os.Parcelable

object SavingAgreementFragmentNavArgs {
    enum class ScreenType : Parcelable {
        GROUPED_BY_FUND_ACCOUNT, GROUPED_BY_INTERVAL, DETAIL, NONE;
        /**
         * Returns 0 because the Parcel holds no file descriptors, only a string.
         */
        override fun describeContents()= 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }
        class ScreenTypeCreator: Parcelable.Creator<ScreenType> {
            /**
             * Throws if the string read is null (through !!) or names no constant, since valueOf
             * then throws IllegalArgumentException; a Parcel holding "DETAIL" yields DETAIL.
             */
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<ScreenType?>  = arrayOfNulls(size)
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ScreenType> = ScreenTypeCreator()
        }
    }

    enum class NavigationFlow : Parcelable {
        CreateSavingAgreement, None;
        override fun describeContents()= 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }
        class NavigationFlowCreator: Parcelable.Creator<NavigationFlow> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<NavigationFlow?>  = arrayOfNulls(size)
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NavigationFlow> = NavigationFlowCreator()
        }
    }

    enum class Frequency : Parcelable {
        MONTHLY, BI_MONTHLY, QUARTERLY, TERTIARLY, SEMI_ANNUAL, ANNUAL, UNDEFINED;
        override fun describeContents()= 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }
        class FrequencyCreator: Parcelable.Creator<Frequency> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<Frequency?>  = arrayOfNulls(size)
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Frequency> = FrequencyCreator()
        }
    }
}
