/*
 * Static wrappers around a single ADFLogger for the about page UI component. Each method checks
 * whether its level is enabled before it logs the class name, method name and message. When a
 * level is off, the only cost is that check, although callers still build their message strings
 * first.
 */
package oracle.adfinternal.share.aboutpage.ui.util;

import oracle.adf.share.logging.ADFLogger;

public class AboutPageLoggerUtil
{
  private static final String loggerComponentName = "oracle.adfinternal.share.aboutpageui";
  /**
   * Created once when the class loads and shared by every caller of these helpers.
   */
  private static final ADFLogger _adfLogger = ADFLogger.createADFLogger(loggerComponentName);

  public static ADFLogger getADFLogger()
  {
    return(_adfLogger);
  }

  public static void logInfo(String classNameString, String apiNameString, String messageString)
  {
    // The level check and the log call go through the same shared logger.
    if( getADFLogger().isInfo() )
      getADFLogger().info(classNameString, apiNameString, messageString);
  }

  public static void logWarning(String classNameString, String apiNameString, String messageString)
  {
    if( getADFLogger().isWarning() )
      getADFLogger().warning(classNameString, apiNameString, messageString);
  }

  public static void logSevere(String classNameString, String apiNameString, String messageString)
  {
    if( getADFLogger().isSevere() )
      getADFLogger().severe(classNameString, apiNameString, messageString);
  }

  public static void logFinest(String classNameString, String apiNameString, String messageString)
  {
    if( getADFLogger().isFinest() )
      getADFLogger().finest(classNameString, apiNameString, messageString);
  }

  public static void logFine(String classNameString, String apiNameString, String messageString)
  {
    if( getADFLogger().isFine() )
      getADFLogger().fine(classNameString, apiNameString, messageString);
  }
}
