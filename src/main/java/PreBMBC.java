/**
 * Boyer-Moore bad-character shift: for a character c, m - 1 - i where i is the last position of
 * c in x[0..m-2], and m when c is not there.
 */
public class PreBMBC {

    public static void build(String x, int bmBc[]) {
        int m = x.length();
        for (int c = 0; c < 256; c++)
            bmBc[c] = m;
        // Stops before m - 1, so the last pattern character gets its shift from an earlier
        // occurrence, never 0: "abcab" gives 'a' 1, 'b' 3, 'c' 2.
        for (int i = 0; i < m - 1; i++)
            bmBc[x.charAt(i)] = m - 1 - i;
    }

    /**
     * The table for the letters a-z found in x or y, laid out as PreQSBC.buffer lays out its own;
     * only the title, of the same length, differs.
     */
    public static StringBuffer buffer(String x, String y, int bmBc[]) {
        return PreQSBC.buffer(x, y, bmBc).replace(0, 4, "bmBc");
    }
}
