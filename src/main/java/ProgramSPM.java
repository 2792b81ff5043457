/**
 * Base of the string-matching programs: the pattern x (length m), the text y (length n, followed
 * by one '\0'), and the display of each attempt. vt is the text; vm, written after the margin
 * pref, shows the pattern characters compared so far, upper case where they match.
 */
abstract public class ProgramSPM extends ProgramText {

    protected String x;
    protected String y;
    protected int m;
    protected int n;
    protected StringBuffer vt;
    protected StringBuffer vm;
    protected StringBuffer pref;
    protected int counter = 0;       // character comparisons
    protected int attemptcount = 0;
    protected int aligncount = 0;
    protected int tempo = 100;       // ms paused at each step
    protected boolean newattempt = true;

    /**
     * Refuses a pattern or a text with other characters than lower-case letters and spaces, and an
     * empty pattern: the reason is written and the program is not run.
     */
    protected void setEnv(String pattern, String text) {
        ProgramTextWindow w = (ProgramTextWindow) client;
        // Only the first failing check is reported: pattern, then text, then emptiness.
        String why = !w.stringOK(pattern) ? "pattern: lower-case letters and spaces only"
                   : !w.stringOK(text) ? "text: lower-case letters and spaces only"
                   : pattern.length() == 0 ? "pattern must not be empty" : null;
        if (why != null) {
            writeln(why);
            // Returns before x, y and the buffers are set; with runnable false, the next swr
            // throws.
            setRunnable(false);
            return;
        }
        x = pattern;
        m = x.length();
        n = text.length();
        // The '\0' after the text lets an algorithm read y[n]; setEnv admits only letters and
        // spaces, so no pattern character equals it.
        y = text + '\0';
        vt = new StringBuffer(text);
        vm = new StringBuffer();
        clearvm();
        pref = new StringBuffer();
    }

    protected void setTimeOut(int ms) {
        try { Thread.sleep(ms); }
        catch (InterruptedException e) { }
        // The sleep is outside the lock, so a pause or stop takes effect here once the sleep ends;
        // an interrupt only cuts it short.
        swr();
    }

    protected void setNewPref(int pos) {
        pref.setLength(0);
        // pos spaces put the pattern under text position pos of vt.
        for (int i = 0; i < pos; i++)
            pref.append(' ');
    }

    protected void setvtCharAt(char c, int i, boolean mark) {
        vt.setCharAt(i, mark ? Character.toUpperCase(c) : c);
    }

    protected void setvmCharAt(char c, int i, boolean match) {
        vm.setCharAt(i, match ? Character.toUpperCase(c) : c);
    }

    protected void clearvm() {
        vm.setLength(0);
        // vm always holds exactly m characters, one per pattern position.
        for (int i = 0; i < m; i++)
            vm.append(' ');
    }

    protected void completeShowAttempt(int pos, String shiftLabel) {
        if (shiftLabel.length() > 0)
            writeln(shiftLabel);
    }

    /**
     * Opens a new attempt only after a mismatch or a match (newattempt); it ends with pref and the
     * cleared vm, so each comparison can redraw the last m characters.
     */
    protected void showAttemptAt(int pos, String shiftLabel) {
        if (newattempt) {
            attemptcount++;
            setTimeOut(tempo);
            writeln();
            completeShowAttempt(pos, shiftLabel);
            writeln("attempt " + attemptcount + ":");
            writeln(vt);
            setNewPref(pos);
            write(pref);
            clearvm();
            write(vm);
        }
    }

    protected void showAttemptAt(int pos) {
        showAttemptAt(pos, "");
    }

    protected void showAlignmentAt(int pos) {
        aligncount++;
        setTimeOut(tempo);
        writeln();
        writeln("alignment " + aligncount + ":");
        writeln(vt);
        setNewPref(pos);
        write(pref);
        write(y.charAt(pos));
    }

    protected boolean EqCharsAt(int textPos, int patPos) {
        setTimeOut(tempo);
        counter++;
        boolean eq = y.charAt(textPos) == x.charAt(patPos);
        setvmCharAt(x.charAt(patPos), patPos, eq);
        // Redraws the last m characters of the output, which showAttemptAt left as vm; anything
        // written between them would be overwritten instead.
        replace(vm.toString(), charcount - m, charcount);
        // A match keeps the attempt open, so the next showAttemptAt draws nothing; a mismatch
        // makes it open a new one.
        newattempt = !eq;
        return eq;
    }

    protected boolean NotEqCharsAt(int textPos, int patPos) {
        return !EqCharsAt(textPos, patPos);
    }

    /**
     * Compares left to right and stops at the first mismatch.
     */
    protected boolean regionMatches(int textPos, int patPos, int len) {
        for (int i = 0; i < len; i++)
            if (!EqCharsAt(textPos + i, patPos + i))
                return false;
        return true;
    }

    protected void showMatch(int pos) {
        if (!nl)
            writeln();
        writeln("occurrence at position " + pos);
        // After an occurrence, the next attempt opens even though the last comparison matched.
        newattempt = true;
    }

    protected void showComparisons(String word) {
        if (!nl)
            writeln();
        writeln("Character " + word + "(s): " + counter);
    }

    protected void showComparisons() {
        showComparisons("comparison");
    }
}
