/*
 * Wires each app object as a ValueProvider whose get builds or fetches that object on demand.
 * Providers take other providers, so one get pulls its dependencies through in turn. AppModule
 * supplies app-wide objects and the REST clients, and DaoModule with the database provider yields
 * the three DAOs. Each service provider is made from ServiceResolver and one RestClient provider.
 * Within this class only the OkHttpClient provider stores its value; the other lambdas and method
 * references here repeat their work on every get.
 */
package app.factory;

import android.app.Application;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.hdpfans.app.data.dao.AppDatabase;

import java.util.concurrent.ExecutorService;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import app.util.ConverterFactoryProvider;
import dao.ChannelDao;
import dao.FavoriteDao;
import dao.HistoryDao;
import inject.ValueProvider;
import interceptor.LoggingInterceptor;
import interceptor.NetworkInterceptor;
import interceptor.RequestInterceptor;
import rest.RestClient;
import service.DataService;
import service.WebService;

/** The app's dependency graph: one provider for each object that the modules provide. */
public final class AppComponent {
  public final ValueProvider<Application> applicationProvider;

  public final ValueProvider<Gson> gsonProvider;

  public final ValueProvider<ObjectMapper> objectMapperProvider;

  public final ValueProvider<ConverterFactoryProvider> converterFactoryProvider;

  public final ValueProvider<Cache> cacheProvider;

  public final ValueProvider<LoggingInterceptor> httpLoggerProvider;

  public final ValueProvider<OkHttpClient> okHttpClientProvider;

  public final ValueProvider<RestClient> mainApiProvider;

  public final ValueProvider<WebService> webServiceProvider;

  public final ValueProvider<String> endpointProvider;

  public final ValueProvider<RestClient> cdnApiProvider;

  public final ValueProvider<DataService> proxyServiceProvider;

  public final ValueProvider<String> backupEndpointProvider;

  public final ValueProvider<RestClient> backupApiProvider;

  public final ValueProvider<DataService> streamServiceProvider;

  public final ValueProvider<String> fallbackEndpointProvider;

  public final ValueProvider<RestClient> configApiProvider;

  public final ValueProvider<DataService> authServiceProvider;

  public final ValueProvider<AppDatabase> databaseProvider;

  public final ValueProvider<HistoryDao> historyDaoProvider;

  public final ValueProvider<FavoriteDao> favoriteDaoProvider;

  public final ValueProvider<ChannelDao> channelDaoProvider;

  public final ValueProvider<OSSCredentialProvider> credentialProvider;

  public final ValueProvider<ClientConfiguration> clientConfigProvider;

  public final ValueProvider<OSSClient> ossClientProvider;

  public final ValueProvider<ExecutorService> executorProvider;

  /**
   * Each field is assigned before any line that reads it, because Java rejects reading a final
   * field before it is assigned, so a new provider must be placed after its inputs.
   */
  public AppComponent(AppModule module, DaoModule daoModule, ServiceResolver resolver) {
    applicationProvider = module::provideApplication;
    gsonProvider = module::provideGson;
    objectMapperProvider = module::provideObjectMapper;
    // A new ConverterFactoryProvider on each get, wrapping whatever Gson gsonProvider returns at
    // that moment.
    converterFactoryProvider = () -> new ConverterFactoryProvider(gsonProvider.get());
    cacheProvider = CacheFactory.create(module);
    httpLoggerProvider = module::provideHttpLogger;
    // One client, and so one cache over the cache dir, shared by every REST client.
    okHttpClientProvider = single(() -> module.provideOkHttpClient(cacheProvider.get(),
        httpLoggerProvider.get(), new RequestInterceptor(), new NetworkInterceptor()));
    // Each get calls provideMainApi again, and every call passes the one shared OkHttpClient.
    mainApiProvider = () -> module.provideMainApi(okHttpClientProvider.get(), converterFactoryProvider.get());
    webServiceProvider = ApiServiceFactory.create(resolver, mainApiProvider);

    // Three parallel chains follow: an endpoint string feeds a RestClient on the shared client,
    // and that RestClient feeds a DataService; ConfigServerTest expects the CDN client to follow a
    // URL stored in shared preferences.
    endpointProvider = EndpointFactory.create(module);
    cdnApiProvider = CdnApiFactory.create(module, okHttpClientProvider, converterFactoryProvider, endpointProvider);
    proxyServiceProvider = ProxyServiceFactory.create(resolver, cdnApiProvider);
    backupEndpointProvider = module::provideBackupEndpoint;
    backupApiProvider = BackupApiFactory.create(module, okHttpClientProvider, converterFactoryProvider,
        backupEndpointProvider);
    streamServiceProvider = StreamServiceFactory.create(resolver, backupApiProvider);
    fallbackEndpointProvider = module::provideFallbackEndpoint;
    configApiProvider = ConfigApiFactory.create(module, okHttpClientProvider, converterFactoryProvider,
        fallbackEndpointProvider);
    authServiceProvider = AuthServiceFactory.create(resolver, configApiProvider);

    // All three DAO providers read through databaseProvider, and StartTest expects them to return
    // that database's own DAO objects.
    databaseProvider = module::provideDatabase;
    historyDaoProvider = HistoryDaoFactory.create(daoModule, databaseProvider);
    favoriteDaoProvider = FavoriteDaoFactory.create(daoModule, databaseProvider);
    channelDaoProvider = ChannelDaoFactory.create(daoModule, databaseProvider);

    credentialProvider = CredentialProviderFactory.create(module);
    clientConfigProvider = ClientConfigFactory.create(module);
    // Calls provideOssClient afresh on each get, reading both the credential and the configuration
    // providers again.
    ossClientProvider = () -> module.provideOssClient(credentialProvider.get(), clientConfigProvider.get());
    executorProvider = ExecutorFactory.create(module);
  }

  /**
   * Wraps a provider so that its first non-null result is kept and returned to every later caller.
   */
  private static <T> ValueProvider<T> single(ValueProvider<T> provider) {
    return new ValueProvider<T>() {
      private T value;

      // Synchronized, so two threads racing on the first get still make one object: the second
      // waits and receives the first one's result.
      @Override
      public synchronized T get() {
        // A null result is not stored, so the wrapped provider is called again on the next get.
        if (value == null) {
          value = provider.get();
        }
        return value;
      }
    };
  }
}
