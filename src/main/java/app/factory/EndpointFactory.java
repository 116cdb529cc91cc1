/*
 * Supplies the primary config endpoint string. get() calls AppModule.provideOssEndpoint, which
 * returns the value stored under CDN_BACKUP_CONFIG or the built-in default.
 */
package app.factory;

import check.Checks;
import inject.ValueProvider;

public final class EndpointFactory implements ValueProvider<String> {
  public final AppModule module;

  public EndpointFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideEndpoint(module);
  }

  public static EndpointFactory create(AppModule module) {
    return new EndpointFactory(module);
  }

  public static String provideEndpoint(AppModule instance) {
    return Checks.notNull(
        instance.provideOssEndpoint());
  }
}
