/*
 * Builds the app's shared infrastructure: Gson and Jackson mappers, one HTTP client with cache,
 * TLS and interceptors, REST clients layered on that client, the OSS client with its configuration
 * and credentials, and endpoint strings read from preferences. The factory classes in this package
 * each hold this module and call one provide method, feeding in values from other factories as
 * arguments, such as the HTTP client and converter for the REST builders. Apart from the
 * application field the module keeps no state. That field backs the database, cache directory,
 * preferences and OSS client, so it must be set through the constructor before those methods run.
 */
package app.factory;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hdpfans.app.data.dao.AppDatabase;
import com.hdpfans.params.HappyParams;

import java.security.KeyStore;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import app.util.BooleanTypeAdapter;
import app.util.ConverterFactoryProvider;
import app.util.LogUtils;
import app.util.SslSocketFactoryWrapper;
import calladapter.CallAdapters;
import interceptor.LoggingInterceptor;
import interceptor.NetworkInterceptor;
import interceptor.RequestInterceptor;
import rest.RestClient;

public class AppModule {

  /**
   * The logging interceptor built below sends every message here, and LogUtils logs it under a tag
   * made from the name OkHttpClient.
   */
  public static void logOkHttp(String message) {
    LogUtils.log(LogUtils.tag("OkHttpClient"), message);
  }

  /**
   * These are the preference keys for the primary, second and third config endpoints, all stored
   * in the file named by CDN_BACKUP_CONFIG_SHARED_PREFERENCE.
   */
  public static final String CDN_BACKUP_CONFIG = "os1";
  public static final String CDN_BACKUP_CONFIG_SECOND_BACKUP = "os2";
  public static final String CDN_BACKUP_CONFIG_THIRD_BACKUP = "os3";
  public static final String CDN_BACKUP_CONFIG_SHARED_PREFERENCE = "oss_server";

  /**
   * This method reads the application field. AppDatabase.getInstance decides whether an existing
   * database instance is reused.
   */
  public AppDatabase provideDatabase() {
    return AppDatabase.getInstance(application);
  }

  public Application application;

  public AppModule(Application application) {
    this.application = application;
  }

  public Application provideApplication() {
    return application;
  }

  /**
   * Gson treats boolean and Boolean as different types, so the adapter is registered for both to
   * cover primitive and boxed fields.
   */
  public Gson provideGson() {
    return new GsonBuilder()
        .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
        .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
        .create();
  }

  public LoggingInterceptor provideHttpLogger() {
    return new LoggingInterceptor(AppModule::logOkHttp);
  }

