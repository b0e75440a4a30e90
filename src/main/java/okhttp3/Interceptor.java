package okhttp3;

/**
 * Observes, modifies, and potentially short-circuits requests going out and the corresponding
 * responses coming back in.
 */
public interface Interceptor {
  Response intercept(Chain chain);

  interface Chain {
    Request request();

    /**
     * Passes the request on down the chain and returns the resulting response.
     */
    Response proceed(Request request);

    Connection connection();

    Call call();
  }
}
