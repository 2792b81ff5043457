/**
 * Runs the Smith variant of Boyer-Moore over text y. Each window is shifted by the larger of the
 * bad-character shift of its last character (bmBc) and the Quick Search shift of the character
 * just after it (qsBc).
 */
final public class ProgramSmith extends ProgramSPM {
	public void MAIN(){
	   String msg="";
	   int[] bmBc = new int[256];
	   int[] qsBc = new int[256];
       PreBMBC.build(x,bmBc); writeln(PreBMBC.buffer(x,y,bmBc));
	   PreQSBC.build(x,qsBc);writeln(PreQSBC.buffer(x,y,qsBc));
	   writeln();
       for (int spos=0; spos <= n-m; spos += Math.max(bmBc[y.charAt(spos + m-1)],qsBc[y.charAt(spos + m)]) ) {
          showAttemptAt(spos,msg);
          if( regionMatches(spos,0,m) ) showMatch(spos);
		  // The shift text is built here but printed with the next attempt, so the last one is
		  // written after the loop.
		  msg = Shiftby(spos,bmBc,qsBc);
		}	 
		writeln(msg); 
		showComparisons();
	}
	private String Shiftby(int spos, int[] bmBc, int[] qsBc){
		char b;
		String h;
		if(spos + m == n){ b='0';} 
		else{ b=y.charAt(spos + m);}
		String mBc = "bmBc[" + y.charAt(spos + m - 1) + "]";
		String qBc = "qsBc[" + b + "]";
		String bm= "Shift by " + Math.max(bmBc[y.charAt(spos + m - 1)], qsBc[y.charAt(spos + m)]) + " (";
		if(bmBc[y.charAt(spos + m - 1)] > qsBc[y.charAt(spos + m)]) h = bm + mBc;
		else if (bmBc[y.charAt(spos + m - 1)] < qsBc[y.charAt(spos + m)]) h = bm + qBc;
		else h = bm + mBc + "=" + qBc;
		return h + ")\n";
	}
}
