/*
 * Base of the overview rows: each subclass's createEpoxyModel stores the payment state and
 * resource provider here, then reads them back through the getters while building its row model.
 * The stored state is only as fresh as the last build, and each getter throws until its setter has
 * run.
 */
package app.paymentflow.overview;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.PaymentValidator;
import no.mivarex.minbank.models.dto.PaymentFlowUIState;

import app.resources.ResourceProvider;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentFlowOverviewItem {
    public ResourceProvider context;
    public PaymentFlowUIState paymentData;

    public abstract CarouselDefaults createEpoxyModel(PaymentFlowUIState paymentFlowUIState, ResourceProvider resourceProvider, PaymentValidator paymentValidator);

    /**
     * Throws UninitializedPropertyAccessException when no context has been set yet, so any helper
     * reading it before createEpoxyModel fails loudly.
     */
    public final ResourceProvider getContext() {
        ResourceProvider resourceProvider = this.context;
        if (resourceProvider != null) {
            return resourceProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringLookup.lookup(6430));
        return null;
    }

    public final PaymentFlowUIState getPaymentData() {
        PaymentFlowUIState paymentFlowUIState = this.paymentData;
        if (paymentFlowUIState != null) {
            return paymentFlowUIState;
        }
        Intrinsics.throwUninitializedPropertyAccessException("paymentData");
        return null;
    }

    public final void setContext(ResourceProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(resourceProvider, "<set-?>");
        this.context = resourceProvider;
    }

    /**
     * Rejects null, so once set paymentData stays non-null; each build overwrites it with the
     * latest state.
     */
    public final void setPaymentData(PaymentFlowUIState paymentFlowUIState) {
        Intrinsics.checkNotNullParameter(paymentFlowUIState, "<set-?>");
        this.paymentData = paymentFlowUIState;
    }
}
