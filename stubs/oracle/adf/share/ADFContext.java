package oracle.adf.share;

import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

/**
 * Stand-in for the ADF context, backed by the ExternalContext of the current JSF request.
 */
public class ADFContext
{
  private final ExternalContext externalContext;

  private ADFContext(ExternalContext externalContext)
  {
    this.externalContext = externalContext;
  }

  /**
   * The context of the current Faces request, or null outside one.
   */
  public static ADFContext getCurrent()
  {
    FacesContext facesContext = FacesContext.getCurrentInstance();
    return facesContext == null ? null : new ADFContext(facesContext.getExternalContext());
  }

  public Map<String,Object> getSessionScope()
  {
    return externalContext.getSessionMap();
  }

  /**
   * The display-name of the web application.
   */
  public String getApplicationName()
  {
    return externalContext.getContextName();
  }
}
