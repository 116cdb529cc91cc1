/*
 * Turns a RestClient into typed service interfaces. The three DataService methods make the same
 * create call, so the resulting service depends only on which client each factory passes in.
 */
package app.factory;

import rest.RestClient;
import service.DataService;
import service.WebService;

public class ServiceResolver {
  public WebService resolveWebService(RestClient retrofit) {
    return retrofit.create(WebService.class);
  }

  public DataService resolveDetailService(RestClient retrofit) {
    return retrofit.create(DataService.class);
  }

  public DataService resolveCatalogService(RestClient retrofit) {
    return retrofit.create(DataService.class);
  }

  public DataService resolveHistoryService(RestClient retrofit) {
    return retrofit.create(DataService.class);
  }
}
