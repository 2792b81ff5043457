/**
 * Animates Tuned Boyer-Moore. A bad-character table bmBc, whose entry for the last pattern
 * character is forced to 0, drives a fast skip loop along the text. Only where the skip stops is
 * the window compared with regionMatches. MAIN pads the text so the skip always stops, and
 * computeDrk looks ahead to place an arrow.
 */
final public class ProgramTunedBoyerMoore extends ProgramSPM{
  protected boolean EqCharsAt(int epos, int spos){	  
	   if (!runnable) throw new RuntimeException(); 
	   setTimeOut(tempo);   
	   counter++;
	   if(y.charAt(epos) == x.charAt(spos)){
	       setvmCharAt(x.charAt(spos),spos,true);
	       //redessin
	       replace(vm.toString(),charcount-m,charcount);	       
           newattempt=false;
           return true;
	   }else{
	       setvmCharAt(x.charAt(spos),spos,false);
	       //redessin
	       replace(vm.toString(),charcount-m,charcount);
	       newattempt=true;
	       return false;
	   }   
  }
 public void MAIN(){

       int spos;
       int ti = 0; //number of character inspections
       String  msg = "";
	     int[] bmBc = new int[256];
       PreBMBC.build(x,bmBc);
	   // r is the original shift for x[m-1] and is used as the shift after each stop. Zeroing the
	   // entry makes the skip loop halt wherever the text holds x[m-1].
	   int r = bmBc[x.charAt(m-1)];
	   bmBc[x.charAt(m-1)] = 0 ;
	   writeln(PreBMBC.buffer(x,y,bmBc));
	   writeln();
	   writeln("shift: "+r);
	   //text preprocessing
	   // m copies of x[m-1] are appended after the text so the skip loop always stops inside the
	   // padded string.
	   y = y.substring(0,n); 
	   for (int i = n; i < n+m; i++)
		     y += x.charAt(m-1);
	   y += 0;			
		
       for (spos=m-1; spos < n ; spos += r) {
        showAttemptAt(spos-m+1,msg);
        //simulate the comparison of y[spos] with x[m-1]
        EqCharsAt(spos,m-1);
        // Undoes the increment made by EqCharsAt, so this displayed comparison is not counted.
        counter--;
        int i =bmBc[y.charAt(spos)];
        ti++;
        StringBuffer drk = computeDrk(y,spos,bmBc);
		// Once i is 0, each further step adds 0 and spos stays put. That is why three unrolled
		// steps per check cannot overshoot the stop.
		while(i != 0){
		  //three shifts per iteration (unrolled loop)
		  showMoreShiftAt(spos,spos+i-m+1,i,drk);  
		  spos += i;
		  i = bmBc[y.charAt(spos)];
		  ti++;
		  drk = computeDrk(y,spos,bmBc);
		  showMoreShiftAt(spos,spos+i-m+1,i,drk);  
		  spos += i;
		  i = bmBc[y.charAt(spos)];
		  ti++;
		  drk = computeDrk(y,spos,bmBc);
		  showMoreShiftAt(spos,spos+i-m+1,i,drk);  
		  spos += i;
		  i = bmBc[y.charAt(spos)];
		  ti++;
		  drk = computeDrk(y,spos,bmBc);	 
		}
		showMoreShiftAt(spos,spos-m+1,i,drk);
		// The skip stopped where y[spos] equals x[m-1]. If spos >= n it stopped in the padding, so
		// the first m-1 characters are checked only at real text positions.
		if (spos < n && regionMatches(spos-m+1,0,m-1) ){
		  		  showMatch(spos-m+1);
		}
        msg = "Shift by " + r + "\n";
	  }
	 
	  writeln(); showComparisons(); 
	  writeln("characters inspections: "+ti);
  }
  
  /**
   * Repeats the same three-step skip from spos, without changing any state, to find where it
   * stops. It returns stop-start+1 spaces, so one space when y[spos] already equals x[m-1].
   */
  private static StringBuffer computeDrk(String y, int spos, int[] bmBc){
	 int ti = spos;
     int i = bmBc[y.charAt(spos)];	 
	 StringBuffer drk = new StringBuffer();
	 while (i != 0){
	   int next = spos+i;
	   spos = next + bmBc[y.charAt(next)];
	   spos = spos + bmBc[y.charAt(spos)];
	   i = bmBc[y.charAt(spos)];
	 }
		//calcul du déplacement de la flèche drk
	 for (int ii=0;ii<=spos-ti;ii++)
	   drk.append(' ');
	 return drk;
  } 	
  
 protected void showAttemptAt(int s, String sc) {
    if (!runnable) throw new RuntimeException(); 
    if (newattempt) {
      StringBuffer header= new StringBuffer("attempt ");
      attemptcount++;
      setTimeOut(tempo);
      writeln();
	  completeShowAttempt(s,sc);
      writeln(header.append(attemptcount).append(':'));
	  if (vt != null)
	   writeln(vt);
	  if (pref != null) {
	    setNewPref(s);
	    write(pref);
	  }
	  if (vm != null){
		clearvm();
	    write(vm);
	  }
    }
  }
 
 protected void showMoreShiftAt(int ps, int prefPos, int s, StringBuffer drk) {
    if (!runnable) throw new RuntimeException(); 
	setTimeOut(tempo);
	writeln(drk + " bmBc[" + y.charAt(ps) + "]=" + s);
	showVmAt(ps + s,prefPos);	// sur la même ligne
 }
	
  private void showVmAt(int ps, int prefPos) {
    if (pref != null) {
      setNewPref(prefPos);
      write(pref);
    }
	if (vm != null) {
        clearvm();
		if(y.charAt(ps)==x.charAt(m-1)){
		   setvmCharAt(x.charAt(m-1),m-1,true);
        }else {
		   vm.setCharAt(m-1,x.charAt(m-1));
		}
	    write(vm);
	}
  }

}
