/*
 * Supplies the DataService used for auth. Each get() pulls a RestClient from the provider and has
 * ServiceResolver.resolveHistoryService create the service from it, so construction waits until
 * first use.
 */
package app.factory;

import check.Checks;
import inject.ValueProvider;
import rest.RestClient;
import service.DataService;

public final class AuthServiceFactory implements ValueProvider<DataService> {
  public final ServiceResolver resolver;

  public final ValueProvider<RestClient> restClientProvider;

  public AuthServiceFactory(ServiceResolver resolver,
      ValueProvider<RestClient> restClientProvider) {
    this.resolver = resolver;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public DataService get() {
    // Because the client is fetched per call, which backend this service talks to is decided by
    // the injected RestClient provider.
    return provideAuthService(resolver, restClientProvider.get());
  }

  public static AuthServiceFactory create(ServiceResolver resolver,
      ValueProvider<RestClient> restClientProvider) {
    return new AuthServiceFactory(resolver, restClientProvider);
  }

  public static DataService provideAuthService(ServiceResolver instance,
      RestClient retrofit) {
    // resolveHistoryService does the same create call as the other DataService resolvers.
    return Checks.notNull(instance.resolveHistoryService(retrofit));
  }
}
