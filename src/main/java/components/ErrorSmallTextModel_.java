package components;

/*
 * Generated-model name that the property list's controller (RealEstateListController) builds: the
 * app's generated error row model, with the one setter it lacks: setKey sets the model's id.
 */
public class ErrorSmallTextModel_ extends app.ui.models.ErrorSmallTextModel {
    public ErrorSmallTextModel_ setKey(CharSequence key) {
        id(key);
        return this;
    }
}
