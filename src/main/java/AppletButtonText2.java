/**
 * The applet button of ProgramTextWindow2: its parameters also give the labels, the sample texts
 * and the sizes of the window's two input fields.
 */
public class AppletButtonText2 extends AppletButton {

  String inputLabel1;
  String inputLabel2;
  String inputText1;
  String inputText2;
  int sizeText1;
  int sizeText2;

  public void init() {
    super.init();
    inputLabel1 = getParameter("inputLabel1");
    inputLabel2 = getParameter("inputLabel2");
    inputText1 = getParameter("inputText1");
    inputText2 = getParameter("inputText2");
    // Integer.parseInt throws NumberFormatException when the parameter is absent or not a decimal
    // int, and init then fails.
    sizeText1 = Integer.parseInt(getParameter("sizeText1"));
    sizeText2 = Integer.parseInt(getParameter("sizeText2"));
  }
}
