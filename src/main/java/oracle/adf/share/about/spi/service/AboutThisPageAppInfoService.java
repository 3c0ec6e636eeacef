package oracle.adf.share.about.spi.service;

import java.util.Iterator;
import java.util.ServiceLoader;

import oracle.adf.share.about.AboutPageAppInfo;
import oracle.adf.share.about.spi.AboutThisPageAppInfoServiceProvider;

/**
 * Reports the details of the application.
 */
public interface AboutThisPageAppInfoService
{
  AboutPageAppInfo getAppInformation();

  /**
   * The first app info provider registered in META-INF/services of the context class loader, or
   * null when there is none.
   */
  static AboutThisPageAppInfoServiceProvider getAppInfoServiceProvider()
  {
    // ServiceLoader.load reads the thread context class loader, so swapping that loader changes
    // which providers are found.
    Iterator<AboutThisPageAppInfoServiceProvider> providers =
      ServiceLoader.load(AboutThisPageAppInfoServiceProvider.class).iterator();
    // Providers registered after the first are ignored.
    return providers.hasNext() ? providers.next() : null;
  }
}
