/*
 * Each level check and log call hands on to a java.util.logging Logger of the same name, with
 * matching levels.
 */
package oracle.adf.share.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the ADF logger, handing on to java.util.logging.
 */
public class ADFLogger
{
  private final Logger logger;

  private ADFLogger(Logger logger)
  {
    this.logger = logger;
  }

  public static ADFLogger createADFLogger(String name)
  {
    return new ADFLogger(Logger.getLogger(name));
  }

  public boolean isInfo()
  {
    return logger.isLoggable(Level.INFO);
  }

  public boolean isWarning()
  {
    return logger.isLoggable(Level.WARNING);
  }

  public boolean isSevere()
  {
    return logger.isLoggable(Level.SEVERE);
  }

  public boolean isFine()
  {
    return logger.isLoggable(Level.FINE);
  }

  public boolean isFinest()
  {
    return logger.isLoggable(Level.FINEST);
  }

  public void info(String className, String methodName, String message)
  {
    logger.logp(Level.INFO, className, methodName, message);
  }

  public void warning(String className, String methodName, String message)
  {
    logger.logp(Level.WARNING, className, methodName, message);
  }

  public void severe(String className, String methodName, String message)
  {
    logger.logp(Level.SEVERE, className, methodName, message);
  }

  public void fine(String className, String methodName, String message)
  {
    logger.logp(Level.FINE, className, methodName, message);
  }

  public void finest(String className, String methodName, String message)
  {
    logger.logp(Level.FINEST, className, methodName, message);
  }
}
