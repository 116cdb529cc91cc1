/*
 * Supplies the OSS credential provider through AppModule.provideOssCredentials on each get(). A
 * new provider is built per call from the two values HappyParams reads via the application.
 */
package app.factory;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;

import check.Checks;
import inject.ValueProvider;

public final class CredentialProviderFactory implements ValueProvider<OSSCredentialProvider> {
  public final AppModule module;

  public CredentialProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OSSCredentialProvider get() {
    return provideCredentialProvider(module);
  }

  public static CredentialProviderFactory create(AppModule module) {
    return new CredentialProviderFactory(module);
  }

  public static OSSCredentialProvider provideCredentialProvider(AppModule instance) {
    return Checks.notNull(
        instance.provideOssCredentials());
  }
}
