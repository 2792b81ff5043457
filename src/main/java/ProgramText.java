/*
 * Base for text-output programs: MAIN runs the algorithm, and every write, writeln, insert and
 * replace goes to the owning ProgramTextWindow. write and writeln keep nl and charcount in step,
 * so each new line starts with lmargin and charcount tracks every character sent.
 */
import java.awt.Color;

abstract public class ProgramText extends ProgramCode {

  /**
   * Counts margins and newlines too, so charcount-m..charcount spans the last m characters
   * written. ProgramTunedBoyerMoore redraws exactly that range with replace.
   */
  protected int charcount=0;  // characters written so far
  protected String lmargin="  ";
  /**
   * True when the next write starts a new line and must be prefixed with lmargin.
   */
  protected boolean nl=true;

  public ProgramText () { }
  public ProgramText(String pn){ super(pn); }

  protected abstract void MAIN();

  public void insert(String s,int i) {
    swr();
    ((ProgramTextWindow)client).insert(s,i);
  }

  public void replace(String s,int d, int f) {
    swr();
    ((ProgramTextWindow)client).replace(s,d,f);
  }

  void restituer(float n) { restituer(Float.toString(n)); }
  void restituer(int n) { restituer(Integer.toString(n)); }
  void restituer(String s) {
    swr();
    writeln(s);
  }
  void restituer(StringBuffer s) { restituer(s.toString()); }

  /**
   * IllegalArgumentException and IllegalStateException are caught before RuntimeException, their
   * superclass. Any other RuntimeException, such as the one thrown when runnable is cleared, is
   * reported as an interruption. The wait button is disabled after MAIN returns or after one of
   * these exceptions is caught.
   */
  public void run() {
    if (runnable)
      try {
        MAIN();
        ((ProgramTextWindow)client).invalidate();
        ((ProgramTextWindow)client).startButton.setForeground(
           Color.black);
        ((ProgramTextWindow)client).startButton.setLabel( ProgramTextWindow.START);
        ((ProgramTextWindow)client).validate();
      }
      catch (IllegalArgumentException eerr) {
        ((ProgramTextWindow)client).textArea.appendText("\n"+"  BUG "+eerr.toString()+" mailto: maintainer@lab.example");
      }
      catch (IllegalStateException eerr) {
        ((ProgramTextWindow)client).textArea.appendText("\n"+"  BUG "+eerr.toString()+" mailto: maintainer@lab.example");
      }
      catch (RuntimeException xerr) {
        ((ProgramTextWindow)client).textArea.appendText("\n  program interrupted");
      }
      catch (Exception e) {
        writeln(); writeln("BUG ?");
        writeln(e.toString());
        writeln("mailto: maintainer@dept.lab.example");
      }
    ((ProgramTextWindow)client).waitButton.disable();
  }

  protected void setEnv() { }
  protected void setEnv(String a) { }
  protected void setEnv(String a, String b) { }
  protected void setEnv(String a, String b, String c) { }
  public void write(char n) { write(String.valueOf(n)); }
  public void write(int n) { write(Integer.toString(n)); }
  public void write(String n) {
    swr();
    if (nl) n = lmargin + n;
    ((ProgramTextWindow)client).write(n);
    nl=false;
    charcount += n.length();
  }
  public void write(StringBuffer b) { write(b.toString()); }
  public void writeln() {
    swr();
    ((ProgramTextWindow)client).writeln();
    nl=true;
    charcount++;
  }

  public void writeln(char n) { writeln(String.valueOf(n)); }
  public void writeln(int n) { writeln(Integer.toString(n)); }
  public void writeln(String n) {
    swr();
    if (nl) n = lmargin + n;
    ((ProgramTextWindow)client).writeln(n);
    nl=true;
    charcount += (n.length()+1);
  }
  public void writeln(StringBuffer b) { writeln(b.toString()); }
}
