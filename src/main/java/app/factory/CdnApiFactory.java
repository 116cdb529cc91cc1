/*
 * Supplies a RestClient for the CDN host. It joins an HTTP client, a converter factory and an
 * endpoint string, each fetched from its provider when get() runs. Building is delegated to
 * AppModule.provideCdnApi, which applies the same converter and call adapter setup as the other
 * endpoint-based clients.
 */
package app.factory;

import okhttp3.OkHttpClient;

import app.util.ConverterFactoryProvider;
import check.Checks;
import inject.ValueProvider;
import rest.RestClient;

public final class CdnApiFactory implements ValueProvider<RestClient> {
  public final AppModule module;

  public final ValueProvider<OkHttpClient> okHttpClientProvider;

  public final ValueProvider<ConverterFactoryProvider> gsonConverterFactoryProvider;

  /**
   * The injected String provider alone sets the base URL of the client built here.
   */
  public final ValueProvider<String> endpointProvider;

  public CdnApiFactory(AppModule module, ValueProvider<OkHttpClient> okHttpClientProvider,
      ValueProvider<ConverterFactoryProvider> gsonConverterFactoryProvider,
      ValueProvider<String> endpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public RestClient get() {
    // Providers are read freshly on every get(), so each call yields a new RestClient. If the
    // endpoint provider's value changes, later clients use the new base URL.
    return provideCdnApi(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), endpointProvider.get());
  }

  public static CdnApiFactory create(AppModule module,
      ValueProvider<OkHttpClient> okHttpClientProvider,
      ValueProvider<ConverterFactoryProvider> gsonConverterFactoryProvider,
      ValueProvider<String> endpointProvider) {
    return new CdnApiFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, endpointProvider);
  }

  public static RestClient provideCdnApi(AppModule instance,
      OkHttpClient okHttpClient, ConverterFactoryProvider gsonConverterFactory, String endpoint) {
    return Checks.notNull(instance.provideCdnApi(okHttpClient, gsonConverterFactory, endpoint));
  }
}
