/**
 * Morris-Pratt search: i scans y once and k is the matched length, so the attempt is at i-k. A
 * mismatch drops k to mpNext[k], which is a shift of k-mpNext[k], until k leaves the pattern at
 * -1. After a full match, k=m falls back to mpNext[m], which keeps overlapping occurrences.
 */
public final class ProgramMorrisPratt extends ProgramSPM {

    public void MAIN() {
        String shiftLabel = "";
        int mpNext[] = new int[m + 1];
        writeln();
        PreMP.build(x, mpNext);
        writeln(PreMP.buffer(mpNext));
        int i = 0;
        int k = 0;
        writeln();
        while (i - k <= n - m) {
            showAttemptAt(i - k, shiftLabel);
            while (i - k <= n - m && k > -1 && NotEqCharsAt(i, k)) {
                shiftLabel = Shiftby(k, mpNext[k]);
                k = mpNext[k];
                if (i - k <= n - m && k > -1)
                    showAttemptAt(i - k, shiftLabel);
            }
            i++;
            k++;
            if (k >= m) {
                showMatch(i - k);
                shiftLabel = Shiftby(k, mpNext[k]);
                k = mpNext[k];
            }
        }
        writeln(shiftLabel);
        showComparisons();
    }

    private static String Shiftby(int i, int next) {
        return "Shift by " + (i - next) + " (" + i + "-mpNext[" + i + "])\n";
    }
}
