/*
 * Events for the insurance overview screen. NavigateToDetails, LaunchSsoUrl and DisplayPopUp are
 * value events that reject null arguments in their constructors and compare by their fields.
 * PopUpAcknowledged and PopUpDismissed carry no data and are single shared instances compared by
 * identity.
 */
package no.mivarex.minbank.features.insurance.compose;

import no.mivarex.minbank.models.aws.InsuranceAuthType;

import no.mivarex.minbank.util.popup.PopUpData;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface InsuranceOverviewEvent {
  public static final class NavigateToDetails implements InsuranceOverviewEvent {
    private final String ssoUrl;

    private final InsuranceAuthType authType;

    public NavigateToDetails(String ssoUrl, InsuranceAuthType authType) {
      super();
      // Both arguments are checked before any field is set, so a failed check leaves no partly
      // built event.
      Intrinsics.checkNotNullParameter(ssoUrl, StringLookup.lookup(15030));
      Intrinsics.checkNotNullParameter(authType, "auhType");
      this.ssoUrl = ssoUrl;
      this.authType = authType;
    }

    @Override()
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof InsuranceOverviewEvent.NavigateToDetails)) {
        return false;
      }
      InsuranceOverviewEvent.NavigateToDetails navigateToDetails =
          (InsuranceOverviewEvent.NavigateToDetails) other;
      // ssoUrl is compared with equals but authType with ==, so two distinct authType objects make
      // the events unequal even if those objects are equal to each other.
      if (!Intrinsics.areEqual(ssoUrl, navigateToDetails.ssoUrl)) {
        return false;
      }
      return authType == navigateToDetails.authType;
    }

    public InsuranceAuthType getAuthType() {
      return authType;
    }

    public String getSsoUrl() {
      return ssoUrl;
    }

    @Override()
    public int hashCode() {
      // Combines both fields: for example, with ssoUrl hashing to 2 and authType to 5 the result
      // is 2 * 31 + 5 = 67; int overflow simply wraps around.
      return ssoUrl.hashCode() * 31 + authType.hashCode();
    }

    @Override()
    public String toString() {
      return "NavigateToDetails(ssoUrl=" + ssoUrl + ", auhType=" + authType + ")";
    }
  }

  public static final class LaunchSsoUrl implements InsuranceOverviewEvent {
    private final String ssoUrl;

    public LaunchSsoUrl(String ssoUrl) {
      super();
      // A null ssoUrl throws here; the string's content is not validated.
      Intrinsics.checkNotNullParameter(ssoUrl, StringLookup.lookup(15100));
      this.ssoUrl = ssoUrl;
    }

    @Override()
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      // instanceof also rejects null, so equals(null) is false.
      if (!(other instanceof InsuranceOverviewEvent.LaunchSsoUrl)) {
        return false;
      }
      InsuranceOverviewEvent.LaunchSsoUrl launchSsoUrl = (InsuranceOverviewEvent.LaunchSsoUrl) other;
      if (!Intrinsics.areEqual(ssoUrl, launchSsoUrl.ssoUrl)) {
        return false;
      }
      return true;
    }

    public String getSsoUrl() {
      return ssoUrl;
    }

    @Override()
    public int hashCode() {
      return ssoUrl.hashCode();
    }

    @Override()
    public String toString() {
      return "LaunchSsoUrl(ssoUrl=" + ssoUrl + ")";
    }
  }

  public static final class DisplayPopUp implements InsuranceOverviewEvent {
    private final PopUpData popupData;

    public DisplayPopUp(PopUpData popupData) {
      super();
      // popupData must be non-null; equality and hashing below delegate to PopUpData's own equals
      // and hashCode.
      Intrinsics.checkNotNullParameter(popupData, StringLookup.lookup(15124));
      this.popupData = popupData;
    }

    @Override()
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof InsuranceOverviewEvent.DisplayPopUp)) {
        return false;
      }
      InsuranceOverviewEvent.DisplayPopUp displayPopUp = (InsuranceOverviewEvent.DisplayPopUp) other;
      // areEqual would treat two nulls as equal, but the constructor already rules null out.
      if (!Intrinsics.areEqual(popupData, displayPopUp.popupData)) {
        return false;
      }
      return true;
    }

    public PopUpData getPopupData() {
      return popupData;
    }

    @Override()
    public int hashCode() {
      return popupData.hashCode();
    }

    @Override()
    public String toString() {
      return "DisplayPopUp(popupData=" + popupData + ")";
    }
  }

  /**
   * No payload, so one shared instance is enough; it is equal only to itself.
   */
  public static final class PopUpAcknowledged implements InsuranceOverviewEvent {
    public static final no.mivarex.minbank.features.insurance.compose.InsuranceOverviewEvent.PopUpAcknowledged INSTANCE =
        new PopUpAcknowledged();

    private PopUpAcknowledged() {
      super();
    }
  }

  /**
   * Same pattern as PopUpAcknowledged: one shared instance with identity equality.
   */
  public static final class PopUpDismissed implements InsuranceOverviewEvent {
    public static final no.mivarex.minbank.features.insurance.compose.InsuranceOverviewEvent.PopUpDismissed INSTANCE =
        new PopUpDismissed();

    private PopUpDismissed() {
      super();
    }
  }
}
