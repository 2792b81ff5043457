/*
 * Runs each string-matching program from start to finish through the applet and checks the text it
 * writes. run builds the applet from the JNLP parameters, presses its button, types the inputs
 * into the window that opens and waits for the program thread to end. It then checks that the
 * thread is gone, the start button is back and no interruption was reported. assertOccurrences
 * reads the reported positions out of that text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/**
 * Each algorithm, started from the applet, lists exactly the occurrences of "aba" in "abacababa":
 * one at the start, and two overlapping ones, the last at the end of the text.
 */
public class AlgorithmTest {

  /**
   * A fresh applet has every slot free, so the press opens the window in slot 0.
   */
  private static String run(String program, String pattern, String text) throws Exception {
    AppletButtonText2 applet = Host.applet(program);
    Host.press(applet.button);
    ProgramTextWindow2 w = (ProgramTextWindow2) applet.windows[0];
    try {
      String out = Host.run(w, pattern, text);
      // Host.run joins for at most 60 s, so a program still running after that fails here.
      assertFalse(out, w.program.isAlive());
      assertEquals(ProgramTextWindow.START, w.startButton.getLabel());
      assertFalse(out, out.contains("interrupted") || out.contains("BUG"));
      return out;
    } finally {
      // Pressing stop in finally ends the run and closes the window even when an assertion above
      // fails.
      Host.closeAll(applet);
    }
  }

  /**
   * Positions are collected in output order; in "abacababa" the matches at 4 and 6 share the 'a'
   * at 6, so a program that skips overlaps reports only [0, 4].
   */
  private static String assertOccurrences(String program) throws Exception {
    String out = run(program, "aba", "abacababa");
    ArrayList<String> found = new ArrayList<>();
    Matcher occurrence = Pattern.compile("occurrence at position (\\d+)").matcher(out);
    while (occurrence.find())
      found.add(occurrence.group(1));
    assertEquals(out, "[0, 4, 6]", found.toString());
    // The word before "(s)" is not fixed, so any program's summary line of counted steps passes.
    assertTrue(out, Pattern.compile("Character \\w+\\(s\\): \\d+").matcher(out).find());
    return out;
  }

  @Test public void lSkip() throws Exception { assertOccurrences("ProgramLSkipV2"); }
  @Test public void maximalShift() throws Exception { assertOccurrences("ProgramMaximalShift"); }
  @Test
  public void morrisPratt() throws Exception {
    // It asks for an attempt at each comparison; one opens only after a mismatch or a match:
    // at 0, 2, 3, 4 and 6.
    String out = assertOccurrences("ProgramMorrisPratt");
    assertTrue(out, out.contains("attempt 5:") && !out.contains("attempt 6:"));
  }
  @Test public void notSoNaive() throws Exception { assertOccurrences("ProgramNotSoNaive"); }
  @Test public void optimalMismatch() throws Exception { assertOccurrences("ProgramOptimalMismatch"); }
  @Test public void quickSearch() throws Exception { assertOccurrences("ProgramQuickSearch"); }
  @Test public void raita() throws Exception { assertOccurrences("ProgramRaita"); }
  @Test public void reverseColussi() throws Exception { assertOccurrences("ProgramReverseColussi"); }
  @Test public void simon() throws Exception { assertOccurrences("ProgramSimonV2"); }
  @Test public void skipSearch() throws Exception { assertOccurrences("ProgramSkipSearchV2"); }
  @Test public void smith() throws Exception { assertOccurrences("ProgramSmith"); }
  @Test public void tunedBoyerMoore() throws Exception { assertOccurrences("ProgramTunedBoyerMoore"); }

  @Test
  public void notSoNaiveNeedsTwoPatternLetters() throws Exception {
    // A one-letter pattern is refused before any attempt is shown, and the run still ends with the
    // start button back.
    String out = run("ProgramNotSoNaive", "a", "abacababa");
    assertTrue(out, out.contains("pattern must be longer than 1"));
    assertFalse(out, out.contains("attempt"));
  }
}
