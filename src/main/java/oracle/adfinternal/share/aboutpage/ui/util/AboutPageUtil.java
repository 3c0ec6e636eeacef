/*
 * Static helpers that collect about page data. getAllLabelsRegistered merges the labels from every
 * version info service provider. getAppRegistered asks the single app info service provider for
 * application info. getADFLabel builds a label from the Oracle-Label attribute of the manifest
 * whose path contains mdsrt.jar, which getManifestFromJarFile reads. The parsed manifest is kept
 * in a static map shared by all callers. Progress is logged at finest level through
 * AboutPageLoggerUtil.
 */
package oracle.adfinternal.share.aboutpage.ui.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import oracle.adf.share.about.AboutPageAppInfo;
import oracle.adf.share.about.AboutPageLabelInfo;
import oracle.adf.share.about.spi.AboutThisPageAppInfoServiceProvider;
import oracle.adf.share.about.spi.AboutThisPageVersionInfoServiceProvider;
import oracle.adf.share.about.spi.service.AboutThisPageAppInfoService;
import oracle.adf.share.about.spi.service.AboutThisPageVersionInfoService;
import oracle.adf.share.codesharing.audit.annotation.CodeSharingSafe;

public class AboutPageUtil
{

  private static final String mdsManifestJarFile              = "mdsrt.jar";
  private static final String mdsLabelKey                     = "Oracle-Label";
  private static final String adfLabelResourceBundleString    = "ADF";
  private static final String adfLabelResourceBundleClass     = "oracle.adfinternal.share.aboutpage.AboutPageBundle";

  /**
   * Filled the first time getADFLabel runs. Because an empty map counts as not loaded, the
   * classpath is scanned again on each call while no matching manifest is found.
   */
  @CodeSharingSafe("MutableStaticField")
  private static Map<String,String> manifestContentMDS = null;

  public AboutPageUtil()
  {
    super();
  }

  /*
     * Scans the manifests on the classpath and returns the main attributes of
     * those whose path contains inputJarFile, as name/value entries.
     */
  public static Map<String,String> getManifestFromJarFile(String inputJarFile) throws Exception
  {
    AboutPageLoggerUtil.logFinest( AboutPageUtil.class.getName(), "getManifestFromJarFile", "Entering getManifestFromJarFile" );
    InputStream jarInputStream = null;
    Map<String,String> manifestEntries = new HashMap<String,String>();
    try
    {
      Enumeration<URL> urls;
      // The context class loader returns one URL for each META-INF/MANIFEST.MF it can see, usually
      // one per jar on the classpath.
      urls = Thread.currentThread().getContextClassLoader( ).getResources( "META-INF/MANIFEST.MF" );
      while(urls.hasMoreElements())
      {
        URL jarPath = urls.nextElement();
        // This is a plain substring test on the URL path. For example, a path such as
        // file:/lib/mdsrt.jar!/META-INF/MANIFEST.MF matches. If several manifests match, their
        // entries are merged into one map and later ones overwrite equal keys.
        if (jarPath != null && jarPath.getPath().indexOf(inputJarFile) != -1)
        {
          // found it
          AboutPageLoggerUtil.logFinest( AboutPageUtil.class.getName(), "getManifestFromJarFile", "Found matching Jarfile " + jarPath.getPath() );
          // Each stream is closed once read; finally closes one left open by a failed read.
          jarInputStream = jarPath.openStream();

          // From JAR file
          Manifest mf = new Manifest( jarInputStream );
          jarInputStream.close();
          // Setting the stream to null after closing it keeps the finally block from closing it a
          // second time.
          jarInputStream = null;
          Attributes mainAttrs = mf.getMainAttributes();
          for( Object key : mainAttrs.keySet() )
          {
            // Keys are Attributes.Name objects, and toString gives the header name, for example
            // Oracle-Label.
            manifestEntries.put(key.toString(), mainAttrs.get(key).toString());
          }
        }
      }
    }
    catch( Exception e )
    {
      AboutPageLoggerUtil.logSevere(AboutPageUtil.class.getName(),"getManifestFromJarFile",e.getMessage());
      // The exception is logged and then rethrown, so the caller decides how to recover;
      // getADFLabel catches it.
      throw e;
    }
    finally
    {
      if( jarInputStream != null )
      {
        try
        {
          // A failure to close here is logged only and does not replace an exception already
          // thrown.
          jarInputStream.close();
        }
        catch (IOException io)
        {
          AboutPageLoggerUtil.logSevere(AboutPageUtil.class.getName(),"getManifestFromJarFile : When closing jarInputStream",io.getMessage());
        }
      }
    }

    AboutPageLoggerUtil.logFinest( AboutPageUtil.class.getName(), "getManifestFromJarFile", "Exiting getManifestFromJarFile" );
    // If no manifest path matched, an empty map is returned, not null.
    return manifestEntries;
  }

