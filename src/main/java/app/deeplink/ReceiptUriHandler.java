/*
 * Routes receipt links whose first segment equals the receipt segment. By prefix, the second
 * segment chooses a web receipt, a PDF receipt built from the whole link, or a native receipt
 * built from a URL query parameter. The direction goes to the callback, and handleUri returns true
 * only when one was built.
 */
package app.deeplink;

import android.content.Context;
import android.net.Uri;

import app.flow.screens.StringResources;
import app.flow.screens.ExternalProviderDirections;

import java.util.List;

import strings.StringLookup;

import no.mivarex.minbank.MinbankNavDirections;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavDirections;

import kotlin.jvm.functions.Function1;

public final class ReceiptUriHandler extends BaseUriHandler {
    private final Context context;
    private final Function1 directionCallback;

    public ReceiptUriHandler(Context context, Function1 directionCallback) {
        Intrinsics.checkNotNullParameter(context, StringLookup.get(6763));
        Intrinsics.checkNotNullParameter(directionCallback, "directionCallback");
        this.context = context;
        this.directionCallback = directionCallback;
    }

    @Override
    public boolean handleUri(Uri uri) {
        NavDirections direction;
        Intrinsics.checkNotNullParameter(uri, "uri");
        String sBase = this.context.getString(StringResources.receiptPathSegment);
        Intrinsics.checkNotNullExpressionValue(sBase, "getString(...)");
        List<String> pathSegments = uri.getPathSegments();
        Intrinsics.checkNotNullExpressionValue(pathSegments, "getPathSegments(...)");
        // Exact, case-sensitive match of the first segment; other links are left for other
        // handlers.
        if(!this.matchPathSegment(pathSegments, 0, sBase)) {
            return false;
        }
        else {
            String sPdf = this.context.getString(StringResources.receiptPdfPathSegment);
            Intrinsics.checkNotNullExpressionValue(sPdf, "getString(...)");
            String sWeb = this.context.getString(StringResources.receiptWebPathSegment);
            Intrinsics.checkNotNullExpressionValue(sWeb, "getString(...)");
            String sNative = this.context.getString(StringResources.receiptNativePathSegment);
            Intrinsics.checkNotNullExpressionValue(sNative, "getString(...)");
            // This is the name of the query parameter, not its value; it is read on every call,
            // even for the web and PDF cases, which do not use it.
            String sUrlParam = this.context.getString(StringResources.receiptUrlQueryParam);
            Intrinsics.checkNotNullExpressionValue(sUrlParam, "getString(...)");

            List<String> pathSegments2 = uri.getPathSegments();
            Intrinsics.checkNotNullExpressionValue(pathSegments2, "getPathSegments(...)");
            String url = kotlin.collections.CollectionsKt.getOrNull(pathSegments2, 1);
            // A missing second segment becomes "" so the prefix checks work on a non-null string.
            String source = url == null ? "" : url;
            // The checks run web, PDF, native, and the first prefix that matches wins.
            if(StringsKt.startsWith(source, sWeb, false)) {
                direction = ExternalProviderDirections.Companion.webReceipt();
            }
            else if(StringsKt.startsWith(source, sPdf, false)) {
                // The whole link, query included, is passed on as a string.
                direction = ExternalProviderDirections.Companion.pdfReceipt(uri.toString());

            }
            else {
                // The first argument is null, and the query value may be null when the parameter
                // is absent.
                direction = StringsKt.startsWith(source, sNative, false) ? MinbankNavDirections.Companion.receipt(
                                null,
                                uri.getQueryParameter(sUrlParam))
                        : null;
            }

            if(direction != null) {
                this.directionCallback.invoke(direction);
                return true;
            }

            return false;
        }
    }
}
