/**
 * Base of the programs that compare the pattern positions in an order of their own, given by
 * FCMP, and shift by the good-suffix shift adapted to that order.
 */
abstract public class ProgramSPMOA extends ProgramSPM {

    /**
     * A pattern position and its character.
     */
    protected static class PAT {
        int loc;
        char c;

        PAT(int loc, char c) {
            this.loc = loc;
            this.c = c;
        }
    }

    protected abstract int FCMP(PAT u, PAT v);

    /**
     * order[0..m-1] are the pattern positions sorted by FCMP; order[m] is (m, '\0').
     */
    protected void orderPattern(PAT order[]) {
        for (int i = 0; i < m; i++) {
            PAT p = new PAT(i, x.charAt(i));
            int j = i;
            // Insertion sort; with < 0, positions that compare equal keep increasing loc. A
            // right-to-left FCMP gives 4 3 2 1 0 for m = 5.
            while (j > 0 && FCMP(p, order[j - 1]) < 0) {
                order[j] = order[j - 1];
                j--;
            }
            order[j] = p;
        }
        // order needs m + 1 entries; this end mark lets preAdaptedGs take order[i] for i = m, a
        // full match.
        order[m] = new PAT(m, '\0');
    }

    /**
     * gsa[i] is the smallest shift s that agrees with the i positions order[0..i-1] matched and,
     * for i < m, with the mismatch at order[i]: each of them falls before the pattern or faces
     * the same character (for the mismatch, another one). It is m where no shorter one agrees.
     */
    protected void preAdaptedGs(int gsa[], PAT order[]) {
        for (int i = 0; i <= m; i++) {
            int s;
            shifts:
            for (s = 1; s < m; s++) {
                for (int j = 0; j < i; j++)
                    if (order[j].loc - s >= 0 && x.charAt(order[j].loc - s) != order[j].c)
                        continue shifts;
                // order[m].c is '\0', which no pattern holds.
                if (order[i].loc - s < 0 || x.charAt(order[i].loc - s) != order[i].c)
                    break;
            }
            // For "abaab" scanned right to left, this gives 1 5 3 3 3 3.
            gsa[i] = s;
        }
    }

    public static StringBuffer buffer(int gsa[]) {
        return ProgramReverseColussi.buffer(gsa, "adaptedGs:", gsa.length);
    }

    protected boolean EqCharsAt(int k, int i, PAT order[]) {
        // k is the text position of the pattern's start; order[i].loc is compared in both.
        return EqCharsAt(k + order[i].loc, order[i].loc);
    }
}
