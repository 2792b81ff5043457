/**
 * Searches x in y, checking first the pattern positions whose characters are least frequent in y.
 * Each shift is the larger of the quick-search bad-character and adapted good-suffix values.
 * computeFrequency must fill Freq before orderPattern runs, because FCMP ranks positions by Freq.
 */
public final class ProgramOptimalMismatch extends ProgramSPMOA {

   int Freq[] = new int[256];

   protected int FCMP(PAT u, PAT v) {
      float r;
      // Negative when u's character is rarer in y; for equal counts, negative when u has the
      // larger position.
      if( (r=Freq[u.c]-Freq[v.c]) == 0.0f) return v.loc-u.loc;
      return r <= 0.0f ? -1 : 1;
   }

   public void MAIN() {
      int i, k;
      String shiftLabel = "";
      int gsa[] = new int[m+1];
      int qsbc[] = new int[256];
      PAT order[] = new PAT[m+1];

      computeFrequency();
      writeln(buffer(y, Freq));
      orderPattern(order);
      PreQSBC.build(x, qsbc);
      writeln( PreQSBC.buffer(x, y, qsbc) );
      preAdaptedGs(gsa, order);
      writeln( ProgramSPMOA.buffer(gsa) );
      k = 0;
      writeln();
      while (k <= n - m) {
         showAttemptAt(k, shiftLabel);
         for (i = 0; i < m && EqCharsAt(k, i, order); i++);
         if (i >= m) showMatch(k);
         shiftLabel = Shiftby(k, i, qsbc, gsa);
         // The shift takes whichever table allows more; Shiftby names the table that won, or both
         // when equal.
         k += Math.max(qsbc[y.charAt(k + m)], gsa[i]);
      }
      writeln();
      writeln(shiftLabel);
      showComparisons();
   }

   private String Shiftby(int k, int i, int qsbc[], int adaptedgs[]) {
      String result;
      String shiftLb;
      String d1;
      String d2;
      char b;

      if (k + m == n)            b = '0';
         else                    b = y.charAt(k + m);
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
   /**
    * Prints only the lowercase letters that occur in it, with their counts from a, each padded to
    * one more than the digit count of it's length.
    */
   public static StringBuffer buffer(String it, int a[]){
      int width = 0;
      StringBuffer buf = new StringBuffer("Frequency:\n  ");

      width = String.valueOf(it.length()).length()+1;
      for (char c = 'a'; c <= 'z'; c++) {
         if (it.indexOf(c) >= 0)
            buf.append(PreQSBC.cale(c, width));
      }
      buf.append('\n').append(' ').append(' ');
      for (int i = 'a'; i <= 'z'; i++) {
         if (it.indexOf(i) >= 0) {
            buf.append(PreQSBC.cale(a[i], width));
         }
      }
      return buf;
   }

   /**
    * Counts each character of y, indexed by its code.
    */
   private void computeFrequency(){
      for (int k= 0; k<256; k++)
         Freq[k] = 0;

      for (int k= 0; k<n; k++)
         Freq[y.charAt(k)]++;
   }
}
