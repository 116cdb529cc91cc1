/*
 * Checks the shared OkHttpClient: repeated gets return one instance, a GET through it is logged
 * with its URL and body, and a cacheable reply is stored in the app's cache dir.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.factory.AppComponent;

@RunWith(RobolectricTestRunner.class)
public class HttpTest {
  @Test
  public void getThroughTheSharedClientIsLoggedAndCached() throws Exception {
    App app = (App) RuntimeEnvironment.getApplication();
    AppComponent graph = app.getComponent();
    OkHttpClient client = graph.okHttpClientProvider.get();
    assertSame(client, graph.okHttpClientProvider.get());

    try (MockWebServer server = new MockWebServer()) {
      // max-age=600 makes the reply cacheable for ten minutes, so OkHttp writes it to the disk
      // cache.
      server.enqueue(new MockResponse().setHeader("Cache-Control", "max-age=600").setBody("hello"));
      server.start();
      // Reading the body in full and closing the response completes the cache write before the
      // files are counted.
      try (Response response = client.newCall(new Request.Builder().url(server.url("/page")).build()).execute()) {
        assertEquals("hello", response.body().string());
      }
    }

    assertTrue(ShadowLog.getLogsForTag("OkHttpClient").stream().anyMatch(log -> log.msg.contains("/page")));
    assertTrue(ShadowLog.getLogsForTag("OkHttpClient").stream().anyMatch(log -> log.msg.equals("hello")));
    // OkHttp's disk cache keeps each entry's body in a file ending .1, so one request gives
    // exactly one such file.
    File[] cached = app.getCacheDir().listFiles((dir, name) -> name.endsWith(".1"));
    assertEquals(1, cached.length);
  }
}
