package components;

/*
 * Generated-model name that the vehicle list's controller (VehicleListListController) builds: the
 * app's generated model of this view, with the setters the controller calls. Each setter stores
 * its value through the model's own setter; key(...) and the several-values setters set the
 * model's id, as Epoxy's id(CharSequence, CharSequence...) does.
 */
public class EditTextModel_ extends app.epoxy.EditTextModel {
    public EditTextModel_ textWithPlaceholder(String text, String placeholder, String currency) {
        id(text, placeholder, currency);
        return this;
    }

    public EditTextModel_ id(String v) {
        id((CharSequence) v);
        return this;
    }

    public EditTextModel_ imeActionDone(kotlin.jvm.functions.Function1 callback) {
        onTextChanged(callback);
        return this;
    }

    public EditTextModel_ placeholder(String v) {
        hint(v);
        return this;
    }

    public EditTextModel_ textChangeListener(kotlin.jvm.functions.Function2 listener) {
        onValueChanged(listener);
        return this;
    }
}
