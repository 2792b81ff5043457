import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The tables the algorithms shift by, on small patterns, with values worked out by hand.
 */
public class TableTest {

  @Test
  public void badCharacterShifts() {
    int[] bmBc = new int[256];
    int[] qsBc = new int[256];
    PreBMBC.build("abcab", bmBc);
    PreQSBC.build("abcab", qsBc);
    // bmBc: last position in "abca", from the end; qsBc: last position in "abcab", from m.
    assertArrayEquals(new int[] {1, 3, 2, 5}, new int[] {bmBc['a'], bmBc['b'], bmBc['c'], bmBc['d']});
    // 'd' is not in the pattern, so it gets m + 1 = 6.
    assertArrayEquals(new int[] {2, 1, 3, 6}, new int[] {qsBc['a'], qsBc['b'], qsBc['c'], qsBc['d']});
  }

  @Test
  public void morrisPrattBorders() {
    int[] mpNext = new int[6];
    PreMP.build("abaab", mpNext);
    assertArrayEquals(new int[] {-1, 0, 0, 1, 1, 2}, mpNext);
  }

  @Test
  public void adaptedGoodSuffixFollowsTheScanOrder() {
    ProgramSPMOA rightToLeft = new ProgramSPMOA() {
      // Lower loc sorts after higher, so the scan runs right to left.
      protected int FCMP(PAT u, PAT v) { return v.loc - u.loc; }
      protected void MAIN() { }
    };
    rightToLeft.x = "abaab";
    rightToLeft.m = 5;
    ProgramSPMOA.PAT[] order = new ProgramSPMOA.PAT[6];
    rightToLeft.orderPattern(order);
    int[] locs = new int[6];
    for (int i = 0; i < 6; i++)
      locs[i] = order[i].loc;
    // The end mark (m, '\0') always comes last.
    assertArrayEquals(new int[] {4, 3, 2, 1, 0, 5}, locs);

    int[] gsa = new int[6];
    rightToLeft.preAdaptedGs(gsa, order);
    // After "b" matched and x[3] = 'a' mismatched, shift 3 would put 'a' on that text position.
    assertArrayEquals(new int[] {1, 5, 3, 3, 3, 3}, gsa);
  }

  @Test
  public void trieOfFactorsWithSuffixLinks() {
    Trie trie = new Trie(8, 8 * 256);
    int root = trie.getInitial();
    int bottom = trie.newVertex();
    trie.setSuffixLink(root, bottom);
    int a = trie.newVertex();
    trie.setTarget(root, 'a', a);
    trie.setSuffixLink(a, root);

    int ab = new ProgramLSkipV2().addNode(trie, bottom, a, 'b');
    int b = trie.getTarget(root, 'b');
    assertEquals(ab, trie.getTarget(a, 'b'));
    // Vertices are numbered in creation order: root 0, bottom 1, a 2, so b coming out as 4 means
    // addNode created two vertices.
    assertEquals(4, b);
    assertEquals(b, trie.getSuffixLink(ab));
    assertEquals(root, trie.getSuffixLink(b));
    // -1 means no transition.
    assertEquals(-1, trie.getTarget(b, 'a'));
    assertEquals(-1, trie.getTarget(root, 'c'));
  }
}
