package epoxymodels;

/*
 * Generated-model name that the mortgage calculator's about list (MortgageCalculatorAboutListController)
 * builds: the app's generated separator model, with the chained ids(...) setter (the model's id from
 * the numbers, as the model's own setIds does).
 */
public class SeparatorModel2_ extends app.ui.models.SeparatorModel2 {
    public SeparatorModel2_ ids(Number... ids) {
        setIds(ids);
        return this;
    }
}
