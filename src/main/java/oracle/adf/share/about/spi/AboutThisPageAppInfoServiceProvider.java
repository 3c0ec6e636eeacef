package oracle.adf.share.about.spi;

import oracle.adf.share.about.spi.service.AboutThisPageAppInfoService;

/**
 * Implemented by the application to report its details on the About page; registered in
 * META-INF/services.
 */
public interface AboutThisPageAppInfoServiceProvider
{
  /**
   * Only the first registered provider is used, as getAppInfoServiceProvider shows.
   */
  AboutThisPageAppInfoService getAboutThisPageAppInfoService();
}
