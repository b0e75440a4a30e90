/*
 * Immutable, parcelable value holding one calculator input set: an optional annual income, an
 * optional current debt and a required purchase type. writeToParcel stores the two MoneyDto values
 * with writeParcelable and the purchase type as its enum name, and ArgumentsCreator reads them
 * back in that same order, so the two must stay aligned. equals, hashCode and toString use all
 * three fields, and two null amounts count as equal.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

import android.os.Parcel;
import android.os.Parcelable;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.models.aws.PurchaseType;

import strings.StringLookup;

public final class MortgageCalculatorArguments implements Parcelable {
    /**
     * Android finds this field by name when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<MortgageCalculatorArguments> CREATOR = new ArgumentsCreator();
    public static final int SIZE = 8;
    private final MoneyDto annualIncome;
    private final MoneyDto currentDebt;
    private final PurchaseType purchaseType;

    public static final class ArgumentsCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final MortgageCalculatorArguments[] newArray(int i) {
            return new MortgageCalculatorArguments[i];
        }

        @Override // android.os.Parcelable.Creator
        public final MortgageCalculatorArguments createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, StringLookup.a(5775));
            // Reads income, then debt, then the enum name; valueOf throws IllegalArgumentException
            // for an unknown name and NullPointerException when the string is null.
            return new MortgageCalculatorArguments((MoneyDto) parcel.readParcelable(MortgageCalculatorArguments.class.getClassLoader()), (MoneyDto) parcel.readParcelable(MortgageCalculatorArguments.class.getClassLoader()), PurchaseType.valueOf(parcel.readString()));
        }
    }

    public MortgageCalculatorArguments(MoneyDto annualIncome, MoneyDto currentDebt, PurchaseType purchaseType) {
        // Only purchaseType is checked; either amount may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseType, StringLookup.a(12717));
        this.annualIncome = annualIncome;
        this.currentDebt = currentDebt;
        this.purchaseType = purchaseType;
    }

    /**
     * Each set bit keeps the current value in place of the argument: bit 1 income, bit 2 debt, bit
     * 4 purchase type. For example, mask 5 keeps the income and purchase type and takes the debt
     * that was passed in.
     */
    public static MortgageCalculatorArguments copyWithDefaults$default(MortgageCalculatorArguments mortgageCalculatorArguments, MoneyDto annualIncome, MoneyDto currentDebt, PurchaseType purchaseType, int i, Object obj) {
        if ((i & 1) != 0) {
            annualIncome = mortgageCalculatorArguments.annualIncome;
        }
        if ((i & 2) != 0) {
            currentDebt = mortgageCalculatorArguments.currentDebt;
        }
        if ((i & 4) != 0) {
            purchaseType = mortgageCalculatorArguments.purchaseType;
        }
        return mortgageCalculatorArguments.copy(annualIncome, currentDebt, purchaseType);
    }

    public final MortgageCalculatorArguments copy(MoneyDto annualIncome, MoneyDto currentDebt, PurchaseType purchaseType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseType, "purchaseType");
        return new MortgageCalculatorArguments(annualIncome, currentDebt, purchaseType);
    }

    public final MoneyDto getAnnualIncome() {
        return this.annualIncome;
    }

    public final MoneyDto getCurrentDebt() {
        return this.currentDebt;
    }

    public final PurchaseType getPurchaseType() {
        return this.purchaseType;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are written, so the flag is 0.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(this.annualIncome, i);
        parcel.writeParcelable(this.currentDebt, i);
        // Stored by name, so renaming an enum constant makes parcels written before the rename
        // unreadable.
        parcel.writeString(this.purchaseType.name());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MortgageCalculatorArguments)) {
            return false;
        }
        MortgageCalculatorArguments mortgageCalculatorArguments = (MortgageCalculatorArguments) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.annualIncome, mortgageCalculatorArguments.annualIncome)) {
            return false;
        }
        // The purchase types are compared by identity, which is enough for enum constants.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.currentDebt, mortgageCalculatorArguments.currentDebt) && this.purchaseType == mortgageCalculatorArguments.purchaseType;
    }

    @Override
    public int hashCode() {
        MoneyDto moneyDto = this.annualIncome;
        // Null amounts hash as 0; with both null the result is (0*31 + 0)*31 +
        // purchaseType.hashCode(), which is just the purchase type's hash.
        int hashCode = (moneyDto == null ? 0 : moneyDto.hashCode()) * 31;
        MoneyDto moneyDto2 = this.currentDebt;
        return ((hashCode + (moneyDto2 != null ? moneyDto2.hashCode() : 0)) * 31) + this.purchaseType.hashCode();
    }

    @Override
    public String toString() {
        return "MortgageCalculatorArguments(annualIncome=" + this.annualIncome + ", currentDebt=" + this.currentDebt + ", purchaseType=" + this.purchaseType + ')';
    }
}
