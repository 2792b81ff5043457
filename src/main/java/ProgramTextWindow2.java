/*
 * Text window with two labelled input fields. setComponents builds the fields, and setInputs
 * places each label and field on its own row above the buttons. init fills their labels, texts and
 * widths from the AppletButtonText2 carried by the setup event. startProgram hands both field
 * texts to the program's setEnv.
 */
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.TextField;

public class ProgramTextWindow2 extends ProgramTextWindow {

  Label label1;
  Label label2;
  TextField textField1;
  TextField textField2;
  int sizeField1;
  int sizeField2;

  public boolean handleEvent(Event evt){
    // Initialises the fields first; the parent handler then sees the same event and sets the
    // button labels.
    if ((evt.id==-1) && (evt.target==this))
      init( (AppletButtonText2) evt.arg  );
    return super.handleEvent(evt);
  }

  protected void init(AppletButtonText2 abt) {
    label1.setText(abt.inputLabel1);
    label2.setText(abt.inputLabel2);
    textField1.setText(abt.inputText1);
    textField2.setText(abt.inputText2);
    sizeField1 = abt.sizeText1;
    sizeField2 = abt.sizeText2;
    textField1.setColumns(sizeField1);
    textField2.setColumns(sizeField2);
  }

  public void setComponents() {
    // The window colours are set before super.setComponents builds the text area and buttons. The
    // labels and fields are created afterwards.
    setBackground(Color.black);
    setForeground(Color.white);
    super.setComponents();

    label1 = new Label();
    label1.setFont(new Font("Helvetica",Font.PLAIN,20));

    // sizeField1 and sizeField2 are still 0 here; init sets the fields' widths when the setup
    // event arrives.
    textField1 = new TextField(sizeField1);
    textField1.setFont(new Font("Courier New",Font.PLAIN,20));
    textField1.setBackground(Color.LIGHT_GRAY);
    textField1.setForeground(Color.BLACK);

    label2 = new Label();
    label2.setFont(new Font("Helvetica",Font.PLAIN,20));

    textField2 = new TextField(sizeField2);
    textField2.setFont(new Font("Courier New",Font.PLAIN,20));
    textField2.setBackground(Color.LIGHT_GRAY);
    textField2.setForeground(Color.BLACK);

  }

  public void setInputs() {
      c.gridwidth = 1;
      c.anchor = GridBagConstraints.WEST;
      gridBag.setConstraints(label1, c);
      add(label1);
      // REMAINDER ends the row after the field, and HORIZONTAL lets the field stretch across it.
      c.gridwidth = GridBagConstraints.REMAINDER;
      c.fill = GridBagConstraints.HORIZONTAL;
      gridBag.setConstraints(textField1, c);
      add(textField1);

      c.gridwidth = 1;
      c.anchor = GridBagConstraints.WEST;
      gridBag.setConstraints(label2, c);
      add(label2);
      c.gridwidth = GridBagConstraints.REMAINDER;
      c.fill = GridBagConstraints.HORIZONTAL;
      gridBag.setConstraints(textField2, c);
      add(textField2);
  }

  public void startProgram() {
      program.setEnv(textField1.getText(),textField2.getText());
      // If setEnv leaves the program not runnable, the start button goes back to START and the
      // wait button is disabled, so no run appears active.
      if (! program.runnable) {
        invalidate();
        startButton.setLabel( START );
        waitButton.disable();
        validate();
      }
  }

}
