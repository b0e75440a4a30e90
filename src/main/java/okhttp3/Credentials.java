/*
 * Builds an HTTP Basic credential: "user:pass" encoded in the given charset, then Base64; e.g.
 * "a:b" gives "Basic YTpi".
 */
package okhttp3;

import java.nio.charset.Charset;

import okio.ByteString;

public final class Credentials {
  public static final Credentials INSTANCE = new Credentials();

  private Credentials() {}

  public static final String basic(String username, String password, Charset charset) {
    String usernameAndPassword = username + ':' + password;
    return "Basic " + ByteString.Companion.encodeString(usernameAndPassword, charset).base64();
  }
}
