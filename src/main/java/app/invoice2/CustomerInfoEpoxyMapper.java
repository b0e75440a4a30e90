/*
 * Turns customer contact data into a list of Epoxy models for a profile screen, chosen by loading
 * state. buildModels returns one shimmer placeholder while loading and builds content only when
 * idle with customer data. buildCustomerInfoModels assembles a contact section made of a header,
 * email and mobile rows, a spacer and a description. It places a customer number block from
 * buildCustomerNumberModels in front of that section when an identifier is present. Every label
 * text comes from the resource provider.
 */
package app.invoice2;

import java.util.Collection;
import java.util.List;

import app.accounts.view.TextWithTextButtonRight;
import app.card.epoxy.Description;
import app.card.epoxy.ShimmerPlaceholder;
import app.card.epoxy.Spacer;
import app.constants.IntConstants;
import app.constants2.DimenIds;
import app.constants2.SlotConstants;
import app.items.SectionHeader;
import app.resources.ResourceProvider;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.core.epoxy.data.LoadingState;
import no.mivarex.minbank.models.aws.CustomerInfo;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class CustomerInfoEpoxyMapper {
    private final ResourceProvider stringProvider;

    public CustomerInfoEpoxyMapper(ResourceProvider stringProvider) {
        Intrinsics.checkNotNullParameter(stringProvider, StringLookup.a(11129));
        this.stringProvider = stringProvider;
    }

    public final List<Object> buildModels(CustomerInfo customerInfo, Function0 onPhoneClick, Function0 onEmailClick, LoadingState loadingState) {
        Intrinsics.checkNotNullParameter(loadingState, "loadingState");

        // IDLE with null customerInfo gives an empty list, as does any state other than IDLE or
        // LOADING.
        switch (loadingState) {
            case IDLE:
                List list = customerInfo != null ? this.buildCustomerInfoModels(customerInfo, onPhoneClick, onEmailClick) : null;
                return list != null ? list : kotlin.collections.CollectionsKt.emptyList();
            case LOADING:
                return kotlin.collections.CollectionsKt.listOf(new ShimmerPlaceholder(3, 0, null, 6, null));
            default:
                return kotlin.collections.CollectionsKt.emptyList();
        }
    }

    private final List buildCustomerInfoModels(CustomerInfo customerInfo, Function0 onPhoneClick, Function0 onEmailClick) {
        String clientId = customerInfo.getEInvoiceIdentifier();
        // Without an e-invoice identifier the customer number block is skipped, and the list
        // starts with the contact header.
        List clientIdModels = clientId != null ? this.buildCustomerNumberModels(clientId) : null;
        if (clientIdModels == null) {
            clientIdModels = kotlin.collections.CollectionsKt.emptyList();
        }
        CarouselDefaults headerModel = new SectionHeader(this.stringProvider.getString2(SlotConstants.contactInfoTitle), false, false, false, false, null, null, false, null, null, null, null, 4092, null);
        String email = customerInfo.getEmailAlias();
        // Missing email and mobile values fall back to provider strings, so both rows are still
        // built with their click callbacks.
        if (email == null) {
            email = this.stringProvider.getString2(SlotConstants.emailMissing);
        }
        CarouselDefaults emailModel = new TextWithTextButtonRight(this.stringProvider.getString2(SlotConstants.emailLabel), email, true, null, null, null, null, null, 0, 0, null, false, onEmailClick, 4088, null);
        String mobileNumber = customerInfo.getPhoneAlias();
        if (mobileNumber == null) {
            mobileNumber = this.stringProvider.getString2(SlotConstants.mobileNumberMissing);
        }
        List modelList = kotlin.collections.CollectionsKt.listOf(new CarouselDefaults[]{headerModel, emailModel, new TextWithTextButtonRight(this.stringProvider.getString2(SlotConstants.mobileNumberLabel), mobileNumber, true, null, null, null, null, null, 0, 0, null, false, onPhoneClick, 4088, null), new Spacer(0, 0, 3, null), new Description(this.stringProvider.getString2(SlotConstants.contactInfoDescription), null, null, null, 14, null)});
        // plus keeps the order: customer number models first, then the contact models.
        return kotlin.collections.CollectionsKt.plus((Collection) clientIdModels, (Iterable) modelList);
    }

    private final List buildCustomerNumberModels(String clientId) {
        // The customer number row gets a null click callback, unlike the email and mobile rows.
        return kotlin.collections.CollectionsKt.listOf(new CarouselDefaults[]{new Spacer(DimenIds.spacerHeight, IntConstants.spacerBackground), new Spacer(0, 0, 3, null), new TextWithTextButtonRight(this.stringProvider.getString2(SlotConstants.customerNumberLabel), clientId, false, null, null, null, null, null, 0, 0, null, false, null, 8188, null), new Spacer(0, 0, 3, null), new Description(this.stringProvider.getString2(SlotConstants.customerNumberDescription), null, null, null, 14, null)});
    }
}
