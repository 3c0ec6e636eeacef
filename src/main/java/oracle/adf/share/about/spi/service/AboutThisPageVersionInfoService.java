package oracle.adf.share.about.spi.service;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import oracle.adf.share.about.AboutPageLabelInfo;
import oracle.adf.share.about.spi.AboutThisPageVersionInfoServiceProvider;

/**
 * Reports the version labels of a component.
 */
public interface AboutThisPageVersionInfoService
{
  List<AboutPageLabelInfo> getLabelInformation();

  /**
   * Every version info provider registered in META-INF/services of the context class loader.
   */
  static Iterator<AboutThisPageVersionInfoServiceProvider> getVersionInfoServiceProviders()
  {
    // The iterator is lazy. Each next() loads and instantiates a provider, and throws
    // ServiceConfigurationError when one cannot be loaded.
    return ServiceLoader.load(AboutThisPageVersionInfoServiceProvider.class).iterator();
  }
}