  public OSSClient provideOssClient(OSSCredentialProvider provider, ClientConfiguration configuration) {
    // The OSS client is created on a fresh one-thread executor while the caller blocks on get(),
    // so this method still returns only after creation has finished.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    try {
      return executor
          .submit(() -> createOssClient(provider, configuration))
          .get();
    } catch (ExecutionException e) {
      e.printStackTrace();
    } catch (InterruptedException e) {
      e.printStackTrace();
    } finally {
      // Shutdown runs in finally, so the worker thread can end whether creation succeeded or
      // threw.
      executor.shutdown();
    }
    // This line is reached only when createOssClient threw (wrapped in ExecutionException) or the
    // wait was interrupted, so callers can receive null.
    return null;
  }

  private OSSClient createOssClient(OSSCredentialProvider provider, ClientConfiguration configuration) {
    return new OSSClient(application, "oss-cn-hangzhou.aliyuncs.com", provider, configuration);
  }

  public ObjectMapper provideObjectMapper() {
    ObjectMapper objectMapper = new ObjectMapper();
    // With this feature turned off, JSON fields that have no matching Java property are skipped
    // instead of failing the whole read.
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    return objectMapper;
  }

  /**
   * Builds one client whose cache, TLS setup and interceptors apply to every REST client built
   * from it below.
   */
  public OkHttpClient provideOkHttpClient(Cache cache, LoggingInterceptor httpLoggingInterceptor, RequestInterceptor requestInterceptor, NetworkInterceptor networkInterceptor) {

    OkHttpClient.Builder builder = new OkHttpClient()
        .newBuilder();
    builder.cache(cache);

    try {
      // 使用系统默认的证书管理器
      TrustManagerFactory trustManagerFactory =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // Passing a null KeyStore makes the factory use the platform's default trusted certificates.
      // The first manager is then cast to X509TrustManager and given both to the wrapper and to
      // the builder.
      trustManagerFactory.init((KeyStore) null);
      final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
      // 创建 SSL 套接字工厂
      builder.sslSocketFactory(new SslSocketFactoryWrapper(trustManager), trustManager);
    } catch (Exception e) {
      // Any failure in TLS setup is rethrown unchecked, so no client is returned without it.
      throw new RuntimeException(e);
    }

    // Application interceptors run in the order they are added, so the logger sees each request
    // after requestInterceptor has handled it. The network interceptor runs only for calls that
    // reach the network, not for responses served from the cache.
    builder
        .addInterceptor(requestInterceptor)
        .addNetworkInterceptor(networkInterceptor)
        .addInterceptor(httpLoggingInterceptor);

    return builder.build();
  }

  /**
   * The main API has a fixed base URL. The three builders below are identical except that each
   * takes its base URL from the endpoint argument.
   */
  public RestClient provideMainApi(OkHttpClient okHttpClient, ConverterFactoryProvider gsonConverterFactory) {
    return new RestClient
        .Builder()
        .baseUrl("https://live.sample.example")
        .addConverterFactory(gsonConverterFactory.converterFactory())
        .addCallAdapterFactory(CallAdapters.create())
        .client(okHttpClient)
        .build();
  }

  /**
   * The base URL comes from the caller. In CdnApiFactory it is whatever the endpoint provider
   * returns at the moment get() runs.
   */
  public RestClient provideCdnApi(OkHttpClient okHttpClient, ConverterFactoryProvider gsonConverterFactory,
                                  String endpoint) {
    return new RestClient
        .Builder()
        .baseUrl(endpoint)
        .addConverterFactory(gsonConverterFactory.converterFactory())
        .addCallAdapterFactory(CallAdapters.create())
        .client(okHttpClient)
        .build();
  }

  public RestClient provideBackupApi(OkHttpClient okHttpClient, ConverterFactoryProvider gsonConverterFactory,
                                     String endpoint) {
    return new RestClient
        .Builder()
        .baseUrl(endpoint)
        .addConverterFactory(gsonConverterFactory.converterFactory())
        .addCallAdapterFactory(CallAdapters.create())
        .client(okHttpClient)
        .build();
  }

  /**
   * Same build as provideCdnApi; which host it targets depends only on the string passed in.
   */
  public RestClient provideConfigApi(OkHttpClient okHttpClient, ConverterFactoryProvider gsonConverterFactory,
                                     String endpoint) {
    return new RestClient
        .Builder()
        .baseUrl(endpoint)
        .addConverterFactory(gsonConverterFactory.converterFactory())
        .addCallAdapterFactory(CallAdapters.create())
        .client(okHttpClient)
        .build();
  }

  /**
   * Returns a new single-thread executor on every call, and ExecutorFactory calls this each time
   * its get() runs.
   */
  public ExecutorService provideExecutor() {
    return Executors.newSingleThreadExecutor();
  }

  public Cache provideCache() {
    // 10 * 1024 * 1024 = 10,485,760 bytes, which gives a 10 MiB HTTP cache in the app's cache
    // directory.
    return new Cache(application.getCacheDir(), 10 * 1024 * 1024);
  }

  public ClientConfiguration provideOssConfiguration() {
    ClientConfiguration conf = new ClientConfiguration();
    conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
    conf.setSocketTimeout(15 * 1000); // socket超时15秒
    return conf;
  }

  public OSSCredentialProvider provideOssCredentials() {
    // Both credential values come from HappyParams using the application context, and they are
    // handed to the OSS provider as plain text.
    return new OSSPlainTextAKSKCredentialProvider(HappyParams.ok(application), HappyParams.os(application));
  }

  public String provideOssEndpoint() {
    // The three endpoint methods open the same private preferences file and differ only in key and
    // default. getString returns the default when the key was never written, so a stored value
    // overrides the built-in domain.
    SharedPreferences sharedPreferences = application.getSharedPreferences(CDN_BACKUP_CONFIG_SHARED_PREFERENCE, Context.MODE_PRIVATE);
    // 默认主config Oss Endpoint
    String defaultDomain = "http://sample-config.oss.example";
    return sharedPreferences.getString(CDN_BACKUP_CONFIG, defaultDomain);
  }

  public String provideBackupEndpoint() {
    SharedPreferences sharedPreferences = application.getSharedPreferences(CDN_BACKUP_CONFIG_SHARED_PREFERENCE, Context.MODE_PRIVATE);
    // 默认备config Oss Endpoint
    String defaultDomain = "http://config-net.sample.example";
    return sharedPreferences.getString(CDN_BACKUP_CONFIG_SECOND_BACKUP, defaultDomain);
  }

  public String provideFallbackEndpoint() {
    SharedPreferences sharedPreferences = application.getSharedPreferences(CDN_BACKUP_CONFIG_SHARED_PREFERENCE, Context.MODE_PRIVATE);
    // 默认备config Oss Endpoint
    String defaultDomain = "http://config-cn.sample.example";
    return sharedPreferences.getString(CDN_BACKUP_CONFIG_THIRD_BACKUP, defaultDomain);
  }
}
