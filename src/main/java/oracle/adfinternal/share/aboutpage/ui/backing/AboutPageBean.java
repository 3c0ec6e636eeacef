package oracle.adfinternal.share.aboutpage.ui.backing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.adf.share.ADFContext;
import oracle.adf.share.about.AboutPageAppInfo;
import oracle.adf.share.about.AboutPageLabelInfo;
import oracle.adfinternal.share.aboutpage.ui.util.AboutPageLoggerUtil;
import oracle.adfinternal.share.aboutpage.ui.util.AboutPageUtil;

public class AboutPageBean 
{
  private AboutPageAppInfo appInfoNode;
  private List<AboutPageLabelInfo> labelInfoNode;

  private String copyrightStatmentURL;
  private String privacyStatementURL;

  private final String labelResourceBundleClass = "oracle.adfinternal.share.aboutpage.AboutPageBundle";
  private final String resourceBundleApplicationKey = "APPLICATION";

  /*
  * Collects the labels registered by the version info services together with
  * the ADF label, sorted
  */
  public List<AboutPageLabelInfo> getLabelInfoNode() 
  {
    // An empty list counts as not loaded, so the lookup and sort run again on each call until some
    // label is found.
    if( labelInfoNode == null || labelInfoNode.isEmpty() )
    {
      labelInfoNode = AboutPageUtil.getAllLabelsRegistered();

      // Get ADF Label also
      AboutPageLabelInfo adfLabel = AboutPageUtil.getADFLabel();
      if( adfLabel != null )
      {
        if( labelInfoNode == null )
          labelInfoNode = new ArrayList<AboutPageLabelInfo>();

        // The ADF label is appended before sorting, so its place in the result depends only on the
        // ordering of AboutPageLabelInfo.
        labelInfoNode.add(adfLabel);
      }

      // Now sort the list
      if( labelInfoNode != null && !labelInfoNode.isEmpty() )
      {
        // Collections.sort uses the natural ordering of AboutPageLabelInfo and sorts the cached
        // list in place.
        Collections.sort(labelInfoNode);
      }
    }

    return labelInfoNode;
  }

  public AboutPageAppInfo getAppInfoNode() 
  {
    // The result is cached once it is non-null; if neither the service nor the ADFContext yields
    // one, both are tried again on the next call.
    if( appInfoNode == null )
    {
      appInfoNode = AboutPageUtil.getAppRegistered();
      if( appInfoNode == null )
      {
        // No application registered, build the info from the ADF context
        ADFContext aDFContext = ADFContext.getCurrent();
        if( aDFContext != null )
        {
          appInfoNode = new AboutPageAppInfo();
          appInfoNode.setJ2eeApplicationName(aDFContext.getApplicationName());
          // The label is stored as the bundle key APPLICATION paired with the bundle class, the
          // same way getADFLabel pairs ADF with that class.
          appInfoNode.setJ2eeApplicationLabel(resourceBundleApplicationKey);
          appInfoNode.setLabelResourceBundleClass(labelResourceBundleClass);
          AboutPageLoggerUtil.logFinest(AboutPageBean.class.getName(), "getAppInfoNode", "Application : " + aDFContext.getApplicationName() );
        }
      }
    }

    return appInfoNode;
  }

  public String getCopyrightStatmentURL() 
  {
    if( copyrightStatmentURL == null )
    {
      // This reads the registered app info directly instead of calling getAppInfoNode, so the info
      // built from ADFContext never supplies a URL.
      AboutPageAppInfo appInfo = AboutPageUtil.getAppRegistered();
      String registeredCopyRightInfoURL = null;
      if( appInfo != null )
      {
        registeredCopyRightInfoURL = appInfo.getCopyrightStatmentURL();
        // A null or empty registered URL leaves the field null, so the service is asked again on
        // the next call.
        if( registeredCopyRightInfoURL != null && !"".equals(registeredCopyRightInfoURL) )
          copyrightStatmentURL = registeredCopyRightInfoURL;
      }

      if( copyrightStatmentURL == null )
      {
      }
    }

    // Logged on every call, including calls that return the cached value.
    AboutPageLoggerUtil.logFinest(AboutPageBean.class.getName(), "getCopyrightStatmentURL", "copyrightStatmentURL : " + copyrightStatmentURL );
    return copyrightStatmentURL;
  }

  public String getPrivacyStatementURL() 
  {
    if( privacyStatementURL == null )
    {
      // Works like getCopyrightStatmentURL: only a non-empty URL from the registered app info is
      // cached.
      AboutPageAppInfo appInfo = AboutPageUtil.getAppRegistered();
      String registeredPrivacyStmtURL = null;
      if( appInfo != null )
      {
        registeredPrivacyStmtURL = appInfo.getPrivacyStatementURL();
        if( registeredPrivacyStmtURL != null && !"".equals(registeredPrivacyStmtURL) )
          privacyStatementURL = registeredPrivacyStmtURL;
      }

      if( privacyStatementURL == null )
      {
      }
    }

    AboutPageLoggerUtil.logFinest(AboutPageBean.class.getName(), "getPrivacyStatementURL", "privacyStatementURL : " + privacyStatementURL );
    return privacyStatementURL;
  }

}
