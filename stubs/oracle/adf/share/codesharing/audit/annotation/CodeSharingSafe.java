package oracle.adf.share.codesharing.audit.annotation;

/**
 * Stand-in for the code sharing audit annotation; it marks a field and does nothing else.
 */
public @interface CodeSharingSafe
{
  String value();
}
