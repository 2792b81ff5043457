/*
 * Searches the pattern x in the text y by indexing every length-log factor of x in a suffix-linked
 * trie, then probing y with windows of log characters and trying each pattern start that the
 * probed factor allows. MAIN picks log from the alphabet size, builds the trie with addNode, tags
 * factor vertices through setZ, prints the tags with showBucket, and then scans. Within a window,
 * showAlignmentAt writes a header on the first read and then rewrites the last m output
 * characters.
 */
import java.util.Vector;

// Log Skip
public final class ProgramLSkipV2 extends ProgramSPM {
    /**
     * For trie vertex v, a linked list of start positions j whose factor x[j..j+log-1] ends at v;
     * setZ prepends, so larger j come first.
     */
    List z[];

    public void MAIN() {
        int alpha = alphaSize();
        int log = logarithm(alpha, m);
        writeln("Alpha size = " + alpha);
        writeln("logM = " + log);
        writeln();
        // Trie capacity; for example m=10 and log=2 give 2+(20-2+1)*2 = 40.
        int info = 2 + (2 * m - log + 1) * log;
        int init;
        int vertex;
        int node;
        Trie trie;

        {
            trie = new Trie(info, info * 256);
            z = new List[info];
            if (z == null) {
                throw new IllegalStateException("ALPHASKIP");
            }
            init = trie.getInitial();
            // This extra vertex becomes the suffix link of the initial vertex, and addNode tests
            // for it to detect that it reached the root.
            vertex = trie.newVertex();
            trie.setSuffixLink(init, vertex);

            node = trie.newVertex();
            trie.setTarget(init, x.charAt(0), node);
            trie.setSuffixLink(node, init);
            for (int i = 1; i < log; i++) {
                node = addNode(trie, vertex, node, x.charAt(i));
            }
        }

        int u;
        int k;
        int z_j;

        {
            z_j = 0;
            setZ(node, z_j++);
            // The suffix link of node drops the first character, and following x[u] (adding
            // vertices when missing) reaches the next factor, tagged 1, 2, and so on.
            for (u = log; u < m - 1; u++) {
                int link = trie.getSuffixLink(node);
                int target = trie.getTarget(link, x.charAt(u));

                if (target == -1) {
                    node = addNode(trie, vertex, link, x.charAt(u));
                } else {
                    node = target;
                }
                setZ(node, z_j++);
            }
        }

        node = trie.getSuffixLink(node);
        if (m > 1) {
            int target = trie.getTarget(node, x.charAt(u));
            if (target == -1) {
                target = trie.newVertex();
                trie.setTarget(node, x.charAt(m - 1), target);
            }
            node = target;
            setZ(node, z_j);
        }
        showBucket(trie, log);

        // windows
        boolean empty = false;
        StringBuffer temp= new StringBuffer();
        for (int i = 0; i < m; i++)
           temp.append(' ');
        int inspects = 0;
        // An occurrence at k contains the m-log+1 windows starting at k..k+m-log, so this spacing,
        // with the first window at m-log, puts exactly one whole window inside every occurrence.
        // For example, m=10 and log=2 probe 8, 17, 26.
        int advance = m - log + 1;
        for (int top = m - log; top <= n - log; top += advance) {
            int v = init;
            int d = 0;
            // v becomes -1 as soon as the characters read are not a factor of x, which ends the
            // window with no attempts.
            while (v != -1 && d < log) {
                temp.setCharAt(d, v != -1 ? y.charAt(top + d) : '!');
                showAlignmentAt(top, temp.toString(), d == 0);
                inspects++;
                // Stays true when the window yields no attempt, so that a closing blank line is
                // written.
                empty = true;
                node = trie.getTarget(v, y.charAt(top + d));
                v = node;
                d++;
            }

            // clear temp
            for (k = 0; k < m; k++)
                temp.setCharAt(k, ' ');

            if (v != -1) {
                List list = z[v];
                while (list != null) {
                    // k is never negative because j is at most m-log and top is at least m-log;
                    // starts past n-m are skipped.
                    k = top - list.element;
                    if (k <= n - m) {
                        showAttemptAt(k);
                        empty = false;
                        if (EqCharsAt(k, 0))
                            if (regionMatches(k + 1, 1, m - 1))
                                showMatch(k);
                    }
                    list = list.next;
                }
            }
            if (empty)
                writeln();
            writeln("Shift by " + advance);
        }
        showComparisons();
        writeln("Factor aligment(s): " + aligncount);
        writeln("Character inspection(s): " + inspects);
    }

    // adiciona um nodo no trie
    int addNode(Trie trie, int vertex, int state, char c) {

        int node = trie.newVertex();
        trie.setTarget(state, c, node);

        int link = trie.getSuffixLink(state);
        if (link == vertex) {
            trie.setSuffixLink(node, state);
        } else {
            int target = trie.getTarget(link, c);
            if (target == -1) // nao tem transicao
                target = addNode(trie, vertex, link, c);
            trie.setSuffixLink(node, target);
        }
        return node;
    }

    /**
     * Counts the distinct characters across x and y.
     */
    private int alphaSize() {
        Vector list = new Vector();
        for (int i = 0; i < m; i++) {
            if (!list.contains(new Character(x.charAt(i))))
                list.addElement(new Character(x.charAt(i)));
        }
        for (int i = 0; i < n; i++) {
            if (!list.contains(new Character(y.charAt(i))))
                list.addElement(new Character(y.charAt(i)));
        }
        return list.size();
    }

    /**
     * Floor of the logarithm, never below 1: alpha=4 and pattern=20 divide to 5 and then to 1,
     * giving 2; an alpha of 1 or less gives 1.
     */
    private int logarithm(int alpha, int pattern) {
        int log = 0;
        if (alpha > 1) {
            while (pattern >= alpha) {
                pattern /= alpha;
                log++;
            }
        }
        return log != 0 ? log : 1;
    }

    void setZ(int u, int j) {
        List list = new List();
        if (list == null)
            throw new IllegalStateException("ALPHASKIP/setZ");
        list.element = j;
        list.next = z[u];
        z[u] = list;
    }

    protected void showAlignmentAt(int pos, String temp, boolean first) {
        // A false runnable aborts the whole run with an exception.
        if (!runnable)
            throw new RuntimeException();
        final StringBuffer buffer = new StringBuffer("factor alignment ");
        setTimeOut(tempo);
        if (first) {
            aligncount++;
            writeln();
            writeln(buffer.append(aligncount).append(':'));
            if (vt != null)
                writeln(vt);
            if (pref != null) {
                setNewPref(pos);
                write(pref);
                write(temp);
            }
        } else
            replace(temp, charcount - m, charcount);
    }

    /**
     * Follows each length-limit factor of x from the initial vertex and prints its z list once per
     * distinct factor string.
     */
    private void showBucket(Trie trie, int limit) {
        Vector vector = new Vector();
        for (int i = 0; i <= m - limit; i++) {
            int index = trie.getInitial();
            StringBuffer pattern = new StringBuffer();
            for (int k = 0; index != -1 && k < limit; k++) {
                index = trie.getTarget(index, x.charAt(i + k));
                pattern.append(x.charAt(i + k));
            }
            if (!vector.contains(pattern.toString())) {
                writeln("z[" + pattern + "]=" + z[index]);
                vector.addElement(pattern.toString());
            }
        }
    }
}
