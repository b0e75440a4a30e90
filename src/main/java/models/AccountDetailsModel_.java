package models;

/*
 * Generated-model name that the vehicle list's controller (VehicleListListController) builds: the
 * app's generated model of this view, with the setters the controller calls. Each setter stores
 * its value through the model's own setter; key(...) and the several-values setters set the
 * model's id, as Epoxy's id(CharSequence, CharSequence...) does.
 */
public class AccountDetailsModel_ extends app.ui.models.AccountDetailsModel_ {
    public AccountDetailsModel_ key(CharSequence v) {
        id(v);
        return this;
    }

    public AccountDetailsModel_ loading(boolean v) {
        setLoading(v);
        return this;
    }

    public AccountDetailsModel_ balance(String v) {
        setBalance(v);
        return this;
    }

    public AccountDetailsModel_ title(String v) {
        setHeader(v);
        return this;
    }

    public AccountDetailsModel_ balanceFooter(String v) {
        setFooter(v);
        return this;
    }

    public AccountDetailsModel_ progress(app.card.epoxy.IconResource v) {
        setProgress(v);
        return this;
    }

    public AccountDetailsModel_ footerDescription1(String v) {
        setDescription1(v);
        return this;
    }

    public AccountDetailsModel_ footerAmount1(String v) {
        setAmount1(v);
        return this;
    }

    public AccountDetailsModel_ footerDescription2(String v) {
        setDescription2(v);
        return this;
    }

    public AccountDetailsModel_ footerAmount2(String v) {
        setAmount2(v);
        return this;
    }
}
