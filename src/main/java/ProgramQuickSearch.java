/**
 * Checks every window in full, then shifts by the bad-character value of y[i+m], the character
 * just right of the window.
 */
public final class ProgramQuickSearch extends ProgramSPM {

    public void MAIN() {
        int qsbc[] = new int[256];
        String shiftLabel = "";

        PreQSBC.build(x, qsbc);
        writeln(PreQSBC.buffer(x, y, qsbc));
        int i = 0;
        writeln();
        while (i <= n - m) {
            showAttemptAt(i, shiftLabel);
            if (regionMatches(i, 0, m))
                showMatch(i);
            shiftLabel = Shiftby(i, qsbc);
            i += qsbc[y.charAt(i + m)];
        }
        writeln(shiftLabel);
        showComparisons();
    }

    private String Shiftby(int i, int qsbc[]) {
        char b;
        String shiftLbl = "Shift by " + qsbc[y.charAt(i + m)];
        // When the window ends at the end of y, the label shows '0' for that character.
        if (i + m == n)
            b = '0';
        else
            b = y.charAt(i + m);
        return shiftLbl + " (qsBc[" + b + "])\n";
    }
}
