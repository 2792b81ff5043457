/**
 * Quick Search bad-character shift: for a character c, m - i where i is the last position of c
 * in x, and m + 1 when c is not in x.
 */
public class PreQSBC {

    public static void build(String x, int qsBc[]) {
        int m = x.length();
        for (int c = 0; c < 256; c++)
            qsBc[c] = m + 1;
        // Later positions overwrite earlier ones, so the last occurrence wins: "abcab" gives 'a'
        // 2, 'b' 1, 'c' 3, others 6.
        for (int i = 0; i < m; i++)
            qsBc[x.charAt(i)] = m - i;
    }

    /**
     * The table for the letters a-z found in x or y.
     */
    public static StringBuffer buffer(String x, String y, int qsBc[]) {
        // One column per letter: the digits of the largest value, m + 1, plus a space; m = 9 gives
        // width 3.
        int width = String.valueOf(x.length() + 1).length() + 1;
        StringBuffer buf = new StringBuffer("qsBc:\n  ");
        StringBuffer values = new StringBuffer("\n  ");
        for (char c = 'a'; c <= 'z'; c++)
            if ((x.indexOf(c) >= 0) || (y.indexOf(c) >= 0)) {
                buf.append(cale(c, width));
                values.append(cale(qsBc[c], width));
            }
        return buf.append(values);
    }

    /**
     * c, left-padded with spaces to width.
     */
    static String cale(char c, int width) {
        StringBuffer s = new StringBuffer();
        // width - 1 spaces then c, so every column is exactly width characters.
        for (int d = width - 1; d > 0; d--)
            s.append(' ');
        return s.append(c).toString();
    }

    static String cale(int i, int width) {
        return ProgramReverseColussi.cale(i, width);
    }
}
