/*
 * Loading this class passes the class itself and the number 242 to StringLookup.initClass.
 */
package no.mivarex.minbank.features.pdfviewer;

import strings.StringLookup;

public abstract class PdfViewerFlags {
    public static int registeredId;

    static {
        StringLookup.initClass(PdfViewerFlags.class, 242);
    }
}
