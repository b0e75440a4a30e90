package models;

/*
 * Generated-model name that the vehicle list's controller (VehicleListListController) builds: the
 * app's generated model of this view, with the setters the controller calls. Each setter stores
 * its value through the model's own setter; key(...) and the several-values setters set the
 * model's id, as Epoxy's id(CharSequence, CharSequence...) does.
 */
public class DataStateModel_ extends app.ui.models.DataStateModel {
    public DataStateModel_ texts(CharSequence key, CharSequence... others) {
        setTexts(key, others);
        return this;
    }

    public DataStateModel_ key(String v) {
        setKey(v);
        return this;
    }

    public DataStateModel_ tag(String v) {
        setTag(v);
        return this;
    }

    public DataStateModel_ contentDescription(String v) {
        setContentDescription(v);
        return this;
    }

    public DataStateModel_ onClickListener(android.view.View.OnClickListener v) {
        setButtonListener(v);
        return this;
    }

    public DataStateModel_ imageRes(Integer v) {
        setImageRes(v);
        return this;
    }
}
