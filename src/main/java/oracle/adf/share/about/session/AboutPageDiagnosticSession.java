package oracle.adf.share.about.session;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Session scoped bean holding the ECIDs of the session's rendered requests, in the order they
 * were recorded.
 */
public class AboutPageDiagnosticSession implements Serializable
{
  private static final long serialVersionUID = 1L;

  /**
   * LinkedHashSet keeps insertion order and stores a repeated ECID only once.
   */
  private Set<String> ecidList = new LinkedHashSet<String>();

  public Set<String> getEcidList()
  {
    return ecidList;
  }

  public void setEcidList(Set<String> ecidList)
  {
    this.ecidList = ecidList;
  }
}
