package models;

/*
 * Generated-model name that the vehicle list's controller (VehicleListListController) builds: the
 * app's generated model of this view, with the setters the controller calls. Each setter stores
 * its value through the model's own setter; key(...) and the several-values setters set the
 * model's id, as Epoxy's id(CharSequence, CharSequence...) does.
 */
public class LinkModel_ extends app.ui.models.LinkModel {
    public LinkModel_ text(String v) {
        setTitleText(v);
        return this;
    }

    public LinkModel_ linkIcon(Integer v) {
        setIconRes(v);
        return this;
    }

    public LinkModel_ navIcon(Integer v) {
        setNavIconRes(v);
        return this;
    }

    public LinkModel_ key(CharSequence v) {
        id(v);
        return this;
    }

    public LinkModel_ infoMessage(CharSequence v) {
        setInfoMessage(v);
        return this;
    }

    public LinkModel_ showSpinner(boolean v) {
        setLoading(v);
        return this;
    }

    public LinkModel_ onClickListener(android.view.View.OnClickListener v) {
        setClickListener(v);
        return this;
    }
}
