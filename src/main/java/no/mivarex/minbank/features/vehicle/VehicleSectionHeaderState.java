package no.mivarex.minbank.features.vehicle;

import strings.StringLookup;

import we.s_2;

/**
 * Header state compared by value; all five fields, callbacks included, take part in equals,
 * hashCode and toString.
 */
public final class VehicleSectionHeaderState {
    private final String title;
    private ve.l_2 imeActionDoneCallback;
    private final ve.l_2 onExpandOrCollapse;
    private String expandOrCollapseHeaderId;
    private ve.l_2 vehicleTypeChangeListener;

    /**
     * The two listener arguments share a type, so swapping vehicleTypeChangeListener and
     * imeActionDoneCallback still compiles. Any argument may be null.
     */
    public VehicleSectionHeaderState(String title, ve.l_2 vehicleTypeChangeListener, ve.l_2 imeActionDoneCallback, String expandOrCollapseHeaderId, ve.l_2 onExpandOrCollapse) {
        this.title = title;
        this.vehicleTypeChangeListener = vehicleTypeChangeListener;
        this.imeActionDoneCallback = imeActionDoneCallback;
        this.expandOrCollapseHeaderId = expandOrCollapseHeaderId;
        this.onExpandOrCollapse = onExpandOrCollapse;
    }

    public final String getExpandOrCollapseHeaderId() {
        return this.expandOrCollapseHeaderId;
    }

    public final ve.l_2 getImeActionDoneCallback() {
        return this.imeActionDoneCallback;
    }

    public final String getTitle() {
        return this.title;
    }

    public final ve.l_2 getOnExpandOrCollapse() {
        return this.onExpandOrCollapse;
    }

    public final ve.l_2 getVehicleTypeChangeListener() {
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
        // Callbacks are compared too, so two headers with the same title and id but different
        // callback objects are unequal.
        return s_2.d(this.title, other.title) && s_2.d(this.vehicleTypeChangeListener, other.vehicleTypeChangeListener) && s_2.d(this.imeActionDoneCallback, other.imeActionDoneCallback) && s_2.d(this.expandOrCollapseHeaderId, other.expandOrCollapseHeaderId) && s_2.d(this.onExpandOrCollapse, other.onExpandOrCollapse);
    }

    public int hashCode() {
        String title = this.title;
        // Fields are folded in constructor order, multiplying by 31 at each step, and a null field
        // counts as 0. With title "a" (hash 97) and the rest null, the result is 97 * 31^4 =
        // 89,581,537.
        int result = (title == null ? 0 : title.hashCode()) * 31;
        ve.l_2 vehicleTypeChangeListener = this.vehicleTypeChangeListener;
        result = (result + (vehicleTypeChangeListener == null ? 0 : vehicleTypeChangeListener.hashCode())) * 31;
        ve.l_2 imeActionDoneCallback = this.imeActionDoneCallback;
        result = (result + (imeActionDoneCallback == null ? 0 : imeActionDoneCallback.hashCode())) * 31;
        String expandOrCollapseHeaderId = this.expandOrCollapseHeaderId;
        result = (result + (expandOrCollapseHeaderId == null ? 0 : expandOrCollapseHeaderId.hashCode())) * 31;
        ve.l_2 onExpandOrCollapse = this.onExpandOrCollapse;
        return result + (onExpandOrCollapse != null ? onExpandOrCollapse.hashCode() : 0);
    }

    public String toString() {
        String title = this.title;
        ve.l_2 vehicleTypeChangeListener = this.vehicleTypeChangeListener;
        ve.l_2 imeActionDoneCallback = this.imeActionDoneCallback;
        String expandOrCollapseHeaderId = this.expandOrCollapseHeaderId;
        ve.l_2 onExpandOrCollapse = this.onExpandOrCollapse;
        return StringLookup.get(6044) + title + ", vehicleTypeChangeListener=" + vehicleTypeChangeListener + ", imeActionDoneCallback=" + imeActionDoneCallback + ", expandOrCollapseHeaderId=" + expandOrCollapseHeaderId + ", onExpandOrCollapse=" + onExpandOrCollapse + ")";
    }
}
