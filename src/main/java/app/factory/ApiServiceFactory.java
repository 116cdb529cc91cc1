/*
 * Supplies a WebService on demand. Each get() asks the RestClient provider for a client at that
 * moment and hands it to ServiceResolver.resolveWebService, so nothing is built until a service is
 * first requested.
 */
package app.factory;

import check.Checks;
import inject.ValueProvider;
import rest.RestClient;
import service.WebService;

public final class ApiServiceFactory implements ValueProvider<WebService> {
  public final ServiceResolver resolver;

  public final ValueProvider<RestClient> restClientProvider;

  public ApiServiceFactory(ServiceResolver resolver,
      ValueProvider<RestClient> restClientProvider) {
    this.resolver = resolver;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public WebService get() {
    // The client is fetched on every call rather than stored, so what repeated get() calls share
    // depends entirely on the injected provider.
    return provideApiService(resolver, restClientProvider.get());
  }

  public static ApiServiceFactory create(ServiceResolver resolver,
      ValueProvider<RestClient> restClientProvider) {
    return new ApiServiceFactory(resolver, restClientProvider);
  }

  public static WebService provideApiService(ServiceResolver instance,
      RestClient retrofit) {
    // The parameter is the RestClient whose create call produces the WebService; the name retrofit
    // is only the parameter name.
    return Checks.notNull(instance.resolveWebService(retrofit));
  }
}
