/*
 * Events for the insurance agreement screen. Three carry no data and exist as single shared
 * instances, while two carry one string and compare by its value. The singletons have private
 * constructors and no equals override, so each is equal only to itself, which matches because just
 * one instance exists. The value events compare by content, so two events built from the same
 * string are equal and hash alike.
 */
package no.mivarex.minbank.features.insurance.compose;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface InsuranceAgreementEvent {
  /**
   * One shared instance with identity equality.
   */
  public static final class ViewLoaded implements InsuranceAgreementEvent {
    public static final no.mivarex.minbank.features.insurance.compose.InsuranceAgreementEvent.ViewLoaded INSTANCE =
        new ViewLoaded();

    private ViewLoaded() {
      super();
    }
  }

  public static final class ViewClosed implements InsuranceAgreementEvent {
    public static final no.mivarex.minbank.features.insurance.compose.InsuranceAgreementEvent.ViewClosed INSTANCE =
        new ViewClosed();

    private ViewClosed() {
      super();
    }
  }

  /**
   * Navigate to details screen with given [agreementId]
   */
  public static final class NavigateToAgreement implements InsuranceAgreementEvent {
    private final String agreementId;

    public NavigateToAgreement(String agreementId) {
      super();
      // A null agreementId throws here, so equals and hashCode can rely on a non-null value.
      Intrinsics.checkNotNullParameter(agreementId, StringLookup.lookup(3285));
      this.agreementId = agreementId;
    }

    @Override()
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      // instanceof also rejects null, so equals(null) returns false.
      if (!(other instanceof InsuranceAgreementEvent.NavigateToAgreement)) {
        return false;
      }
      InsuranceAgreementEvent.NavigateToAgreement navigateToAgreement =
          (InsuranceAgreementEvent.NavigateToAgreement) other;
      if (!Intrinsics.areEqual(agreementId, navigateToAgreement.agreementId)) {
        return false;
      }
      return true;
    }

    public String getAgreementId() {
      return agreementId;
    }

    @Override()
    public int hashCode() {
      // Hashes the id alone, so events with equal ids hash alike, as equals requires.
      return agreementId.hashCode();
    }

    @Override()
    public String toString() {
      return "NavigateToDetails(agreementId=" + agreementId + ")";
    }
  }

  public static final class OpenRegisteredClaimsPage implements InsuranceAgreementEvent {
    private final String url;

    public OpenRegisteredClaimsPage(String url) {
      super();
      // A null url throws here; the url's content or format is not checked.
      Intrinsics.checkNotNullParameter(url, StringLookup.lookup(3763));
      this.url = url;
    }

    @Override()
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof InsuranceAgreementEvent.OpenRegisteredClaimsPage)) {
        return false;
      }
      InsuranceAgreementEvent.OpenRegisteredClaimsPage openRegisteredClaimsPage =
          (InsuranceAgreementEvent.OpenRegisteredClaimsPage) other;
      // Intrinsics.areEqual compares with equals, treating two nulls as equal, though the
      // constructor already rules null out.
      if (!Intrinsics.areEqual(url, openRegisteredClaimsPage.url)) {
        return false;
      }
      return true;
    }

    public String getUrl() {
      return url;
    }

    @Override()
    public int hashCode() {
      // Hash comes from the url alone, matching equals.
      return url.hashCode();
    }

    @Override()
    public String toString() {
      return "OpenRegisteredClaimsPage(url=" + url + ")";
    }
  }

  /**
   * Parameterless, so one shared instance stands for every retry request.
   */
  public static final class Retry implements InsuranceAgreementEvent {
    public static final no.mivarex.minbank.features.insurance.compose.InsuranceAgreementEvent.Retry INSTANCE =
        new Retry();

    private Retry() {
      super();
    }
  }
}
