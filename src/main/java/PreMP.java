/**
 * Morris-Pratt table: mpNext[i] is the length of the longest proper border of x[0..i-1], and
 * mpNext[0] is -1.
 */
public class PreMP {

    public static void build(String x, int mpNext[]) {
        int m = x.length();
        int i = 0;
        int j = mpNext[0] = -1;
        while (i < m) {
            while (j > -1 && x.charAt(i) != x.charAt(j))
                j = mpNext[j];
            // The last pass writes mpNext[m], so the array needs m + 1 entries; "abaab" gives -1 0
            // 0 1 1 2.
            mpNext[++i] = ++j;
        }
    }

    public static StringBuffer buffer(int mpNext[]) {
        return ProgramReverseColussi.buffer(mpNext, "mpNext:", mpNext.length);
    }
}
