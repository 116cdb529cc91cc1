/*
 * Robolectric tests on the app's own graph. One points the CDN client at a local mock server
 * through shared preferences and reads a config through it. The other checks the three endpoint
 * defaults when no preference is stored.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import io.reactivex.Single;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.http.GET;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.factory.AppComponent;
import app.factory.AppModule;

@RunWith(RobolectricTestRunner.class)
public class ConfigServerTest {
  interface ConfigApi {
    @GET("config")
    Single<Config> config();
  }

  static class Config {
    boolean enabled;
  }

  private final App app = (App) RuntimeEnvironment.getApplication();

  private final AppComponent graph = app.getComponent();

  @Test
  public void cdnClientReadsFromTheConfiguredServer() throws Exception {
    try (MockWebServer server = new MockWebServer()) {
      // The flag arrives as the number 1, so the call passes only if the graph's JSON reading
      // takes 1 as true.
      server.enqueue(new MockResponse().setBody("{\"enabled\":1}"));
      server.start();
      // commit writes synchronously, and it runs before cdnApiProvider.get, so the stored URL is
      // in place when the client is built.
      app.getSharedPreferences(AppModule.CDN_BACKUP_CONFIG_SHARED_PREFERENCE, Context.MODE_PRIVATE).edit()
          .putString(AppModule.CDN_BACKUP_CONFIG, server.url("/").toString()).commit();

      Config config = graph.cdnApiProvider.get().create(ConfigApi.class).config().blockingGet();

      assertTrue(config.enabled);
      // The relative GET path config resolves against a base URL ending in a slash, giving
      // /config.
      assertEquals("/config", server.takeRequest().getPath());
    }
  }

  @Test
  public void endpointsDefaultWhenNothingIsSet() {
    assertEquals("http://sample-config.oss.example", graph.endpointProvider.get());
    assertEquals("http://config-net.sample.example", graph.backupEndpointProvider.get());
    assertEquals("http://config-cn.sample.example", graph.fallbackEndpointProvider.get());
  }
}
