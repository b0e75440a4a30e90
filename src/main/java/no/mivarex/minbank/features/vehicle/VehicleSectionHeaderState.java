/*
 * Value holder for one vehicle section header: a title, a header ID and three callbacks. One
 * callback handles a vehicle type change and takes an Integer, one handles the keyboard's done
 * action and takes a String, and one handles expanding or collapsing. Callers build it once
 * through the constructor and then read it through the getters, since no setter exists. equals,
 * hashCode and toString all walk the five fields in constructor order, so a new field must be
 * added to all three to keep equal states hashing alike.
 */
package no.mivarex.minbank.features.vehicle;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleSectionHeaderState {
    private final String title;
    private kotlin.jvm.functions.Function1 imeActionDoneCallback;
    private final kotlin.jvm.functions.Function1 onExpandOrCollapse;
    private String expandOrCollapseHeaderId;
    private kotlin.jvm.functions.Function1 vehicleTypeChangeListener;

    /**
     * Nothing is null-checked, so any field may be null. The parameter order differs from the
     * field declarations: the type listener comes second and the header ID fourth.
     */
    public VehicleSectionHeaderState(String title, kotlin.jvm.functions.Function1 vehicleTypeChangeListener, kotlin.jvm.functions.Function1 imeActionDoneCallback, String expandOrCollapseHeaderId, kotlin.jvm.functions.Function1 onExpandOrCollapse) {
        this.title = title;
        this.vehicleTypeChangeListener = vehicleTypeChangeListener;
        this.imeActionDoneCallback = imeActionDoneCallback;
        this.expandOrCollapseHeaderId = expandOrCollapseHeaderId;
        this.onExpandOrCollapse = onExpandOrCollapse;
    }

    public final String getExpandOrCollapseHeaderId() {
        return this.expandOrCollapseHeaderId;
    }

    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> getImeActionDoneCallback() {
        return this.imeActionDoneCallback;
    }

    public final String getTitle() {
        return this.title;
    }

    public final kotlin.jvm.functions.Function1 getOnExpandOrCollapse() {
        return this.onExpandOrCollapse;
    }

    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> getVehicleTypeChangeListener() {
        return this.vehicleTypeChangeListener;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VehicleSectionHeaderState)) {
            return false;
        }
        VehicleSectionHeaderState other = (VehicleSectionHeaderState) obj;
        // Intrinsics.areEqual is null-safe and defers to equals. Two states with the same text but
        // different callback instances are therefore unequal, unless those function objects define
        // their own equals.
        return Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.vehicleTypeChangeListener, other.vehicleTypeChangeListener) && Intrinsics.areEqual(this.imeActionDoneCallback, other.imeActionDoneCallback) && Intrinsics.areEqual(this.expandOrCollapseHeaderId, other.expandOrCollapseHeaderId) && Intrinsics.areEqual(this.onExpandOrCollapse, other.onExpandOrCollapse);
    }

    public int hashCode() {
        String title = this.title;
        // Each step adds one field's hash, using 0 for null, and then multiplies by 31. With all
        // five fields null the result is 0.
        int result = (title == null ? 0 : title.hashCode()) * 31;
        kotlin.jvm.functions.Function1 vehicleTypeChangeListener = this.vehicleTypeChangeListener;
        result = (result + (vehicleTypeChangeListener == null ? 0 : vehicleTypeChangeListener.hashCode())) * 31;
        kotlin.jvm.functions.Function1 imeActionDoneCallback = this.imeActionDoneCallback;
        result = (result + (imeActionDoneCallback == null ? 0 : imeActionDoneCallback.hashCode())) * 31;
        String expandOrCollapseHeaderId = this.expandOrCollapseHeaderId;
        result = (result + (expandOrCollapseHeaderId == null ? 0 : expandOrCollapseHeaderId.hashCode())) * 31;
        kotlin.jvm.functions.Function1 onExpandOrCollapse = this.onExpandOrCollapse;
        return result + (onExpandOrCollapse != null ? onExpandOrCollapse.hashCode() : 0);
    }

    public String toString() {
        String title = this.title;
        kotlin.jvm.functions.Function1 vehicleTypeChangeListener = this.vehicleTypeChangeListener;
        kotlin.jvm.functions.Function1 imeActionDoneCallback = this.imeActionDoneCallback;
        String expandOrCollapseHeaderId = this.expandOrCollapseHeaderId;
        kotlin.jvm.functions.Function1 onExpandOrCollapse = this.onExpandOrCollapse;
        // The looked-up prefix is followed by the title, then the remaining fields, each with a
        // literal label.
        return StringLookup.get(6044) + title + ", vehicleTypeChangeListener=" + vehicleTypeChangeListener + ", imeActionDoneCallback=" + imeActionDoneCallback + ", expandOrCollapseHeaderId=" + expandOrCollapseHeaderId + ", onExpandOrCollapse=" + onExpandOrCollapse + ")";
    }
}
