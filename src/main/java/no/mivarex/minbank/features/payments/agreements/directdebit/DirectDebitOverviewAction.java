/*
 * Set of actions the direct debit overview can emit: two stateless singletons and four value
 * classes that carry an agreement, a proposal, a signing URL or an object id. The value classes
 * compare and hash by their one field, so actions built from equal data are equal. The two
 * String-carrying classes reject null in the constructor, while the two DTO-carrying ones accept
 * null and hash it as 0.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit;

import no.mivarex.minbank.models.dto.AvtalegiroProposalDto;
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksAgreementDto;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public interface DirectDebitOverviewAction {
  /**
   * The private constructor leaves INSTANCE as the only instance, so the inherited identity equals
   * is enough to match it.
   */
  final class DirectDebitActionEmpty implements DirectDebitOverviewAction {
    public static final DirectDebitActionEmpty INSTANCE = new DirectDebitActionEmpty();

    private DirectDebitActionEmpty() {
    }
  }

  final class ShowOtherBankAgreement implements DirectDebitOverviewAction {
    /**
     * May be null, because the constructor does not check it.
     */
    private final DirectDebitOtherBanksAgreementDto agreement;

    public ShowOtherBankAgreement(DirectDebitOtherBanksAgreementDto agreement) {
      this.agreement = agreement;
    }

    public final DirectDebitOtherBanksAgreementDto getAgreement() {
      return agreement;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof ShowOtherBankAgreement)) return false;
      ShowOtherBankAgreement other = (ShowOtherBankAgreement) o;
      // areEqual counts two null agreements as equal, which matches the 0 hash below.
      if (!Intrinsics.areEqual(this.agreement, other.agreement)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      DirectDebitOtherBanksAgreementDto current = this.agreement;
      return current == null ? 0 : current.hashCode();
    }

    @Override
    public String toString() {
      // The text is a StringLookup prefix, then the agreement's own toString, then a closing
      // parenthesis.
      return StringLookup.get(7020) + this.agreement + ")";
    }
  }

  final class NavigateToConsentApproval implements DirectDebitOverviewAction {
    private final String signingUrl;

    public NavigateToConsentApproval(String signingUrl) {
      // A null URL fails here, which is why hashCode can call signingUrl.hashCode() with no null
      // branch.
      Intrinsics.checkNotNullParameter(signingUrl, StringLookup.get(7034));
      this.signingUrl = signingUrl;
    }

    public final String getSigningUrl() {
      return this.signingUrl;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof NavigateToConsentApproval)) return false;
      NavigateToConsentApproval other = (NavigateToConsentApproval) o;
      if (!Intrinsics.areEqual(this.signingUrl, other.signingUrl)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      return this.signingUrl.hashCode();
    }

    @Override
    public String toString() {
      return "NavigateToConsentApproval(signingUrl=" + this.signingUrl + ")";
    }
  }

  final class NavigateToDetails implements DirectDebitOverviewAction {
    private final String directDebitObjectId;

    public NavigateToDetails(String directDebitObjectId) {
      // Same rule as the signing URL: null is rejected, so equals and hashCode never see it.
      Intrinsics.checkNotNullParameter(directDebitObjectId, StringLookup.get(6935));
      this.directDebitObjectId = directDebitObjectId;
    }

    public final String getDirectDebitObjectId() {
      return this.directDebitObjectId;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof NavigateToDetails)) return false;
      NavigateToDetails other = (NavigateToDetails) o;
      if (!Intrinsics.areEqual(this.directDebitObjectId, other.directDebitObjectId)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      return this.directDebitObjectId.hashCode();
    }

    @Override
    public String toString() {
      return "NavigateToDetails(directDebitObjectId=" + this.directDebitObjectId + ")";
    }
  }

  /**
   * A separate singleton type from DirectDebitActionEmpty; neither carries data, so only the type
   * tells them apart.
   */
  final class DirectDebitActionNoop implements DirectDebitOverviewAction {
    public static final DirectDebitActionNoop INSTANCE = new DirectDebitActionNoop();

    private DirectDebitActionNoop() {
    }
  }

  final class ShowAvtalegiroProposal implements DirectDebitOverviewAction {
    /**
     * Nullable like the agreement in ShowOtherBankAgreement, with no constructor check.
     */
    private final AvtalegiroProposalDto proposal;

    public ShowAvtalegiroProposal(AvtalegiroProposalDto proposal) {
      this.proposal = proposal;
    }

    public final AvtalegiroProposalDto getProposal() {
      return proposal;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof ShowAvtalegiroProposal)) return false;
      ShowAvtalegiroProposal other = (ShowAvtalegiroProposal) o;
      if (!Intrinsics.areEqual(this.proposal, other.proposal)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      AvtalegiroProposalDto current = this.proposal;
      // Null proposals hash to 0, consistent with areEqual treating two nulls as equal.
      return current == null ? 0 : current.hashCode();
    }

    @Override
    public String toString() {
      // Built like ShowOtherBankAgreement's text: a StringLookup prefix, the proposal, then a
      // closing parenthesis.
      return StringLookup.get(6970) + this.proposal + ")";
    }
  }
}
