/**
 * Each attempt checks x[1] first, then x[2..m-1], then x[0]; a mismatch at x[1] shifts by k, and
 * anything else shifts by ell.
 */
public class ProgramNotSoNaive extends ProgramSPM {

   public void MAIN() {
      StringBuffer shiftLabel = new StringBuffer(0);
      int k;

      if( m < 2 ) {
         writeln();
         writeln("pattern must be longer than 1");
         return;
      }
      int l;
      // When x[0]==x[1], a mismatch at y[i+1] also excludes a start at i+1, so k=2. When they
      // differ, a match there rules that start out, so ell=2.
      if (x.charAt(0) == x.charAt(1)) {k = 2; l = 1;}
      else                            {k = 1; l = 2;}

      writeln("k = " + k + "  ell = " + l);

      int i = 0;
      writeln();
      while (i <= n - m) {
         showAttemptAt(i, shiftLabel.toString());
         shiftLabel.setLength(0);
         if (NotEqCharsAt(i + 1, 1)) {
            shiftLabel.append("Shift by ").append(k).append(" (k)\n");
            i+=k;
         } else {
            if (regionMatches(i+2, 2, m-2) && EqCharsAt(i, 0))
               showMatch(i);
            shiftLabel.append("Shift by ").append(l).append(" (ell)\n");
            i+=l;
         }
      }
      writeln(shiftLabel);
      showComparisons();
   }
}
