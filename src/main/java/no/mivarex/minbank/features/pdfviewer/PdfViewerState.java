/*
 * Screen states for the PDF viewer, written as an interface with three final implementations:
 * Loading, Failed and Success. Each state carries the toolbar title that getToolbarTitle returns.
 * They are immutable value classes: equals compares every field, hashCode combines the same
 * fields, and toString prints them. Two states of the same kind with equal data therefore compare
 * equal.
 */
package no.mivarex.minbank.features.pdfviewer;

import android.net.Uri;

import checks.ObjectChecks;

public interface PdfViewerState {

    String getToolbarTitle();

    /**
     * Error state holding the title and an error code; the code may be null, which hashCode maps
     * to 0.
     */
    final class Failed implements PdfViewerState {
        private final String errorCode;
        private final String toolbarTitle;

        public Failed(String toolbarTitle, String errorCode) {
            this.toolbarTitle = toolbarTitle;
            this.errorCode = errorCode;
        }

        public final String getErrorCode() {
            return this.errorCode;
        }

        @Override
        public String getToolbarTitle() {
            return this.toolbarTitle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Failed)) {
                return false;
            }
            Failed failed = (Failed) obj;
            // Both fields are compared with ObjectChecks.areEqual, and a difference in either one
            // makes the states unequal.
            if (!ObjectChecks.areEqual(this.toolbarTitle, failed.toolbarTitle) || !ObjectChecks.areEqual(this.errorCode, failed.errorCode)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Needs a non-null toolbarTitle; for a title hashing to 3 and a null errorCode the
            // result is 3 * 31 + 0 = 93.
            int hashCode = this.toolbarTitle.hashCode() * 31;
            String str = this.errorCode;
            return hashCode + (str == null ? 0 : str.hashCode());
        }

        @Override
        public String toString() {
            return "Failed(toolbarTitle=" + this.toolbarTitle + ", errorCode=" + this.errorCode + ")";
        }
    }

    /**
     * Holds only the title, so two Loading states are equal exactly when their titles are equal
     * under ObjectChecks.areEqual.
     */
    final class Loading implements PdfViewerState {
        private final String toolbarTitle;

        public Loading(String toolbarTitle) {
            this.toolbarTitle = toolbarTitle;
        }

        @Override
        public String getToolbarTitle() {
            return this.toolbarTitle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            if (!ObjectChecks.areEqual(this.toolbarTitle, ((Loading) obj).toolbarTitle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Equal titles give equal hashes, which keeps hashCode consistent with equals; the
            // title must be non-null here.
            return this.toolbarTitle.hashCode();
        }

        @Override
        public String toString() {
            return "Loading(toolbarTitle=" + this.toolbarTitle + ")";
        }
    }

    /**
     * Result state holding the document Uri, the title and whether sharing is enabled.
     */
    final class Success implements PdfViewerState {
        private final boolean shareEnabled;
        private final String toolbarTitle;
        private final Uri uri;

        public Success(Uri uri, String toolbarTitle, boolean shareEnabled) {
            this.uri = uri;
            this.toolbarTitle = toolbarTitle;
            this.shareEnabled = shareEnabled;
        }

        public final boolean isShareEnabled() {
            return this.shareEnabled;
        }

        @Override
        public String getToolbarTitle() {
            return this.toolbarTitle;
        }

        public final Uri getUri() {
            return this.uri;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            Success success = (Success) obj;
            // The share flag is a primitive, so it is compared with == rather than through
            // ObjectChecks.
            return ObjectChecks.areEqual(this.uri, success.uri) && ObjectChecks.areEqual(this.toolbarTitle, success.toolbarTitle) && this.shareEnabled == success.shareEnabled;
        }

        @Override
        public int hashCode() {
            // Multiplies by 31 at each step, so field order matters; with a uri hash of 2, a title
            // hash of 3 and sharing on, the result is (2 * 31 + 3) * 31 + 1 = 2016. Both uri and
            // toolbarTitle must be non-null here.
            return (((this.uri.hashCode() * 31) + this.toolbarTitle.hashCode()) * 31) + (this.shareEnabled ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Success(uri=" + this.uri + ", toolbarTitle=" + this.toolbarTitle + ", shareEnabled=" + this.shareEnabled + ")";
        }
    }
}
