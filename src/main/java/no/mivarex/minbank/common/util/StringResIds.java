package no.mivarex.minbank.common.util;

import no.mivarex.minbank.R;

import strings.StringLookup;

/**
 * Fields are used as Android string resource ids by AccountNumberFormatter. The static block runs
 * before any of them is read.
 */
public abstract class StringResIds {
    public static int accountFormat;
    public static int maskedAccountFormat;
    public static int maskedNumberFormat;
    public static int reserved1;
    public static int reserved2;

    // The error code suffix that app.util.ErrorMessages formats with the code's type and value.
    public static int errorFormat = R.string.errorFormat;
    public static int pdfViewerPageDescription = R.string.pdfViewerPageDescription;

    static {
        StringLookup.fillFields(StringResIds.class, 60);
    }
}
