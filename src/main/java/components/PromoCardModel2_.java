package components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import no.mivarex.minbank.core.epoxy.data.LoadingState;

/*
 * Generated-model name that the property list's controller (RealEstateListController) builds: the
 * app's generated promo card model, with the setters the controller calls that the model lacks (its
 * setTitle, setDescription, setButtonText and setLoadingState are the model's own). Each stores its
 * value through the model's own setter of that field; setKey sets the model's id.
 */
public class PromoCardModel2_ extends app.ui.models.PromoCardModel2 {
    public PromoCardModel2_ setKey(CharSequence key) {
        id(key);
        return this;
    }

    public PromoCardModel2_ setPromoImage(Integer v) {
        promoImage(v);
        return this;
    }

    public PromoCardModel2_ setButtonActionIsExternal(boolean v) {
        buttonActionIsExternal(v);
        return this;
    }

    public PromoCardModel2_ setFooterLinkText(String v) {
        footerLinkText(v);
        return this;
    }

    public PromoCardModel2_ setButtonClickListener(Function0<Unit> v) {
        buttonClickListener(v);
        return this;
    }

    public PromoCardModel2_ setFooterLinkClickListener(Function0<Unit> v) {
        footerLinkClickListener(v);
        return this;
    }

    public PromoCardModel2_ setCloseButtonClickListener(Function0<Unit> v) {
        closeButtonClickListener(v);
        return this;
    }
}
