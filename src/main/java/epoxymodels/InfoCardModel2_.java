package epoxymodels;

/*
 * Generated-model name that the mortgage calculator's about list (MortgageCalculatorAboutListController)
 * builds: the app's generated model of the info card, with the chained setters the controller calls.
 * Each setter stores its value through the model's own setter of that name; id(...) is the model's id.
 */
public class InfoCardModel2_ extends app.ui.models.InfoCardModel_ {
    public InfoCardModel2_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public InfoCardModel2_ iconRes(Integer v) {
        setIconRes(v);
        return this;
    }

    public InfoCardModel2_ title(String v) {
        setTitle(v);
        return this;
    }

    public InfoCardModel2_ description(String v) {
        setDescription(v);
        return this;
    }

    public InfoCardModel2_ links(java.util.List v) {
        setLinks(v);
        return this;
    }

    public InfoCardModel2_ actionHint(String v) {
        setActionHint(v);
        return this;
    }

    public InfoCardModel2_ action(kotlin.jvm.functions.Function0 v) {
        setAction(v);
        return this;
    }

    public InfoCardModel2_ enabled(boolean v) {
        setEnabled(v);
        return this;
    }
}
