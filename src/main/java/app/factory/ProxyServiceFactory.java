/*
 * Supplies a DataService through ServiceResolver.resolveDetailService. The RestClient is pulled
 * from the provider on each get(), so no service exists until first requested.
 */
package app.factory;

import check.Checks;
import inject.ValueProvider;
import rest.RestClient;
import service.DataService;

public final class ProxyServiceFactory implements ValueProvider<DataService> {
  public final ServiceResolver resolver;

  public final ValueProvider<RestClient> restClientProvider;

  public ProxyServiceFactory(ServiceResolver resolver,
      ValueProvider<RestClient> restClientProvider) {
    this.resolver = resolver;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public DataService get() {
    // Since the resolver's DataService methods are identical, what sets this service apart is only
    // which RestClient provider was injected.
    return provideProxyService(resolver, restClientProvider.get());
  }

  public static ProxyServiceFactory create(ServiceResolver resolver,
      ValueProvider<RestClient> restClientProvider) {
    return new ProxyServiceFactory(resolver, restClientProvider);
  }

  public static DataService provideProxyService(ServiceResolver instance,
      RestClient retrofit) {
    return Checks.notNull(instance.resolveDetailService(retrofit));
  }
}
