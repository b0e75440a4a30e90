package app.deeplink;

import android.content.Context;
import android.net.Uri;

import app.flow.screens.StringResources;
import app.flow.screens.ExternalProviderDirections;

import java.util.List;

import strings.StringLookup;

import no.mivarex.minbank.MinbankNavDirections;

import qh.n_2;

import we.s_2;

import y1.u_2;

import ve.l_2;

/**
 * The first path segment must be the receipt segment. The second segment chooses web, pdf or
 * native, checked in that order.
 */
public final class ReceiptUriHandler extends BaseUriHandler {
    private final Context context;
    private final l_2 directionCallback;

    public ReceiptUriHandler(Context context, l_2 directionCallback) {
        s_2.i(context, StringLookup.get(6763));
        s_2.i(directionCallback, "directionCallback");
        super();
        this.context = context;
        this.directionCallback = directionCallback;
    }

    @Override
    public boolean handleUri(Uri uri) {
        u_2 direction;
        s_2.i(uri, "uri");
        String sBase = this.context.getString(StringResources.receiptPathSegment);
        s_2.h(sBase, "getString(...)");
        List<String> pathSegments = uri.getPathSegments();
        s_2.h(pathSegments, "getPathSegments(...)");
        if(!this.matchPathSegment(pathSegments, 0, sBase)) {
            return false;
        }
        else {
            String sPdf = this.context.getString(StringResources.receiptPdfPathSegment);
            s_2.h(sPdf, "getString(...)");
            String sWeb = this.context.getString(StringResources.receiptWebPathSegment);
            s_2.h(sWeb, "getString(...)");
            String sNative = this.context.getString(StringResources.receiptNativePathSegment);
            s_2.h(sNative, "getString(...)");
            String sUrlParam = this.context.getString(StringResources.receiptUrlQueryParam);
            s_2.h(sUrlParam, "getString(...)");

            List<String> pathSegments2 = uri.getPathSegments();
            s_2.h(pathSegments2, "getPathSegments(...)");
            String url = (String) he.s_2.p0(pathSegments2, 1);
            String source = url == null ? "" : url;
            if(n_2.S(source, sWeb, false, 2, null)) {
                direction = ExternalProviderDirections.Companion.webReceipt();
            }
            else if(n_2.S(source, sPdf, false, 2, null)) {
                // The PDF route receives the whole URI string, not only the path or query.
                direction = ExternalProviderDirections.Companion.pdfReceipt(uri.toString());

            }
            else {
                // Mask 1 leaves receipt's first argument defaulted. Only the value of the URL
                // query parameter is passed, and it may be null.
                direction = n_2.S(source, sNative, false, 2, null) ? MinbankNavDirections.Companion.receipt$default(MinbankNavDirections.Companion,
                                null,
                                uri.getQueryParameter(sUrlParam),
                                1, null)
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
