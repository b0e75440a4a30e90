/*
 * Loading this class passes the class itself and the number 241 to StringLookup.initClass.
 */
package no.mivarex.minbank.features.pdfviewer;

import strings.StringLookup;

public abstract class PdfViewerKeys {
    public static int keyId;

    static {
        StringLookup.initClass(PdfViewerKeys.class, 241);
    }
}
