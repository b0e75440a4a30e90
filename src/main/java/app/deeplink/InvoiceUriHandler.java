package app.deeplink;

import android.content.Context;
import android.net.Uri;

import app.constants2.SlotConstants;
import app.flow.screens.StringResources;

import java.util.List;

import strings.StringLookup;

import no.mivarex.minbank.MinbankNavDirections;
import no.mivarex.minbank.features.payments.agreements.einvoice.InvoiceOwnerType;

import qh.n_2;

import we.s_2;

import y1.u_2;

import ve.l_2;

/**
 * Segment 0 must match the invoice segment. Segment 1 is checked against account, non-forwarded
 * and forwarded, in that order.
 */
public final class InvoiceUriHandler extends BaseUriHandler {
    private final Context context;
    private final l_2 directionCallback;

    public InvoiceUriHandler(Context context, l_2 directionCallback) {
        s_2.i(context, StringLookup.get(6843));
        s_2.i(directionCallback, "directionCallback");
        super();
        this.context = context;
        this.directionCallback = directionCallback;
    }

    private final u_2 forwardedInvoices() {
        return MinbankNavDirections.Companion.eInvoiceOverview(InvoiceOwnerType.FORWARDED_INVOICE);
    }

    /**
     * Both accountIdentifier and providerType must be present to open a specific account. If
     * either is missing, the handler falls back to the invoice overview. Mask 4 defaults
     * invoiceAccount's third argument.
     */
    private final u_2 accountFromUri(Uri uri) {
        String accountIdentifier = uri.getQueryParameter("accountIdentifier");
        String providerType = uri.getQueryParameter("providerType");
        return accountIdentifier != null && providerType != null ? MinbankNavDirections.Companion.invoiceAccount$default(MinbankNavDirections.Companion, accountIdentifier, providerType, null, 4, null) :
                MinbankNavDirections.Companion.invoiceOverview();
    }

    @Override
    public boolean handleUri(Uri uri) {
        s_2.i(uri, "uri");
        String sBase = this.context.getString(StringResources.invoicePathSegment);
        s_2.h(sBase, "getString(...)");
        List<String> pathSegments = uri.getPathSegments();
        s_2.h(pathSegments, "getPathSegments(...)");
        if(!this.matchPathSegment(pathSegments, 0, sBase)) {
            return false;
        }
        else {
            String sAccount = this.context.getString(StringResources.invoiceAccountPathSegment);
            s_2.h(sAccount, "getString(...)");

            List<String> pathSegments2 = uri.getPathSegments();
            s_2.h(pathSegments2, "getPathSegments(...)");
            String source = (String) he.s_2.p0(pathSegments2, 1);
            if(source == null) {
                source = "";
            }

            u_2 direction = null;
            if(n_2.S(source, sAccount, false, 2, null)) {
                // accountFromUri never returns null, so a URI whose second segment matches account
                // is always handled.
                direction = this.accountFromUri(uri);
            }
            else {
                // The non-forwarded and forwarded segment names come from SlotConstants, not
                // StringResources. They are only looked up when the earlier checks fail.
                String sNonForwarded = this.context.getString(SlotConstants.nonForwardedInvoicesPathSegment);
                s_2.h(sNonForwarded, "getString(...)");

                if(n_2.S(source, sNonForwarded, false, 2, null)) {
                    direction = MinbankNavDirections.Companion.invoiceOverview();
                }
                else {
                    String sForwarded = this.context.getString(SlotConstants.forwardedInvoicesPathSegment);
                    s_2.h(sForwarded, "getString(...)");

                    if(n_2.S(source, sForwarded, false, 2, null)) {
                        direction = this.forwardedInvoices();
                    }
                }
            }

            if(direction != null) {
                this.directionCallback.b0(direction);
                return true;
            }

            return false;
        }
    }
}
