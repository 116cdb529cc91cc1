/*
 * Hands each call to OkHttp's logging interceptor, set to body level, which writes through the
 * logger given at construction.
 */
package interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/** Logs every request and response, bodies included. */
public final class LoggingInterceptor implements Interceptor {
  private final HttpLoggingInterceptor delegate;

  public LoggingInterceptor(HttpLoggingInterceptor.Logger logger) {
    // setLevel returns the same interceptor, so the configured instance is the one stored.
    delegate = new HttpLoggingInterceptor(logger).setLevel(HttpLoggingInterceptor.Level.BODY);
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    return delegate.intercept(chain);
  }
}
