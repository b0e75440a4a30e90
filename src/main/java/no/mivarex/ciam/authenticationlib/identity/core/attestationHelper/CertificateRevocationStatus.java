/*
 * Holds one certificate's revocation entry in public fields: expiry text, a revoked or suspended
 * status, a reason code and a free-text comment.
 */
package no.mivarex.ciam.authenticationlib.identity.core.attestationHelper;

import strings.StringLookup;

/**
 * Data class to store key attestation's revocation status.
 */
public class CertificateRevocationStatus {

  public enum Status {
    REVOKED,
    SUSPENDED,
  }

  public enum Reason {
    UNSPECIFIED,
    KEY_COMPROMISE,
    CA_COMPROMISE,
    SUPERSEDED,
    SOFTWARE_FLAW
  }

  private static final String STATUS_URL = null;

  static {
    // Registers this class with StringLookup under a fixed numeric id when the class first loads.
    StringLookup.initialize(CertificateRevocationStatus.class, 294);
  }

  public String expires;
  public Status status;
  public Reason reason;
  public String comment;
}
