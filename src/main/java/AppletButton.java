import java.applet.Applet;
import java.awt.Button;
import java.awt.Event;

/**
 * An applet with one button that opens a window of the class named by the parameter
 * "windowClass", running the program class named by "program"; "title" labels the button and
 * the windows.
 */
public class AppletButton extends Applet {

  /**
   * One slot a window: 0 free, 1 open, 2 open with its stand box checked.
   */
  int frameTable[] = new int[4];
  ProgramWindow windows[] = new ProgramWindow[4];
  String windowClass;
  String progName;
  String windowTitle;
  Button button;

  public void init() {
    windowClass = getParameter("windowClass");
    progName = getParameter("program");
    windowTitle = getParameter("title");
    button = new Button(windowTitle);
    add(button);
  }

  /**
   * Brings an open window whose stand box is unchecked to the front; else opens a new window in a
   * free slot, if there is one.
   */
  public boolean action(Event evt, Object arg) {
    // The first loop wins: while any window is open with its stand box unchecked, a press only
    // raises it and opens nothing; windows in state 2 are passed over.
    for (int i=0; i<frameTable.length; i++)
      if (frameTable[i]==1) {
        windows[i].toFront();
        return true;
      }
    for (int i=0; i<frameTable.length; i++)
      if (frameTable[i]==0) {
        try {
          ProgramWindow w = (ProgramWindow) Class.forName(windowClass).newInstance();
          windows[i] = w;
          w.frameNumber = i;
          w.setTitle(windowTitle+" - "+progName);
          // The id -1 event hands this applet to the window's handleEvent, which sets client and
          // progName before the window is shown.
          w.postEvent(new Event(w,-1,this));
          w.pack();
          w.show();
          // Reached only if every step above succeeded; on an exception the slot stays 0, so a
          // later press tries it again.
          frameTable[i] = 1;
        }
        catch (Exception e) { showStatus(e.toString()); }
        // Returns after the first free slot whatever the outcome; with all four slots taken, a
        // press does nothing.
        return true;
      }
    return true;
  }
}
