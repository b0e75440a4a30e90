/*
 * Immutable summary of one vehicle: a name, a registration number and an int icon value, with
 * value equality and a readable toString. Name and registration number may be null, since nothing
 * checks them.
 */
package no.mivarex.minbank.features.vehicle.loan.details;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleSummary {
    private final String name;
    private final String registrationNumber;
    /**
     * Stored as given; the class does not check it against any set of icons.
     */
    private final int vehicleIcon;

    public VehicleSummary(String name, String registrationNumber, int vehicleIcon) {
        this.name = name;
        this.registrationNumber = registrationNumber;
        this.vehicleIcon = vehicleIcon;
    }

    public final String getRegistrationNumber() {
        return this.registrationNumber;
    }

    public final String getName() {
        return this.name;
    }

    public final int getVehicleIcon() {
        return this.vehicleIcon;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VehicleSummary)) {
            return false;
        }
        VehicleSummary vehicleSummary = (VehicleSummary) obj;
        // The icon compares with == and the strings compare null-safely.
        return Intrinsics.areEqual(this.name, vehicleSummary.name) && Intrinsics.areEqual(this.registrationNumber, vehicleSummary.registrationNumber) && this.vehicleIcon == vehicleSummary.vehicleIcon;
    }

    public int hashCode() {
        String name = this.name;
        int result = (name == null ? 0 : name.hashCode()) * 31;
        String registrationNumber = this.registrationNumber;
        // Null strings add 0, so a summary with no name, no registration number and icon 5 hashes
        // to 5.
        return ((result + (registrationNumber != null ? registrationNumber.hashCode() : 0)) * 31) + Integer.hashCode(this.vehicleIcon);
    }

    public String toString() {
        String name = this.name;
        String registrationNumber = this.registrationNumber;
        int vehicleIcon = this.vehicleIcon;
        // Starts from the looked-up prefix, then appends each field with a literal label, and ends
        // with a closing parenthesis.
        StringBuilder sb = new StringBuilder(StringLookup.get(10702));
        sb.append(name);
        sb.append(", registrationNumber=");
        sb.append(registrationNumber);
        sb.append(", vehicleIcon=");
        sb.append(vehicleIcon);
        sb.append(')');
        return sb.toString();
    }
}
