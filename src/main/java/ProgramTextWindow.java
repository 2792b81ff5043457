/*
 * AWT window that hosts a ProgramText and receives all of its text output. It lays out the
 * subclass input fields, a start/stop button, a wait button, a quit button, a checkbox and a
 * read-only text area. The start button runs the program and flips its label to STOP. Each output
 * call then sleeps TEMPO ms, which paces the animation.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.TextArea;
import java.awt.TextField;

abstract public class ProgramTextWindow extends ProgramWindow {

  private final static int TEMPO=20; // pause in ms after each output

  static final String START = "启动", STOP= "停止";

  public ProgramTextWindow() {
    setTextVisu();
    validate();
  }

  public boolean action(Event evt,Object arg){
    if (evt.target instanceof Button) {
      if (evt.target==startButton) {
        // The label shows the current mode. A new run starts only when no program exists or the
        // previous one has ended.
        if (startButton.getLabel()==START) {
			if ((program == null ) || (! program.isAlive()) ) {
		        invalidate();
		        startButton.setForeground(Color.red);
		        startButton.setLabel( STOP );
		        waitButton.setLabel("暂停");
		        waitButton.setForeground(Color.red);
		        waitButton.enable();
                validate();
		        run();
			}   
        } else {
			if (program != null) {
				// Clearing runnable makes the program's next runnable check throw a
				// RuntimeException, which ProgramText.run reports as an interruption.
				program.setRunnable(false);
				invalidate();
				startButton.setForeground(Color.black);
				startButton.setLabel(START);
				waitButton.disable();
				validate();
			}
		}
      } else {
        if (evt.target==stopButton)
		   postEvent(new Event(this,Event.WINDOW_DESTROY,this));
		else {
		   if (evt.target==waitButton) {
			 if (program != null) {
			   // Toggles suspension. The button is black while suspended and red while running,
			   // and its label switches between the two wait texts.
			   program.setSuspended(!program.isSuspended());
			   invalidate();
			   waitButton.setForeground(program.isSuspended()?Color.black:Color.red); 
			   waitButton.setLabel(program.isSuspended()?"继续":"暂停");
			   validate();
			 }  
		   }
		}
      }
      return true;
    }
    if (evt.target instanceof TextField)
      return false;
    if (evt.target instanceof Checkbox) {
      // Stores 2 when checked and 1 when unchecked in this frame's slot. Any exception is ignored.
      try { client.frameTable[frameNumber]= cb1.getState()?2:1; } catch(Exception e) {  }
      return true;
    }
    return false;
  }

  public boolean handleEvent(Event evt){
    // Event id -1 aimed at this window carries the AppletButton whose setup labels the buttons.
    if ((evt.id==-1) && (evt.target==this))
	    initButtons( (AppletButton) evt.arg  );
    return super.handleEvent(evt);
  }

  protected void initButtons(AppletButton abt) {
   startButton.setLabel( START );
   waitButton.setLabel( "暂停" );
   stopButton.setLabel( "退出" );
  }

  public void insert(String s,int i) {
    textArea.insertText(s,i);
    try { Thread.sleep(TEMPO); }
    catch(Exception e) { }
  }

  protected void loadProgramCode() throws Exception {
    program = (ProgramText) Class.forName(progName).newInstance();
  }

  public void replace(String s,int d, int f) {
    textArea.replaceText(s,d,f);
    try { Thread.sleep(TEMPO); }
    catch(Exception e) { }
  }

  protected void resetVisu() { textArea.setText(""); }

  private static final Font
    textFont = new Font("Courier New",Font.PLAIN,22),
    buttonFont = new Font("Arial",Font.PLAIN,16);

  protected TextArea textArea;
  protected Button startButton;
  protected Button waitButton;
  protected Button stopButton;
  protected Checkbox cb1;

  protected GridBagLayout gridBag;
  protected GridBagConstraints c;

  protected void setComponents() {

    textArea = new TextArea("",20,40);
    textArea.setEditable(false);
    textArea.setFont(textFont);
    textArea.setBackground(Color.black);
    textArea.setForeground(Color.white);


    startButton = new Button();
    startButton.setFont(buttonFont);
    startButton.setBackground(Color.lightGray);
    startButton.setForeground(Color.black);

    stopButton = new Button();
    stopButton.setFont(buttonFont);
    stopButton.setBackground(Color.lightGray);
    stopButton.setForeground(Color.black);

    waitButton = new Button();
    waitButton.setFont(buttonFont);
    waitButton.setBackground(Color.lightGray);
    waitButton.setForeground(Color.black);
    waitButton.disable();

    cb1 = new Checkbox("stand");
    cb1.setState(false);

  }

  protected abstract void setInputs();

  /**
   * The order matters: setComponents creates the widgets, then setInputs lets the subclass add its
   * input rows. The three buttons share one row and the checkbox ends it. The text area is added
   * with gridwidth still REMAINDER, fill BOTH and weights 1, so it takes a full row and all spare
   * space.
   */
  public void setTextVisu() {
    setComponents();
    gridBag = new GridBagLayout();
    setLayout(gridBag);
    c = new GridBagConstraints();
    c.insets = new Insets(3,3,3,3);

    // input labels and fields
    setInputs();

    c.gridwidth = 1;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.WEST;
    gridBag.setConstraints(startButton, c);
    add(startButton);

    gridBag.setConstraints(waitButton, c);
    add(waitButton);

    gridBag.setConstraints(stopButton, c);
    add(stopButton);

    c.gridwidth = GridBagConstraints.REMAINDER;
    c.anchor = GridBagConstraints.EAST;
    gridBag.setConstraints(cb1, c);
    add(cb1);

    c.fill = GridBagConstraints.BOTH;
    c.weightx = 1.0;
    c.weighty = 1.0;
    gridBag.setConstraints(textArea, c);
    add(textArea);
    validate();
  }

  /**
   * True only if every character is a lower-case letter or a space, so an empty string passes.
   */
  public boolean stringOK(String s) {
      int len = s.length();
      for (int i=0; i<len; i++)
        if ((!Character.isLowerCase(s.charAt(i))) &&
           (s.charAt(i) != ' '))
          return(false);
     return(true);
  }

  public void write(String s) {
    textArea.appendText(s);
    try { Thread.sleep(TEMPO); }
    catch(Exception e) { }
  }

  public void writeln() {
    textArea.appendText("\n");
    try { Thread.sleep(TEMPO); }
    catch(Exception e) { }
  }

  public void writeln(String s) {
    textArea.appendText(s+"\n");
    try { Thread.sleep(TEMPO); }
    catch(Exception e) { }
  }
}
