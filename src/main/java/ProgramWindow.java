import java.awt.Event;
import java.awt.Frame;
import java.awt.event.WindowEvent;

/**
 * A window that runs the program class progName; it was opened by client, in its slot
 * frameNumber of client.frameTable.
 */
abstract public class ProgramWindow extends Frame {

  protected ProgramCode program;
  protected String progName;
  protected AppletButton client;
  protected int frameNumber;

  protected abstract void loadProgramCode() throws Exception;
  protected abstract void resetVisu();
  protected abstract void startProgram();

  /**
   * Starts a new run of the program on a cleared output.
   */
  public void run() {
    resetVisu();
    try { loadProgramCode(); }
    catch (Exception e) {
      // A failed load shows its exception in the title, and nothing is run.
      setTitle(progName+": "+e);
      return;
    }
    // client must be set before start, because the program's output goes to it.
    program.client=this;
    startProgram();
    program.start();
  }

  public boolean handleEvent(Event evt) {
    // The setup event carries the applet button that opened this window.
    if ((evt.id==-1) && (evt.target==this)) {
      client=(AppletButton) evt.arg;
      progName=client.progName;
    }
    if (evt.id==Event.WINDOW_DESTROY) {
      // program is null until the first run.
      if (program != null)
        program.setRunnable(false);
      // Frees the slot so the applet's button can use it again; client comes from the setup event.
      client.frameTable[frameNumber]=0;
      dispose();
      return true;
    }
    return super.handleEvent(evt);
  }

  /**
   * Once the window has a listener (the input methods add one when a field gets the focus), AWT
   * no longer turns the title bar's close into WINDOW_DESTROY: it is posted here then.
   */
  protected void processWindowEvent(WindowEvent e) {
    if (e.getID()==WindowEvent.WINDOW_CLOSING)
      postEvent(new Event(this,Event.WINDOW_DESTROY,this));
    super.processWindowEvent(e);
  }
}
