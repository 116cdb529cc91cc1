/*
 * Builds the dependency graph once, when the Application starts, and hands it out through
 * getComponent, which returns null if called before onCreate.
 */
package app;

import android.app.Application;

import app.factory.AppComponent;
import app.factory.AppModule;
import app.factory.DaoModule;
import app.factory.ServiceResolver;

public class App extends Application {
  private AppComponent component;

  @Override
  public void onCreate() {
    super.onCreate();
    component = new AppComponent(new AppModule(this), new DaoModule(), new ServiceResolver());
  }

  public AppComponent getComponent() {
    return component;
  }
}
