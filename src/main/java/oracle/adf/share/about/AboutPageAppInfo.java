package oracle.adf.share.about;

import java.util.ResourceBundle;

/**
 * The application shown on the About page: its name, the key of its label in a resource bundle,
 * and its copyright and privacy statement URLs.
 */
public class AboutPageAppInfo
{
  private String j2eeApplicationName;
  private String j2eeApplicationLabel;
  /**
   * This is the base name handed to ResourceBundle.getBundle, not a loaded bundle.
   */
  private String labelResourceBundleClass;
  private String copyrightStatmentURL;
  private String privacyStatementURL;

  public String getJ2eeApplicationName()
  {
    return j2eeApplicationName;
  }

  public void setJ2eeApplicationName(String j2eeApplicationName)
  {
    this.j2eeApplicationName = j2eeApplicationName;
  }

  public void setJ2eeApplicationLabel(String j2eeApplicationLabel)
  {
    this.j2eeApplicationLabel = j2eeApplicationLabel;
  }

  public void setLabelResourceBundleClass(String labelResourceBundleClass)
  {
    this.labelResourceBundleClass = labelResourceBundleClass;
  }

  /**
   * The label of the application, looked up in its resource bundle.
   */
  public String getJ2eeApplicationLabelName()
  {
    // ResourceBundle.getBundle and getString throw MissingResourceException when the bundle or the
    // key is absent, and NullPointerException while either name is still unset. Both setters must
    // therefore run before the label is read.
    return ResourceBundle.getBundle(labelResourceBundleClass).getString(j2eeApplicationLabel);
  }

  public String getCopyrightStatmentURL()
  {
    return copyrightStatmentURL;
  }

  public void setCopyrightStatmentURL(String copyrightStatmentURL)
  {
    this.copyrightStatmentURL = copyrightStatmentURL;
  }

  public String getPrivacyStatementURL()
  {
    return privacyStatementURL;
  }

  public void setPrivacyStatementURL(String privacyStatementURL)
  {
    this.privacyStatementURL = privacyStatementURL;
  }
}
