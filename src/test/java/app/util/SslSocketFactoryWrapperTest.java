/*
 * Runs a real HTTPS GET against a local mock server whose self-signed certificate the client
 * trusts only through SslSocketFactoryWrapper and its matching trust manager.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.Test;

public class SslSocketFactoryWrapperTest {
  @Test
  public void httpsGetSucceedsThroughTheWrappedFactory() throws Exception {
    // The certificate names localhost so that hostname verification against the server's URL can
    // pass.
    HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
    HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
        .heldCertificate(certificate).build();
    // The client trusts only this one certificate, not the system roots.
    HandshakeCertificates clientCertificates = new HandshakeCertificates.Builder()
        .addTrustedCertificate(certificate.certificate()).build();

    try (MockWebServer server = new MockWebServer()) {
      server.useHttps(serverCertificates.sslSocketFactory(), false);
      server.enqueue(new MockResponse().setBody("secure"));
      server.start();

      // The trust manager passed beside the factory is the one the factory was built with, so both
      // check against the same certificate.
      OkHttpClient client = new OkHttpClient.Builder()
          .sslSocketFactory(new SslSocketFactoryWrapper(clientCertificates.trustManager()),
              clientCertificates.trustManager())
          .build();
      try (Response response = client.newCall(new Request.Builder().url(server.url("/")).build()).execute()) {
        assertEquals("secure", response.body().string());
      }
    }
  }
}