  /**
   * Provides All Labels Registered
   * @return the labels of all version info service providers
   */
  public static List<AboutPageLabelInfo> getAllLabelsRegistered( )
  {
    // The result is never null: when no providers or labels exist, an empty list is returned.
    List<AboutPageLabelInfo> labelList = new ArrayList<AboutPageLabelInfo>();

    Iterator<AboutThisPageVersionInfoServiceProvider> versionInfoServiceProviders =
      AboutThisPageVersionInfoService.getVersionInfoServiceProviders();

    if( versionInfoServiceProviders != null )
    {
      while( versionInfoServiceProviders.hasNext() )
      {
        AboutThisPageVersionInfoServiceProvider provider = versionInfoServiceProviders.next();
        if( provider != null )
        {
          AboutPageLoggerUtil.logFinest( AboutPageUtil.class.getName(), "getAllLabelsRegistered", "Provider : " + provider );
          // get all labels
          AboutThisPageVersionInfoService service = provider.getAboutThisPageVersionInfoService();
          if( service != null )
          {
            AboutPageLoggerUtil.logFinest( AboutPageUtil.class.getName(), "getAboutPageServiceProviders", "Service : " + service );
            List<AboutPageLabelInfo> labelInfoList = service.getLabelInformation();
            // Null or empty label lists are skipped. The labels are appended in provider iteration
            // order and are not sorted here; getLabelInfoNode sorts them.
            if( labelInfoList != null && !labelInfoList.isEmpty() )
              labelList.addAll(labelInfoList);
          }
        }
      }
    }

    return labelList;
  }

  public static AboutPageLabelInfo getADFLabel()
  {
    AboutPageLoggerUtil.logFinest( AboutPageUtil.class.getName(), "getADFLabel", "Enter" );
    String mdsLabelValue = null;

    try
    {
      if( manifestContentMDS == null || manifestContentMDS.isEmpty() )
        manifestContentMDS = getManifestFromJarFile(mdsManifestJarFile);

      // If the attribute is absent, or the manifest scan threw, mdsLabelValue stays null.
      mdsLabelValue = manifestContentMDS.get(mdsLabelKey);
    }
    catch (Exception e)
    {
      // For whatever reason we cant get hold of ADF Label, just set MDS Label as null
      AboutPageLoggerUtil.logWarning(AboutPageUtil.class.getName(), "getADFLabel", "Exception : " + e );
    }

    // A label is returned on every path, even when its value is null, so callers always get an ADF
    // entry.
    AboutPageLabelInfo adfLabel = new AboutPageLabelInfo();
    adfLabel.setLabelResourceBundle(adfLabelResourceBundleClass);
    adfLabel.setLabelResourceBundleString(adfLabelResourceBundleString);
    adfLabel.setLabelValue(mdsLabelValue);
    adfLabel.setRank(1);

    return adfLabel;
  }

  /*
   * Get Application info node from the service
   */
  public static AboutPageAppInfo getAppRegistered()
  {
    // Null is returned when there is no provider, the provider has no service, or the service
    // returns no app information.
    AboutPageAppInfo appInfo = null;
    AboutThisPageAppInfoServiceProvider appInfoServiceProvider = AboutThisPageAppInfoService.getAppInfoServiceProvider(); // Just one instance
    if( appInfoServiceProvider != null )
    {
      AboutPageLoggerUtil.logFinest( AboutPageUtil.class.getName(), "getAllAppsRegistered", "Provider : " + appInfoServiceProvider );
      AboutThisPageAppInfoService service = appInfoServiceProvider.getAboutThisPageAppInfoService();
      if( service != null )
      {
        AboutPageLoggerUtil.logFinest( AboutPageUtil.class.getName(), "getAboutPageServiceProviders", "Service : " + service );
        appInfo = service.getAppInformation();
      }
    }

    return appInfo;
  }
}
