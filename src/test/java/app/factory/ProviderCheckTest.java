/*
 * Makes provideOssEndpoint return null and expects the endpoint provider's get to throw
 * NullPointerException instead of passing null on.
 */
package app.factory;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ProviderCheckTest {
  @Test
  public void nullFromAModuleStopsWithNullPointerException() {
    AppModule module = new AppModule(null) {
      @Override
      public String provideOssEndpoint() {
        return null;
      }
    };
    assertThrows(NullPointerException.class, () -> EndpointFactory.create(module).get());
  }
}
