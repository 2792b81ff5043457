/**
 * Searches x in y, checking pattern positions in the order produced by orderPattern through FCMP,
 * which ranks positions by MinShift. Each shift is the larger of the quick-search bad-character
 * entry for y[k+m] and the adapted good-suffix entry for the number of positions matched.
 * computeMinShift must fill MinShift before orderPattern runs, because FCMP reads it.
 */
public final class ProgramMaximalShift extends ProgramSPMOA {
    private int MinShift[];

    /**
     * Negative when u has the larger MinShift; on a tie, negative when u has the larger position.
     */
    protected int FCMP(PAT u, PAT v) {
        int r;
        if ((r = MinShift[v.loc] - MinShift[u.loc]) == 0)
            return v.loc - u.loc;
        return r;
    }

    public void MAIN() {
        String shiftLb = "";

        int gsa[] = new int[m + 1];
        int qsbc[] = new int[256];
        PAT order[] = new PAT[m + 1];
        MinShift = new int[m + 1];

        computeMinShift();

        orderPattern(order);
        PreQSBC.build(x, qsbc);
        writeln(PreQSBC.buffer(x, y, qsbc));
        preAdaptedGs(gsa, order);
        writeln(ProgramSPMOA.buffer(gsa));
        int k = 0;
        writeln();
        while (k <= n - m) {
            int i;
            showAttemptAt(k, shiftLb);
            // i counts the positions matched in that order and then selects the adapted
            // good-suffix entry.
            for (i = 0; i < m && EqCharsAt(k, i, order); i++)
                ;
            if (i >= m) {
                showMatch(k);
            }
            shiftLb = Shiftby(k, i, qsbc, gsa);
            // The shift takes whichever table allows more; Shiftby labels the table that won, or
            // both when they are equal.
            k += Math.max(qsbc[y.charAt(k + m)], gsa[i]);
        }
        writeln();
        writeln(shiftLb);
        showComparisons();
    }

    private String Shiftby(int k, int i, int qsbc[], int adaptedgs[]) {
        String result;
        String shiftLb;
        String d1;
        String d2;
        char b;

        if (k + m == n)
            b = '0';
        else
            b = y.charAt(k + m);
        d1 = "qsBc[" + b + "]";
        d2 = "adaptedGs[" + i + "]";
        result = "Shift by " + Math.max(qsbc[y.charAt(k + m)], adaptedgs[i]) + " (";
        if (qsbc[y.charAt(k + m)] > adaptedgs[i])
            shiftLb = result + d1;
        else if (qsbc[y.charAt(k + m)] < adaptedgs[i])
            shiftLb = result + d2;
        else
            shiftLb = result + d1 + "=" + d2;
        return shiftLb + ")\n";
    }

    // MinShift[i] is the distance from i back to the previous occurrence
    // of x[i] in the pattern, or i + 1 if there is none.
    private void computeMinShift(){
        // For example, x="abab" gives 1, 2, 2, 2. On a hit, ++j followed by j-- leaves j on the
        // earlier occurrence.
        int i, j;
        boolean rept;
        for (i = 0; i < m; i++){
            rept = false;
            j = i - 1;
            while (!rept && j >= 0){
                if(x.charAt(j) == x.charAt(i)){
                    rept = true;
                    ++j;
                }
                j--;
            }
            MinShift[i] = i - j;
        }
    }
}
