/*
 * Parcelable pair of calculator argument sets, one for buying alone and one for buying with
 * others, plus the purchase type currently selected. getArgumentsFor returns the singular set for
 * ALONE and the plural set for every other type, and getSelectedArguments applies that to the
 * stored selection. writeToParcel stores the selected type's name, then both sets inline through
 * their own writeToParcel, and ArgumentsPairCreator reads them back in that order with
 * MortgageCalculatorArguments.CREATOR. All three fields are checked non-null on construction, so
 * hashCode and writeToParcel use them without checks.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

import android.os.Parcel;
import android.os.Parcelable;

import no.mivarex.minbank.models.aws.PurchaseType;

import strings.StringLookup;

public final class MortgageCalculatorArgumentsPair implements Parcelable {
    public static final Parcelable.Creator<MortgageCalculatorArgumentsPair> CREATOR = new ArgumentsPairCreator();
    public static final int SIZE = 8;
    private final MortgageCalculatorArguments pluralArguments;
    /**
     * Only decides which set getSelectedArguments returns; nothing checks that it matches the
     * purchaseType stored inside either set.
     */
    private final PurchaseType selectedPurchaseType;
    private final MortgageCalculatorArguments singularArguments;

    public static final class ArgumentsPairCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final MortgageCalculatorArgumentsPair[] newArray(int i) {
            return new MortgageCalculatorArgumentsPair[i];
        }

        @Override // android.os.Parcelable.Creator
        public final MortgageCalculatorArgumentsPair createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, StringLookup.a(12478));
            // The first nested read fills singularArguments and the second fills pluralArguments,
            // matching the order in which writeToParcel writes them.
            return new MortgageCalculatorArgumentsPair(PurchaseType.valueOf(parcel.readString()), MortgageCalculatorArguments.CREATOR.createFromParcel(parcel), MortgageCalculatorArguments.CREATOR.createFromParcel(parcel));
        }
    }

    /**
     * The purchaseType parameter becomes selectedPurchaseType.
     */
    public MortgageCalculatorArgumentsPair(final PurchaseType purchaseType, final MortgageCalculatorArguments singularArguments, final MortgageCalculatorArguments pluralArguments) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseType, StringLookup.a(12722));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(singularArguments, "singularArguments");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pluralArguments, "pluralArguments");
        this.selectedPurchaseType = purchaseType;
        this.singularArguments = singularArguments;
        this.pluralArguments = pluralArguments;
    }

    /**
     * Same mask scheme as the single-set copy: bit 1 keeps the selection, bit 2 the singular set,
     * bit 4 the plural set. For example, mask 3 keeps the selection and the singular set and takes
     * the plural set that was passed in.
     */
    public static MortgageCalculatorArgumentsPair copyWithDefaults$default(MortgageCalculatorArgumentsPair mortgageCalculatorArgumentsPair, PurchaseType purchaseType, MortgageCalculatorArguments singularArguments, MortgageCalculatorArguments pluralArguments, int i, Object obj) {
        if ((i & 1) != 0) {
            purchaseType = mortgageCalculatorArgumentsPair.selectedPurchaseType;
        }
        if ((i & 2) != 0) {
            singularArguments = mortgageCalculatorArgumentsPair.singularArguments;
        }
        if ((i & 4) != 0) {
            pluralArguments = mortgageCalculatorArgumentsPair.pluralArguments;
        }
        return mortgageCalculatorArgumentsPair.copy(purchaseType, singularArguments, pluralArguments);
    }

    public final MortgageCalculatorArgumentsPair copy(PurchaseType purchaseType, MortgageCalculatorArguments singularArguments, MortgageCalculatorArguments pluralArguments) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseType, "selectedPurchaseType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(singularArguments, "singularArguments");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pluralArguments, "pluralArguments");
        return new MortgageCalculatorArgumentsPair(purchaseType, singularArguments, pluralArguments);
    }

    public final MortgageCalculatorArguments getArgumentsFor(PurchaseType purchaseType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseType, "purchaseType");
        // Any type other than ALONE, WITH_OTHERS included, returns pluralArguments.
        return purchaseType == PurchaseType.ALONE ? this.singularArguments : this.pluralArguments;
    }

    public final MortgageCalculatorArguments getPluralArguments() {
        return this.pluralArguments;
    }

    public final MortgageCalculatorArguments getSelectedArguments() {
        // Worked out again on each call from selectedPurchaseType, so a copy with a new selection
        // changes the result without touching either set.
        return getArgumentsFor(this.selectedPurchaseType);
    }

    public final PurchaseType getSelectedPurchaseType() {
        return this.selectedPurchaseType;
    }

    public final MortgageCalculatorArguments getSingularArguments() {
        return this.singularArguments;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.selectedPurchaseType.name());
        // Calls writeToParcel directly instead of writeParcelable, so each set's fields follow
        // with no class-name header, and the creator must read them the same way.
        this.singularArguments.writeToParcel(parcel, i);
        this.pluralArguments.writeToParcel(parcel, i);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MortgageCalculatorArgumentsPair)) {
            return false;
        }
        MortgageCalculatorArgumentsPair mortgageCalculatorArgumentsPair = (MortgageCalculatorArgumentsPair) obj;
        // Enum constants, so an identity comparison is enough.
        if (this.selectedPurchaseType != mortgageCalculatorArgumentsPair.selectedPurchaseType) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.singularArguments, mortgageCalculatorArgumentsPair.singularArguments)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.pluralArguments, mortgageCalculatorArgumentsPair.pluralArguments);
    }

    @Override
    public int hashCode() {
        // With selection hash h, singular hash s and plural hash p, the result is (h*31 + s)*31 +
        // p.
        return (((this.selectedPurchaseType.hashCode() * 31) + this.singularArguments.hashCode()) * 31) + this.pluralArguments.hashCode();
    }

    @Override
    public String toString() {
        return "MortgageCalculatorArgumentsPair(selectedPurchaseType=" + this.selectedPurchaseType + ", singularArguments=" + this.singularArguments + ", pluralArguments=" + this.pluralArguments + ')';
    }
}
