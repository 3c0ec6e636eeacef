package oracle.adf.share.about.spi;

import oracle.adf.share.about.spi.service.AboutThisPageVersionInfoService;

/**
 * Implemented by a component that reports its versions on the About page; registered in
 * META-INF/services.
 */
public interface AboutThisPageVersionInfoServiceProvider
{
  /**
   * getVersionInfoServiceProviders hands out every registered provider, not just one.
   */
  AboutThisPageVersionInfoService getAboutThisPageVersionInfoService();
}
