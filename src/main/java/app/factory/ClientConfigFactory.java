/*
 * Supplies the OSS ClientConfiguration by calling AppModule.provideOssConfiguration on each get().
 * Every caller gets its own configuration object, set to 15000 ms connection and socket timeouts.
 */
package app.factory;

import com.alibaba.sdk.android.oss.ClientConfiguration;

import check.Checks;
import inject.ValueProvider;

public final class ClientConfigFactory implements ValueProvider<ClientConfiguration> {
  public final AppModule module;

  public ClientConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ClientConfiguration get() {
    return provideClientConfiguration(module);
  }

  public static ClientConfigFactory create(AppModule module) {
    return new ClientConfigFactory(module);
  }

  public static ClientConfiguration provideClientConfiguration(AppModule instance) {
    return Checks.notNull(
        instance.provideOssConfiguration());
  }
}
