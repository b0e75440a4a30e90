package components;

/*
 * Generated-model name that the vehicle list's controller (VehicleListListController) builds: the
 * app's generated model of this view, with the setters the controller calls. Each setter stores
 * its value through the model's own setter; key(...) and the several-values setters set the
 * model's id, as Epoxy's id(CharSequence, CharSequence...) does.
 */
public class HeaderModel_ extends app.epoxy.HeaderModel {
    public HeaderModel_ title(String v) {
        setHeaderText(v);
        return this;
    }

    public HeaderModel_ heading(String v) {
        setHeaderText(v);
        return this;
    }

    public HeaderModel_ showTopSeparator(boolean v) {
        setShowTopSeparator(v);
        return this;
    }

    public HeaderModel_ showBottomSeparator(boolean v) {
        setShowBottomSeparator(v);
        return this;
    }
}
