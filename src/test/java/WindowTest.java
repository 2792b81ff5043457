/*
 * Drives the QuickSearch window through its buttons the way AWT 1.0 delivers presses. Before each
 * test a fresh applet opens the window in slot 0, and after it every open window's stop button is
 * pressed, so no run thread or window outlives a test. start types the inputs, presses start and
 * polls until the first attempt is shown, so assertions see a run under way. The tests cover the
 * labels and enabling of the start and wait buttons, the slot values in frameTable, pausing,
 * stopping, closing and the stand box.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The applet's button, the window it opens and the buttons of that window, pressed as AWT does.
 */
public class WindowTest {

  private AppletButtonText2 applet;
  private ProgramTextWindow2 w;

  @Before
  public void open() throws Exception {
    applet = Host.applet("ProgramQuickSearch");
    Host.press(applet.button);
    w = (ProgramTextWindow2) applet.windows[0];
  }

  @After
  public void close() {
    Host.closeAll(applet);
  }

  private void start(String pattern, String text) throws InterruptedException {
    w.textField1.setText(pattern);
    w.textField2.setText(text);
    Host.press(w.startButton);
    // Polls at most 100 times 50 ms, about 5 s; the loop then returns either way, and the
    // assertions that follow catch a run that never got going.
    for (int i = 0; i < 100 && !w.textArea.getText().contains("attempt"); i++)
      Thread.sleep(50);
  }

  @Test
  public void buttonOpensTheWindowOfTheNamedAlgorithm() throws Exception {
    assertTrue(w.isShowing());
    // AppletButton.action builds the title as windowTitle + " - " + progName.
    assertEquals("Exact string matching - ProgramQuickSearch", w.getTitle());
    assertEquals("pattern", w.label1.getText());
    assertEquals("text", w.label2.getText());
    assertEquals(applet.getParameter("inputText1"), w.textField1.getText());
    assertEquals(applet.getParameter("inputText2"), w.textField2.getText());
    assertEquals(ProgramTextWindow.START, w.startButton.getLabel());
    // Only slot 0 is in use, at 1: open with its stand box unchecked.
    assertArrayEquals(new int[] {1, 0, 0, 0}, applet.frameTable);
  }

  @Test
  public void startShowsTheRunStepByStepAndRunsAgainOnAClearedArea() throws Exception {
    start("aba", "abacababa");
    assertEquals(ProgramTextWindow.STOP, w.startButton.getLabel());
    assertTrue(w.waitButton.isEnabled());
    String early = w.textArea.getText();
    w.program.join(30000);
    String first = w.textArea.getText();
    // Read while the run is still going, the text already holds the qsBc table but no occurrence
    // yet.
    assertTrue(early, early.contains("qsBc") && !early.contains("occurrence"));
    assertTrue(first, first.contains("occurrence at position 6") && first.contains("Character comparison(s)"));
    assertEquals(ProgramTextWindow.START, w.startButton.getLabel());
    assertFalse(w.waitButton.isEnabled());

    // A second run on the same inputs yields exactly the first text, so nothing from the first run
    // is left on the area.
    assertEquals(first, Host.run(w, "aba", "abacababa"));
  }

  @Test
  public void stopEndsTheRunAlsoWhilePaused() throws Exception {
    start("aba", "abacababa");
    // Pressing start during a run stops it and ends the output with "program interrupted".
    Host.press(w.startButton);
    w.program.join(5000);
    assertFalse(w.program.isAlive());
    assertTrue(w.textArea.getText().endsWith("program interrupted"));
    assertEquals(ProgramTextWindow.START, w.startButton.getLabel());

    start("aba", "abacababa");
    Host.press(w.waitButton);
    // Paused first, then stopped: setRunnable wakes swr out of its wait, and the thread ends
    // instead of waiting for ever.
    Host.press(w.startButton);
    w.program.join(5000);
    assertFalse(w.program.isAlive());
    assertTrue(w.textArea.getText().endsWith("program interrupted"));
  }

  @Test
  public void pauseHoldsTheRunAndContinueLetsItGoOn() throws Exception {
    start("aba", "abacababa");
    Host.press(w.waitButton);
    assertEquals("继续", w.waitButton.getLabel());
    Thread.sleep(300);
    // The text read after 300 ms is unchanged 700 ms later while the thread is still alive, so the
    // program is held in swr.
    String held = w.textArea.getText();
    Thread.sleep(700);
    assertEquals(held, w.textArea.getText());
    assertTrue(w.program.isAlive());

    Host.press(w.waitButton);
    assertEquals("暂停", w.waitButton.getLabel());
    w.program.join(30000);
    assertTrue(w.textArea.getText().contains("Character comparison(s): "));
  }

  @Test
  public void quitAndTitleBarCloseEndTheRunAndFreeTheSlot() throws Exception {
    start("aba", "abacababa");
    // Quit ends the run, disposes the window and sets its slot back to 0.
    Host.press(w.stopButton);
    w.program.join(5000);
    assertFalse(w.program.isAlive());
    assertFalse(w.isDisplayable());
    assertEquals(0, applet.frameTable[0]);

    Host.press(applet.button);
    ProgramTextWindow2 second = (ProgramTextWindow2) applet.windows[0];
    assertNotSame(w, second);
    w = second;
    start("aba", "abacababa");
    w.textField1.requestFocus();
    // Waits up to 40 times 50 ms for the focus, which gives the window a listener. After that the
    // title-bar close arrives only as WINDOW_CLOSING, and processWindowEvent must post
    // WINDOW_DESTROY to get the same cleanup.
    for (int i = 0; i < 40 && !w.textField1.hasFocus(); i++)
      Thread.sleep(50);
    w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
    w.program.join(5000);
    assertFalse(w.program.isAlive());
    assertFalse(w.isDisplayable());
    assertEquals(0, applet.frameTable[0]);
  }

  @Test
  public void standKeepsTheWindowAndLetsTheButtonOpenASecondOne() throws Exception {
    // With slot 0 at 1, the button only brings that window to the front and opens none.
    Host.press(applet.button);
    assertNull(applet.windows[1]);
    assertArrayEquals(new int[] {1, 0, 0, 0}, applet.frameTable);

    w.cb1.setState(true);
    Host.press(w.cb1);
    // Checking the stand box moves slot 0 to 2, so the next press finds no slot at 1 and opens
    // slot 1.
    assertArrayEquals(new int[] {2, 0, 0, 0}, applet.frameTable);
    Host.press(applet.button);
    assertTrue(applet.windows[1].isShowing());
    assertArrayEquals(new int[] {2, 1, 0, 0}, applet.frameTable);

    // Now slot 1 is at 1, so this press brings that window forward: slot 2 stays empty and slot 0
    // keeps w.
    Host.press(applet.button);
    assertNull(applet.windows[2]);
    assertSame(w, applet.windows[0]);
  }

  @Test
  public void inputOtherThanLowerCaseLettersIsRefused() throws Exception {
    // Each row holds a pattern, a text and the reason written for refusing them.
    String[][] refused = {
      {"Abc", "abc", "pattern: lower-case letters and spaces only"},
      {"ab", "a1", "text: lower-case letters and spaces only"},
      {"", "abc", "pattern must not be empty"}};
    for (String[] input : refused) {
      String out = Host.run(w, input[0], input[1]);
      assertTrue(out, out.contains(input[2]));
      // A refused input writes its reason, shows no attempt and leaves the window ready to start
      // again.
      assertFalse(out, out.contains("attempt"));
      assertEquals(ProgramTextWindow.START, w.startButton.getLabel());
      assertFalse(w.waitButton.isEnabled());
    }
  }
}
