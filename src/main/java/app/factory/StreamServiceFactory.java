/*
 * Supplies a DataService through ServiceResolver.resolveCatalogService. The RestClient is pulled
 * from the provider on each get(), so service creation waits until first use.
 */
package app.factory;

import check.Checks;
import inject.ValueProvider;
import rest.RestClient;
import service.DataService;

public final class StreamServiceFactory implements ValueProvider<DataService> {
  public final ServiceResolver resolver;

  public final ValueProvider<RestClient> restClientProvider;

  public StreamServiceFactory(ServiceResolver resolver,
      ValueProvider<RestClient> restClientProvider) {
    this.resolver = resolver;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public DataService get() {
    // Since the resolver's DataService methods are identical, what sets this service apart is only
    // which RestClient provider was injected.
    return provideStreamService(resolver, restClientProvider.get());
  }

  public static StreamServiceFactory create(ServiceResolver resolver,
      ValueProvider<RestClient> restClientProvider) {
    return new StreamServiceFactory(resolver, restClientProvider);
  }

  public static DataService provideStreamService(ServiceResolver instance,
      RestClient retrofit) {
    return Checks.notNull(instance.resolveCatalogService(retrofit));
  }
}
