/*
 * Routes payment links whose first segment equals the payment base segment. By prefix, the second
 * segment selects the transfer flow or the payment flow, both starting at the summary step, or the
 * payment flow starting at the invoice-scanner step. The chosen direction goes to the callback,
 * and handleUri returns true only when one was built.
 */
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

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavDirections;

import kotlin.jvm.functions.Function1;

public final class PaymentUriHandler extends BaseUriHandler {
    private final Context context;
    private final Function1 directionCallback;

    public PaymentUriHandler(Context context, Function1 directionCallback) {
        Intrinsics.checkNotNullParameter(context, StringLookup.get(6792));
        Intrinsics.checkNotNullParameter(directionCallback, "directionCallback");
        this.context = context;
        this.directionCallback = directionCallback;
    }

    @Override
    public boolean handleUri(Uri uri) {
        NavDirections direction;
        Intrinsics.checkNotNullParameter(uri, "uri");
        String sBase = this.context.getString(StringResources.paymentBasePathSegment);
        Intrinsics.checkNotNullExpressionValue(sBase, "getString(...)");

        List<String> pathSegments = uri.getPathSegments();
        Intrinsics.checkNotNullExpressionValue(pathSegments, "getPathSegments(...)");
        // Exact, case-sensitive match of the first segment; other links are left for other
        // handlers.
        if(!this.matchPathSegment(pathSegments, 0, sBase)) {
            return false;
        }
        else {
            String sTransfer = this.context.getString(StringResources.transferPathSegment);
            Intrinsics.checkNotNullExpressionValue(sTransfer, "getString(...)");

            String sPayment = this.context.getString(StringResources.paymentPathSegment);
            Intrinsics.checkNotNullExpressionValue(sPayment, "getString(...)");

            String sInvoiceScanner = this.context.getString(StringResources.invoiceScannerPathSegment);
            Intrinsics.checkNotNullExpressionValue(sInvoiceScanner, "getString(...)");

            List<String> pathSegments2 = uri.getPathSegments();
            Intrinsics.checkNotNullExpressionValue(pathSegments2, "getPathSegments(...)");
            // A link with only the base segment yields null here, turned into "" on the next line
            // before the prefix checks.
            String url = kotlin.collections.CollectionsKt.getOrNull(pathSegments2, 1);

            String source = url == null ? "" : url;
            // The checks run transfer, payment, invoice scanner, and the first prefix that matches
            // wins.
            if(StringsKt.startsWith(source, sTransfer, false)) {
                // A transfer starts at the SUMMARY step, with every optional argument null.
                direction = MinbankNavDirections.Companion.transferFlowNavGraph(
                        PaymentType.TRANSFER, null, null,
                        PaymentStep.SUMMARY, null, null, null);
            }
            else if(StringsKt.startsWith(source, sPayment, false)) {
                // A payment also starts at SUMMARY, but through the payment graph, which takes one
                // more argument, left null here.
                direction = MinbankNavDirections.Companion.paymentFlowNavGraph(
                        PaymentType.PAYMENT, null, null,
                        PaymentStep.SUMMARY, null, null, null, null);

            }
            else {
                // The invoice-scanner link opens the payment graph at the INVOICE_SCANNER step,
                // with its own nav arguments built from the constant 1; any other second segment
                // leaves the direction null.
                direction = StringsKt.startsWith(source, sInvoiceScanner, false) ? MinbankNavDirections.Companion.paymentFlowNavGraph(
                                PaymentType.PAYMENT,
                                null,
                                null,
                                PaymentStep.INVOICE_SCANNER,
                                null,
                                null,
                                null,
                                new InvoiceScannerNavArgs(1))
                        : null;
            }

            // Returning false leaves the link for other handlers.
            if(direction != null) {
                this.directionCallback.invoke(direction);
                return true;
            }

            return false;
        }
    }
}
