package oracle.adf.share.about;

import java.util.ResourceBundle;

/**
 * One version label of the About page: its name, a key in a resource bundle, its value and its
 * rank, which orders the labels.
 */
public class AboutPageLabelInfo implements Comparable<AboutPageLabelInfo>
{
  private String labelResourceBundle;
  private String labelResourceBundleString;
  private String labelValue;
  private Integer rank;

  public void setLabelResourceBundle(String labelResourceBundle)
  {
    this.labelResourceBundle = labelResourceBundle;
  }

  public void setLabelResourceBundleString(String labelResourceBundleString)
  {
    this.labelResourceBundleString = labelResourceBundleString;
  }

  /**
   * The name of the label, looked up in its resource bundle.
   */
  public String getLabelName()
  {
    // Throws MissingResourceException when the bundle or the key is missing.
    return ResourceBundle.getBundle(labelResourceBundle).getString(labelResourceBundleString);
  }

  public String getLabelValue()
  {
    return labelValue;
  }

  public void setLabelValue(String labelValue)
  {
    this.labelValue = labelValue;
  }

  public void setRank(Integer rank)
  {
    this.rank = rank;
  }

  public int compareTo(AboutPageLabelInfo other)
  {
    // The comparison unboxes, so sorting a label whose rank was never set throws
    // NullPointerException. Equal ranks compare as 0, so a stable sort keeps their list order.
    return rank.compareTo(other.rank);
  }
}
