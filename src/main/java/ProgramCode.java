/**
 * A program run in its own thread for the window in client. swr() is called before each output:
 * it holds the run while it is suspended and ends it once runnable is false.
 */
abstract public class ProgramCode extends Thread {

  protected ProgramWindow client;  // the window written to
  protected volatile boolean runnable=true;
  private boolean suspended=false;

  public ProgramCode() { }
  public ProgramCode(String name) { super(name); }

  public synchronized void setRunnable(boolean b) {
    runnable=b;
    notifyAll();  // a stop while suspended wakes swr()
  }

  public synchronized boolean isSuspended() { return suspended; }

  public synchronized void setSuspended(boolean b) {
    suspended=b;
    notifyAll();
  }

  public synchronized void swr() {
    // The loop checks again after each wake-up, so only clearing suspended or runnable lets the
    // run go on; interrupts are ignored.
    while (suspended && runnable)
      try { wait(); }
      catch (InterruptedException e) { }
    if (!runnable)
      throw new RuntimeException("stopped");
  }

  protected void setEnv() { }
  protected void setEnv(String a) { }
  protected void setEnv(String a, String b) { }
  protected void setEnv(String a, String b, String c) { }
}
