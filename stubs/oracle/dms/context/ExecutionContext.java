package oracle.dms.context;

import java.util.UUID;

/**
 * Stand-in for the DMS execution context: each get() starts a new context with a random ECID.
 */
public class ExecutionContext
{
  private final String ecid = UUID.randomUUID().toString();

  public static ExecutionContext get()
  {
    return new ExecutionContext();
  }

  public String getECID()
  {
    return ecid;
  }
}
