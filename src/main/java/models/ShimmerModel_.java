package models;

/*
 * Generated-model name that the vehicle list's controller (VehicleListListController) builds: the
 * app's generated model of this view, with the setters the controller calls. Each setter stores
 * its value through the model's own setter; key(...) and the several-values setters set the
 * model's id, as Epoxy's id(CharSequence, CharSequence...) does.
 */
public class ShimmerModel_ extends app.ui.models.ShimmerModel3 {
    public ShimmerModel_ label(CharSequence v) {
        setLabel(v);
        return this;
    }

    public ShimmerModel_ shimmerLayout(int v) {
        setShimmerLayout(v);
        return this;
    }

    public ShimmerModel_ itemCount(int v) {
        setItemCount(v);
        return this;
    }

    /** The id by a key, returning this model (as Epoxy's generated models do). */
    @Override
    public ShimmerModel_ id(CharSequence v) {
        super.id(v);
        return this;
    }

    public ShimmerModel_ accessibilityContentDescription(String v) {
        setAccessibilityContentDescription(v);
        return this;
    }
}
