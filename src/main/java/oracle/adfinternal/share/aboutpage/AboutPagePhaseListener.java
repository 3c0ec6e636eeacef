/*
 * Records which requests rendered for a session: after each render response phase it reads the
 * AboutPageDiagnosticSession bean from session scope and adds the current execution context's ECID
 * to that bean's ECID set. getPhaseId limits the listener to RENDER_RESPONSE, and beforePhase does
 * nothing.
 */
package oracle.adfinternal.share.aboutpage;

import java.util.Set;

import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;

import oracle.adf.share.ADFContext;
import oracle.adf.share.about.session.AboutPageDiagnosticSession;
import oracle.dms.context.ExecutionContext;

/**
 * PhaseListener implementation that adds the ECID of each rendered request to the
 * session scoped bean - AboutPageDiagnosticSession
 * 
 */
public class AboutPagePhaseListener implements PhaseListener
{
  private static final long serialVersionUID = 2L;

  public AboutPagePhaseListener()
  {
    super();
  }

  public void afterPhase(PhaseEvent phaseEvent)
  {
    PhaseId phaseId = phaseEvent.getPhaseId();
    // The ECID is added only after rendering finishes, so requests that stop before rendering are
    // not recorded.
    if (phaseId == PhaseId.RENDER_RESPONSE)
    {
      AboutPageDiagnosticSession atpSession = (AboutPageDiagnosticSession)
      ADFContext.getCurrent().getSessionScope().get("AboutPageDiagnosticSession");

      // When the session holds no AboutPageDiagnosticSession bean, nothing is recorded.
      if (atpSession != null)
      {
        ExecutionContext executionContext = ExecutionContext.get();
        // Since the ECIDs are kept in a Set, an ECID seen again is stored once.
        Set<String> ecidList = atpSession.getEcidList();
        ecidList.add(executionContext.getECID());
        atpSession.setEcidList(ecidList);
      }
    }
  }

  public void beforePhase(PhaseEvent phaseEvent)
  {
  }

  public PhaseId getPhaseId()
  {
    return PhaseId.RENDER_RESPONSE;
  }
}
