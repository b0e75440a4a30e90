/*
 * Each int here copies the id that the app's generated R class holds for the string of the same
 * name, so callers reach these resources by naming this class. The values are ids, not text. A
 * caller turns one into a string through a Context or Resources lookup where it is used.
 */
package app.flow.screens;

/**
 * The strings that callers name, each the app's resource of the same name.
 */
public final class StringResources {
    /**
     * Each right-hand side must name a string that exists among the app's resources, or the class
     * does not compile. Adding an entry therefore means adding the resource as well.
     */
    public static final int A = no.mivarex.minbank.R.string.A;
    public static final int B = no.mivarex.minbank.R.string.B;
    public static final int C = no.mivarex.minbank.R.string.C;
    public static final int D = no.mivarex.minbank.R.string.D;
    public static final int E = no.mivarex.minbank.R.string.E;
    public static final int N = no.mivarex.minbank.R.string.N;
    public static final int O = no.mivarex.minbank.R.string.O;
    public static final int Q = no.mivarex.minbank.R.string.Q;
    public static final int R = no.mivarex.minbank.R.string.R;
    public static final int accountOverviewPathSegment = no.mivarex.minbank.R.string.accountOverviewPathSegment;
    public static final int accountsPathSegment = no.mivarex.minbank.R.string.accountsPathSegment;
    public static final int alternatePageUrl = no.mivarex.minbank.R.string.alternatePageUrl;
    public static final int appHost = no.mivarex.minbank.R.string.appHost;
    public static final int applicationPathSegment = no.mivarex.minbank.R.string.applicationPathSegment;
    public static final int bankIdCanceledPathSegment = no.mivarex.minbank.R.string.bankIdCanceledPathSegment;
    public static final int bankIdRejectedPathSegment = no.mivarex.minbank.R.string.bankIdRejectedPathSegment;
    public static final int bankIdSuccessPathSegment = no.mivarex.minbank.R.string.bankIdSuccessPathSegment;
    public static final int categoryQueryParam = no.mivarex.minbank.R.string.categoryQueryParam;
    public static final int consentCreated = no.mivarex.minbank.R.string.consentCreated;
    public static final int consentPushPath = no.mivarex.minbank.R.string.consentPushPath;
    public static final int deeplink_host = no.mivarex.minbank.R.string.deeplink_host;
    public static final int deeplink_scheme = no.mivarex.minbank.R.string.deeplink_scheme;
    public static final int editTitle = no.mivarex.minbank.R.string.editTitle;
    public static final int emphasizedAccountQueryParam = no.mivarex.minbank.R.string.emphasizedAccountQueryParam;
    public static final int emptyPaymentInfo = no.mivarex.minbank.R.string.emptyPaymentInfo;
    public static final int errorMessagePrefix = no.mivarex.minbank.R.string.errorMessagePrefix;
    public static final int f = no.mivarex.minbank.R.string.f;
    public static final int frequencySubtitle = no.mivarex.minbank.R.string.frequencySubtitle;
    public static final int fundUrlFormat = no.mivarex.minbank.R.string.fundUrlFormat;
    public static final int g = no.mivarex.minbank.R.string.g;
    public static final int generic_error = no.mivarex.minbank.R.string.generic_error;
    public static final int h = no.mivarex.minbank.R.string.h;
    public static final int i = no.mivarex.minbank.R.string.i;
    public static final int ignoredPathSegment = no.mivarex.minbank.R.string.ignoredPathSegment;
    public static final int invoiceAccountPathSegment = no.mivarex.minbank.R.string.invoiceAccountPathSegment;
    public static final int invoicePathSegment = no.mivarex.minbank.R.string.invoicePathSegment;
    public static final int invoiceScannerPathSegment = no.mivarex.minbank.R.string.invoiceScannerPathSegment;
    public static final int j = no.mivarex.minbank.R.string.j;
    public static final int loanPathSegment = no.mivarex.minbank.R.string.loanPathSegment;
    public static final int move_agreement_error = no.mivarex.minbank.R.string.move_agreement_error;
    public static final int p = no.mivarex.minbank.R.string.p;
    public static final int paymentBasePathSegment = no.mivarex.minbank.R.string.paymentBasePathSegment;
    public static final int paymentPathSegment = no.mivarex.minbank.R.string.paymentPathSegment;
    public static final int primaryLabel = no.mivarex.minbank.R.string.primaryLabel;
    public static final int q = no.mivarex.minbank.R.string.q;
    public static final int r = no.mivarex.minbank.R.string.r;
    public static final int receiptNativePathSegment = no.mivarex.minbank.R.string.receiptNativePathSegment;
    public static final int receiptPathSegment = no.mivarex.minbank.R.string.receiptPathSegment;
    public static final int receiptPdfPathSegment = no.mivarex.minbank.R.string.receiptPdfPathSegment;
    public static final int receiptUrlQueryParam = no.mivarex.minbank.R.string.receiptUrlQueryParam;
    public static final int receiptWebPathSegment = no.mivarex.minbank.R.string.receiptWebPathSegment;
    public static final int removeFilterDescription = no.mivarex.minbank.R.string.removeFilterDescription;
    public static final int resultCountDefault = no.mivarex.minbank.R.string.resultCountDefault;
    public static final int secondaryLabel = no.mivarex.minbank.R.string.secondaryLabel;
    public static final int storePageUrl = no.mivarex.minbank.R.string.storePageUrl;
    public static final int transferPathSegment = no.mivarex.minbank.R.string.transferPathSegment;
    public static final int z = no.mivarex.minbank.R.string.z;

    /**
     * The class has only static fields, and the private constructor keeps it from being
     * instantiated.
     */
    private StringResources() {
    }
}
