/*
 * Tests the About page bean, utility and phase listener against the real ServiceLoader lookups and
 * a mocked Faces request. Provider is found through the test's own META-INF/services, and
 * useClassPath hides it and any manifests by swapping the thread's context class loader. setUp
 * installs a mocked FacesContext whose session map is the sessionMap field. tearDown undoes both
 * the loader swap and the mock, so each test starts from the same state.
 */
package oracle.adfinternal.share.aboutpage;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.lifecycle.Lifecycle;

import oracle.adf.share.about.AboutPageAppInfo;
import oracle.adf.share.about.AboutPageLabelInfo;
import oracle.adf.share.about.session.AboutPageDiagnosticSession;
import oracle.adf.share.about.spi.AboutThisPageAppInfoServiceProvider;
import oracle.adf.share.about.spi.AboutThisPageVersionInfoServiceProvider;
import oracle.adf.share.about.spi.service.AboutThisPageAppInfoService;
import oracle.adf.share.about.spi.service.AboutThisPageVersionInfoService;
import oracle.adfinternal.share.aboutpage.ui.backing.AboutPageBean;
import oracle.adfinternal.share.aboutpage.ui.util.AboutPageUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

public class AboutPageTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Saved before any test swaps the loader, so tearDown can put it back.
   */
  private final ClassLoader appLoader = Thread.currentThread().getContextClassLoader();
  /**
   * The mocked session map; the listener test reads it directly to see what afterPhase stored.
   */
  private final Map<String,Object> sessionMap = new HashMap<String,Object>();

  /**
   * Registered in src/test/resources/META-INF/services as both providers.
   */
  public static class Provider implements AboutThisPageVersionInfoServiceProvider,
    AboutThisPageVersionInfoService, AboutThisPageAppInfoServiceProvider, AboutThisPageAppInfoService
  {
    public AboutThisPageVersionInfoService getAboutThisPageVersionInfoService()
    {
      return this;
    }

    public List<AboutPageLabelInfo> getLabelInformation()
    {
      // Returned out of rank order, so the sorted result checked in labelsAreSortedByRank proves
      // the bean sorts rather than keeps provider order.
      return Arrays.asList(label("two", 2), label("zero", 0));
    }

    /**
     * Leaves the resource bundle unset, so getLabelName on these labels would throw; the tests
     * read only getLabelValue for them.
     */
    private static AboutPageLabelInfo label(String value, int rank)
    {
      AboutPageLabelInfo label = new AboutPageLabelInfo();
      label.setLabelValue(value);
      label.setRank(rank);
      return label;
    }

    public AboutThisPageAppInfoService getAboutThisPageAppInfoService()
    {
      return this;
    }

    public AboutPageAppInfo getAppInformation()
    {
      AboutPageAppInfo appInfo = new AboutPageAppInfo();
      appInfo.setJ2eeApplicationName("Registered");
      appInfo.setCopyrightStatmentURL("http://localhost/copyright");
      // Set to empty rather than null; appInfoComesFromProviderOrApplicationName expects the bean
      // to return null for it.
      appInfo.setPrivacyStatementURL("");
      return appInfo;
    }
  }

  /**
   * setCurrentInstance is protected in FacesContext, so a subclass is needed to call it; this
   * class is never instantiated.
   */
  private abstract static class CurrentFacesContext extends FacesContext
  {
    static void set(FacesContext facesContext)
    {
      setCurrentInstance(facesContext);
    }
  }

  @Before
  public void setUp()
  {
    ExternalContext externalContext = mock(ExternalContext.class);
    when(externalContext.getContextName()).thenReturn("About Demo");
    when(externalContext.getSessionMap()).thenReturn(sessionMap);
    FacesContext facesContext = mock(FacesContext.class);
    when(facesContext.getExternalContext()).thenReturn(externalContext);
    CurrentFacesContext.set(facesContext);
  }

  @After
  public void tearDown()
  {
    // The current FacesContext is kept per thread, so it is cleared here so that no later test on
    // this thread sees the mock.
    CurrentFacesContext.set(null);
    Thread.currentThread().setContextClassLoader(appLoader);
  }

  /**
   * Hides every registered provider and manifest from the code under test.
   */
  private static void useClassPath(URL... urls)
  {
    // A null parent leaves only the bootstrap loader above the given URLs, so ServiceLoader finds
    // neither Provider nor the test classpath's jars.
    Thread.currentThread().setContextClassLoader(new URLClassLoader(urls, null));
  }

  @Test
  public void labelsAreSortedByRank()
  {
    List<AboutPageLabelInfo> labels = new AboutPageBean().getLabelInfoNode();
    // Two labels come from Provider and one is the ADF label; the ADF label is expected between
    // ranks 0 and 2.
    assertEquals(3, labels.size());
    assertEquals("zero", labels.get(0).getLabelValue());
    assertEquals("ADF", labels.get(1).getLabelName());
    assertEquals("two", labels.get(2).getLabelValue());
  }

  @Test
  public void adfLabelValueComesFromMdsManifest() throws Exception
  {
    useClassPath();
    // With nothing on the class path, no MDS manifest is found and the ADF label has no value.
    assertNull(AboutPageUtil.getADFLabel().getLabelValue());

    Manifest manifest = new Manifest();
    manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
    manifest.getMainAttributes().putValue("Oracle-Label", "MDS_12.2.1");
    File jar = new File(folder.getRoot(), "mdsrt.jar");
    // An empty jar named mdsrt.jar that carries only the manifest with the Oracle-Label attribute.
    new JarOutputStream(new FileOutputStream(jar), manifest).close();
    useClassPath(jar.toURI().toURL());
    assertEquals("MDS_12.2.1", AboutPageUtil.getADFLabel().getLabelValue());

    // Two unpacked mdsrt.jar folders: the stream of each manifest read is closed.
    File unpacked = folder.newFolder("unpacked");
    URL[] folders = new URL[2];
    for (int i = 0; i < folders.length; i++)
    {
      File dir = new File(unpacked, "lib" + i + "/mdsrt.jar/META-INF");
      dir.mkdirs();
      FileOutputStream out = new FileOutputStream(new File(dir, "MANIFEST.MF"));
      manifest.write(out);
      out.close();
      // File.toURI gives a trailing slash for an existing directory, so the loader reads each
      // folder named mdsrt.jar as a directory, not a jar.
      folders[i] = dir.getParentFile().toURI().toURL();
    }
    useClassPath(folders);
    AboutPageUtil.getManifestFromJarFile("mdsrt.jar");
    // Linux's /proc/self/fd lists this process's open descriptors; one left open on a manifest
    // would resolve to a path under unpacked.
    for (File fd : new File("/proc/self/fd").listFiles())
      assertFalse(fd.getCanonicalPath().startsWith(unpacked.getCanonicalPath()));
  }

  @Test
  public void appInfoComesFromProviderOrApplicationName()
  {
    AboutPageBean bean = new AboutPageBean();
    assertEquals("Registered", bean.getAppInfoNode().getJ2eeApplicationName());
    assertEquals("http://localhost/copyright", bean.getCopyrightStatmentURL());
    assertNull(bean.getPrivacyStatementURL());

    // With no provider visible, the bean falls back to the mocked context name and a default
    // label.
    useClassPath();
    bean = new AboutPageBean();
    assertEquals("About Demo", bean.getAppInfoNode().getJ2eeApplicationName());
    assertEquals("Application", bean.getAppInfoNode().getJ2eeApplicationLabelName());
    assertNull(bean.getCopyrightStatmentURL());
  }

  @Test
  public void renderedRequestsRecordTheirEcid()
  {
    AboutPagePhaseListener listener = new AboutPagePhaseListener();
    PhaseEvent event = new PhaseEvent(FacesContext.getCurrentInstance(), PhaseId.RENDER_RESPONSE,
      mock(Lifecycle.class));
    // No AboutPageDiagnosticSession is in the session yet, so nothing may be added to the map.
    listener.afterPhase(event);
    assertTrue(sessionMap.isEmpty());

    AboutPageDiagnosticSession session = new AboutPageDiagnosticSession();
    sessionMap.put("AboutPageDiagnosticSession", session);
    listener.afterPhase(event);
    listener.afterPhase(event);
    // The stub ExecutionContext gives a new random ECID on each call, so two calls leave two
    // distinct entries in the set.
    assertEquals(2, session.getEcidList().size());
  }
}
