import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Event;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays javaws for the tests: the applet gets the parameters of the project's JNLP file, with
 * the program class that -param would give.
 */
class Host implements AppletStub {

  private final Map<String, String> params = new HashMap<>();

  Host(String program) throws Exception {
    // The path is relative to the working directory, so the tests must run from the project root.
    String jnlp = new String(Files.readAllBytes(Paths.get("proofs-and-algorithms.jnlp")), "UTF-8");
    // Reads only params with double-quoted values and word-character names; an empty value is
    // kept.
    Matcher p = Pattern.compile("<param name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(jnlp);
    while (p.find())
      params.put(p.group(1), p.group(2));
    // Put after the file's params, so it replaces any "program" given there.
    params.put("program", program);
  }

  public boolean isActive() { return true; }
  /**
   * The applet gets null for these, so it must not need them.
   */
  public URL getDocumentBase() { return null; }
  public URL getCodeBase() { return null; }
  public String getParameter(String name) { return params.get(name); }
  public AppletContext getAppletContext() { return null; }
  public void appletResize(int width, int height) { }

  static AppletButtonText2 applet(String program) throws Exception {
    AppletButtonText2 applet = new AppletButtonText2();
    applet.setStub(new Host(program));
    applet.init();
    return applet;
  }

  /**
   * Presses c as AWT 1.0 does: the event goes up from c to its window's handleEvent and action.
   */
  static void press(Component c) {
    // The arg is null; AppletButton.action does not read it.
    c.postEvent(new Event(c, Event.ACTION_EVENT, null));
  }

  /**
   * Types the pattern and the text into the window, presses 启动 and waits for the end of the run.
   */
  static String run(ProgramTextWindow2 w, String pattern, String text) throws InterruptedException {
    w.textField1.setText(pattern);
    w.textField2.setText(text);
    press(w.startButton);
    // If the run does not end within 60 s, the text written so far is returned.
    w.program.join(60000);
    return w.textArea.getText();
  }

  static void closeAll(AppletButton applet) {
    for (ProgramWindow w : applet.windows)
      if (w != null)
        press(((ProgramTextWindow) w).stopButton);
  }
}
