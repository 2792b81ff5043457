/**
 * Checks the last character of each window, then the first, then the middle x[m/2], then
 * x[1..m-2], and shifts by bmbc of the window's last text character. With m=5 the order is 4, 0,
 * 2, 1..3.
 */
public final class ProgramRaita extends ProgramSPM {

    public void MAIN() {
        String shiftLabel = "";

        int bmbc[] = new int[256];
        PreBMBC.build(x, bmbc);
        writeln(PreBMBC.buffer(x, y, bmbc));
        writeln();
        int i = 0;
        int j = 0;
        while (i <= n - m) {
            showAttemptAt(i, shiftLabel);
            j = i + m - 1;
            if (EqCharsAt(j, m - 1))
                if (EqCharsAt(i, 0))
                    if (EqCharsAt(i + m / 2, m / 2))
                        if (regionMatches(i + 1, 1, m - 2))
                            showMatch(i);
            shiftLabel = "Shift by " + bmbc[y.charAt(j)] + " (bmBc[" + y.charAt(j) + "])\n";
            i += bmbc[y.charAt(j)];
        }
        writeln(shiftLabel);
        showComparisons();
    }
}
