/**
 * Reverse Colussi search. preRc builds h, the order in which positions are checked; rcBc, a shift
 * indexed by the text character and the previous shift; and rcGs, a shift indexed by the number of
 * positions matched. MAIN skips with rcBc while the last character mismatches, then checks the
 * remaining positions in h order and shifts by rcGs.
 */
public final class ProgramReverseColussi extends ProgramSPM {

    public void MAIN() {
        final int h[] = new int[m + 1];
        final int rcGs[] = new int[m + 1];
        final int rcbc[][] = new int[256][m + 1];
        String shiftLabel = "";

        preRc(x, m, h, rcbc, rcGs);
        writeln(buffer(h, "h:", m));
        writeln(buffer(rcGs, "rcGs:", m));
        writeln(buffer2(rcbc, "rcBc", m + 1));
        int k = 0;
        // d is the previous shift and selects the rcBc column; it starts at m.
        int d = m;
        int i;
        while (k <= n - m) {

            // shift with rcBc while the last character mismatches
            showAttemptAt(k, shiftLabel);

            while (k <= n - m && NotEqCharsAt(k + m - 1, m - 1)) {
                shiftLabel = "Shift by " + rcbc[y.charAt(k + m - 1)][d] +
                    " (rcBc[" + y.charAt(k + m - 1) + "][" + d + "])\n";
                d = rcbc[y.charAt(k + m - 1)][d];
                k += d;
                if (k <= n - m) {
                    showAttemptAt(k, shiftLabel);
                }
            }
            // compare the remaining characters in h order, then shift with rcGs
            if (k <= n - m) {
                // The loop starts at 1 because h[0] is m-1, the position already compared.
                for (i = 1; i < m && EqCharsAt(k + h[i], h[i]); i++) ;
                if (i >= m)
                    showMatch(k);
                d = rcGs[i];
                shiftLabel = "Shift by " + d + " (rcGs[" + i + "])\n";
                k += d;
            }
        }
        writeln(shiftLabel);
        showComparisons();
    }

    /**
     * Prints indices 0..m-1 above a[0..m-1], padded to one more than the digit count of m; cale(7,
     * 3) gives "  7".
     */
    public static StringBuffer buffer(final int a[], final String title, final int m) {
        final int width = String.valueOf(m).length() + 1;
        StringBuffer buf = new StringBuffer(title).append('\n');
        buf.append(' ').append(' ');
        for (int i = 0; i < m; i++)
            buf.append(cale(i, width));
        buf.append('\n');
        buf.append(' ').append(' ');
        for (int i = 0; i < m; i++)
            buf.append(cale(a[i], width));
        return buf;
    }

    /**
     * Callers pass m+1, so the columns cover shifts 0..m; the rows are the letters a..z that occur
     * in x or y.
     */
    public StringBuffer buffer2(final int a[][], final String title, final int m) {
        final int width = String.valueOf(m).length() + 1;
        StringBuffer buf = new StringBuffer(title).append('\n');
        buf.append("   ");
        for (int i = 0; i < m; i++)
            buf.append(cale(i, width));
        buf.append('\n');
        for (int c = 'a'; c <= 'z'; c++) {
            if ((x.indexOf(c) >= 0) || (y.indexOf(c) >= 0)) {
                buf.append(' ').append(' ').append((char) c);
                for (int i = 0; i < m; i++)
                    buf.append(cale(a[c][i], width));
                buf.append('\n');
            }
        }
        return buf;
    }

    static String cale(final int i, final int width) {
        String s = "";
        for (int d = width - String.valueOf(i).length(); d > 0; d--) {
            s += ' ';
        }
        return s + i;
    }

    static void preRc(final String v, final int m, final int h[], final int rcBc[][], final int rcGs[]) {
        int k = 0;
        int j = 0;
        int jk = 0;
        int jl = 0;
        int bl = 0;
        int br = 0;
        int d = 0;
        final int s[] = new int[m + 1];
        final int ss[] = new int[m + 1];
        final int p[] = new int[m + 1];
        final int d1[] = new int[256];
        final int d2[] = new int[m + 1];
        for (d = 0; d < 256; d++)
            d1[d] = -1;
        p[0] = -1;
        // d1[c] ends as the last position of c in v[0..m-2], or -1; p[j+1] is the previous
        // occurrence of v[j], chaining each character's occurrences backwards.
        for (j = 0; j < m - 1; j++) {
            p[j + 1] = d1[v.charAt(j)];
            d1[v.charAt(j)] = j;
        }
        // For each character d and shift k, this walks back along the occurrences of d and of
        // v[m-k-1] until they are k apart or jk runs out, then sets m-1-j. A character that is
        // absent keeps j=-1 and gets m.
        for (d = 0; d < 256; d++) {
            for (k = 1; k <= m; k++) {
                j = d1[d];
                jk = p[m - k];
                while (j - jk != k && jk >= 0) {
                    if (j - jk > k) {
                        j = p[j + 1];
                    } else {
                        jk = p[jk + 1];
                    }
                }
                while (j - jk > k)
                    j = p[j + 1];
                rcBc[d][k] = m - j - 1;
            }
        }
        k = 1;
        j = m - 1;
        // For each k, j moves left while v[j-k] equals v[j], and the stop is stored in s[k]. The
        // inner loop copies s[jl] into later entries while s[jl]-jl stays right of j, and then j
        // moves right by the number copied.
        while (k <= m) {
            while (j - k >= 0 && v.charAt(j - k) == v.charAt(j))
                j--;
            s[k] = j;
            for (jk = k + 1; ; jk++) {
                jl = jk - k;
                if (s[jl] - jl > j)
                    s[jk] = s[jl];
                else
                    break;
            }
            j += (jk - k);
            k = jk;
            if (j == m) {
                j = m - 1;
            }
        }
        for (j = 0; j < m; j++) {
            ss[j] = 0;
        }
        // Because k runs from m down, ss[j] ends as the smallest k with s[k]==j, or 0 when no k
        // stops at j.
        for (j = m; j > 0; j--) {
            ss[s[j]] = j;
        }
        // d2[j] is the smallest k above j with s[k]==k-1, or 0 if there is none.
        for (j = m - 1; j >= 0; j--) {
            if (s[j + 1] == j) {
                bl = j + 1;
            }
            br = bl;
            d2[j] = br;
        }
        h[0] = m - 1;
        k = 1;
        // After h[0], positions where some shift first stops go in increasing order of that shift,
        // which rcGs stores. A stop at m-1 is skipped because the rcBc phase handles it.
        for (j = 1; j <= m; j++) {
            if (s[j] == m - 1)
                continue;
            if (ss[s[j]] == j) {
                h[k] = s[j];
                rcGs[k++] = j;
            }
        }
        // The remaining positions fill h from the end in decreasing order, with rcGs taking their
        // d2 values; rcGs[m], the shift used after a full match, is d2[0].
        int t = m - 1;
        for (j = m - 2; j >= 0; j--) {
            if (ss[j] == 0) {
                h[t--] = j;
                rcGs[t + 1] = d2[j];
            }
        }
        rcGs[m] = d2[0];
    }
}
