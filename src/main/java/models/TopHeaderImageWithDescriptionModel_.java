package models;

/*
 * Generated-model name that the vehicle list's controller (VehicleListListController) builds: the
 * app's generated model of this view, with the setters the controller calls. Each setter stores
 * its value through the model's own setter; key(...) and the several-values setters set the
 * model's id, as Epoxy's id(CharSequence, CharSequence...) does.
 */
public class TopHeaderImageWithDescriptionModel_ extends app.ui.models.TopHeaderImageWithDescriptionModel {
    public TopHeaderImageWithDescriptionModel_ key(CharSequence v) {
        id(v);
        return this;
    }

    public TopHeaderImageWithDescriptionModel_ icon(Integer v) {
        withIconResId(v);
        return this;
    }

    public TopHeaderImageWithDescriptionModel_ title(CharSequence v) {
        withTitle(v);
        return this;
    }

    public TopHeaderImageWithDescriptionModel_ subTitle(String v) {
        withSubtitle(v);
        return this;
    }

    public TopHeaderImageWithDescriptionModel_ contentDescription(String v) {
        onMutation();
        setContentDescription(v);
        return this;
    }
}
