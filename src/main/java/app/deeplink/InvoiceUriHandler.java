/*
 * Routes invoice links whose first segment equals the invoice segment. The second segment picks,
 * by prefix, an account's details, the own-invoice overview or the forwarded-invoice overview, and
 * the chosen direction goes to the callback. handleUri returns true only when a direction was
 * built.
 */
package app.deeplink;

import android.content.Context;
import android.net.Uri;

import app.constants2.SlotConstants;
import app.flow.screens.StringResources;

import java.util.List;

import strings.StringLookup;

import no.mivarex.minbank.MinbankNavDirections;
import no.mivarex.minbank.features.payments.agreements.einvoice.InvoiceOwnerType;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavDirections;

import kotlin.jvm.functions.Function1;

public final class InvoiceUriHandler extends BaseUriHandler {
    private final Context context;
    private final Function1 directionCallback;

    public InvoiceUriHandler(Context context, Function1 directionCallback) {
        Intrinsics.checkNotNullParameter(context, StringLookup.get(6843));
        Intrinsics.checkNotNullParameter(directionCallback, "directionCallback");
        this.context = context;
        this.directionCallback = directionCallback;
    }

    private final NavDirections forwardedInvoices() {
        // The e-invoice overview filtered to forwarded invoices.
        return MinbankNavDirections.Companion.eInvoiceOverview(InvoiceOwnerType.FORWARDED_INVOICE);
    }

    /**
     * Opens account details only when both accountIdentifier and providerType are present; if
     * either is missing it falls back to the own-invoice overview, so an account link always
     * yields a direction.
     */
    private final NavDirections accountFromUri(Uri uri) {
        String accountIdentifier = uri.getQueryParameter("accountIdentifier");
        String providerType = uri.getQueryParameter("providerType");
        return accountIdentifier != null && providerType != null ? MinbankNavDirections.Companion.accountDetailsV2(accountIdentifier, providerType, null) :
                MinbankNavDirections.Companion.eInvoiceOverview(InvoiceOwnerType.OWN_INVOICE);
    }

    @Override
    public boolean handleUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        String sBase = this.context.getString(StringResources.invoicePathSegment);
        Intrinsics.checkNotNullExpressionValue(sBase, "getString(...)");
        List<String> pathSegments = uri.getPathSegments();
        Intrinsics.checkNotNullExpressionValue(pathSegments, "getPathSegments(...)");
        // Exact, case-sensitive match of the first segment; anything else is left for other
        // handlers.
        if(!this.matchPathSegment(pathSegments, 0, sBase)) {
            return false;
        }
        else {
            String sAccount = this.context.getString(StringResources.invoiceAccountPathSegment);
            Intrinsics.checkNotNullExpressionValue(sAccount, "getString(...)");

            List<String> pathSegments2 = uri.getPathSegments();
            Intrinsics.checkNotNullExpressionValue(pathSegments2, "getPathSegments(...)");
            // A missing second segment becomes "" so the prefix checks below work on a non-null
            // string.
            String source = kotlin.collections.CollectionsKt.getOrNull(pathSegments2, 1);
            if(source == null) {
                source = "";
            }

            NavDirections direction = null;
            // Checked in order account, non-forwarded, forwarded, and the first prefix that
            // matches wins.
            if(StringsKt.startsWith(source, sAccount, false)) {
                direction = this.accountFromUri(uri);
            }
            else {
                // These two segment names come from SlotConstants rather than StringResources and
                // are read only when the earlier checks fail.
                String sNonForwarded = this.context.getString(SlotConstants.nonForwardedInvoicesPathSegment);
                Intrinsics.checkNotNullExpressionValue(sNonForwarded, "getString(...)");

                if(StringsKt.startsWith(source, sNonForwarded, false)) {
                    direction = MinbankNavDirections.Companion.eInvoiceOverview(InvoiceOwnerType.OWN_INVOICE);
                }
                else {
                    String sForwarded = this.context.getString(SlotConstants.forwardedInvoicesPathSegment);
                    Intrinsics.checkNotNullExpressionValue(sForwarded, "getString(...)");

                    if(StringsKt.startsWith(source, sForwarded, false)) {
                        direction = this.forwardedInvoices();
                    }
                }
            }

            // A second segment matching none of the three prefixes leaves direction null, and the
            // link is reported as unhandled.
            if(direction != null) {
                this.directionCallback.invoke(direction);
                return true;
            }

            return false;
        }
    }
}
