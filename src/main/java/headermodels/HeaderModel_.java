package headermodels;

/*
 * Generated-model name that the mortgage calculator's about list (MortgageCalculatorAboutListController)
 * builds: the app's generated header model, with the chained setters the controller calls. Each stores
 * the SectionHeader field it is given through the model's own setter of that name (app.epoxy.HeaderModel),
 * the way DetailsListController sets that field; headerText is given the sub-header text, which that
 * controller sets as the header's info text.
 */
public class HeaderModel_ extends app.epoxy.HeaderModel {
    public HeaderModel_ summary(CharSequence v) {
        setSummary(v);
        return this;
    }

    public HeaderModel_ development(String v) {
        setDevelopment(v);
        return this;
    }

    public HeaderModel_ negativeDevelopment(boolean v) {
        setNegativeDevelopment(v);
        return this;
    }

    public HeaderModel_ showTopBackground(boolean v) {
        setShowTopBackground(v);
        return this;
    }

    public HeaderModel_ headerText(String subHeaderText) {
        setInfoText(subHeaderText);
        return this;
    }

    public HeaderModel_ title(String v) {
        setTitle(v);
        return this;
    }

    public HeaderModel_ negativeInvestmentReturn(boolean v) {
        setNegativeInvestmentReturn(v);
        return this;
    }
}
