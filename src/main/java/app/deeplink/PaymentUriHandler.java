package app.deeplink;

import android.content.Context;
import android.net.Uri;

import app.flow.screens.StringResources;

import java.util.List;

import strings.StringLookup;

import no.mivarex.minbank.features.payments.quasalio.InvoiceScannerNavArgs;
import no.mivarex.minbank.MinbankNavDirections;
import no.mivarex.minbank.models.PaymentStep;
import no.mivarex.minbank.models.dto.PaymentType;

import qh.n_2;

import we.s_2;

import y1.u_2;

import ve.l_2;

/**
 * Segment 0 must match the payment base segment. Segment 1 is checked against transfer, payment
 * and invoice scanner, in that order.
 */
public final class PaymentUriHandler extends BaseUriHandler {
    private final Context context;
    private final l_2 directionCallback;

    public PaymentUriHandler(Context context, l_2 directionCallback) {
        s_2.i(context, StringLookup.get(6792));
        s_2.i(directionCallback, "directionCallback");
        super();
        this.context = context;
        this.directionCallback = directionCallback;
    }

    @Override
    public boolean handleUri(Uri uri) {
        u_2 direction;
        s_2.i(uri, "uri");
        String sBase = this.context.getString(StringResources.paymentBasePathSegment);
        s_2.h(sBase, "getString(...)");

        List<String> pathSegments = uri.getPathSegments();
        s_2.h(pathSegments, "getPathSegments(...)");
        if(!this.matchPathSegment(pathSegments, 0, sBase)) {
            return false;
        }
        else {
            String sTransfer = this.context.getString(StringResources.transferPathSegment);
            s_2.h(sTransfer, "getString(...)");

            String sPayment = this.context.getString(StringResources.paymentPathSegment);
            s_2.h(sPayment, "getString(...)");

            String sInvoiceScanner = this.context.getString(StringResources.invoiceScannerPathSegment);
            s_2.h(sInvoiceScanner, "getString(...)");

            List<String> pathSegments2 = uri.getPathSegments();
            s_2.h(pathSegments2, "getPathSegments(...)");
            String url = (String) he.s_2.p0(pathSegments2, 1);

            String source = url == null ? "" : url;
            if(n_2.S(source, sTransfer, false, 2, null)) {
                // Mask 126 (0b1111110) defaults arguments 1 to 6, so only PaymentType.TRANSFER is
                // explicit. Adding or removing parameters in transfer changes which bits are
                // valid.
                direction = MinbankNavDirections.Companion.transfer$default(MinbankNavDirections.Companion,
                        PaymentType.TRANSFER, null, null,
                        null, null, null, null,
                        126, null);
            }
            else if(n_2.S(source, sPayment, false, 2, null)) {
                // Mask 254 (0b11111110) defaults arguments 1 to 7, leaving only
                // PaymentType.PAYMENT explicit.
                direction = MinbankNavDirections.Companion.payment$default(MinbankNavDirections.Companion,
                        PaymentType.PAYMENT, null, null,
                        null, null, null, null, null,
                        254, null);

            }
            else {
                // Mask 118 (0b1110110) keeps arguments 0, 3 and 7 explicit: the type,
                // INVOICE_SCANNER and the nav args. The others are defaulted. The nav args use
                // mask 6, which leaves only their first argument explicit.
                direction = n_2.S(source, sInvoiceScanner, false, 2, null) ? MinbankNavDirections.Companion.payment$default(MinbankNavDirections.Companion,
                                PaymentType.PAYMENT,
                                null,
                                null,
                                PaymentStep.INVOICE_SCANNER,
                                null,
                                null,
                                null,
                                new InvoiceScannerNavArgs(1,
                                        null,
                                        null, 6, null),
                                118, null)
                        : null;
            }

            if(direction != null) {
                this.directionCallback.b0(direction);
                return true;
            }

            return false;
        }
    }
}
