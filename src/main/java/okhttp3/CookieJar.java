/*
 * Contract for storing cookies taken from responses and supplying cookies for outgoing requests,
 * keyed by HttpUrl. It also offers a shared NO_COOKIES jar.
 */
package okhttp3;

import java.util.List;

import kotlin.collections.CollectionsKt;

public interface CookieJar {
  void saveFromResponse(HttpUrl url, List cookies);

  List loadForRequest(HttpUrl url);

  CookieJarCompanion Companion = CookieJarCompanion.INSTANCE;

  /**
   * Shared stateless jar that discards whatever it is given and always loads an empty list.
   */
  CookieJar NO_COOKIES = new CookieJar.CookieJarCompanion.NoCookies();

  final class CookieJarCompanion {
    static final CookieJarCompanion INSTANCE = new CookieJarCompanion();

    private CookieJarCompanion() {}

    /** A cookie jar that keeps no cookies and returns none. */
    private static final class NoCookies implements CookieJar {
      /**
       * Drops the cookies; nothing is retained, so loadForRequest has nothing to return.
       */
      public void saveFromResponse(HttpUrl url, List cookies) {
      }

      public List loadForRequest(HttpUrl url) {
        return CollectionsKt.emptyList();
      }
    }
  }
}
