/**
 * Builds a Simon-style matching automaton for pattern x and runs it over text y, animating each
 * step. State q means x[0..q] has been read. preSimon fills Sigma[q] with the backward targets of
 * q and returns the state to resume from after a match. getTransition tries the forward edge to
 * q+1, then each listed target whose pattern character fits, and otherwise gives -1. MAIN reports
 * a match each time the terminal state m-1 is reached.
 */
final public class ProgramSimonV2 extends ProgramSPM{
 public void MAIN(){
  int snc=-1;  //start of normal characters comparisons 
		int pos;     //end of text consumed
		List[] Sigma = new List[m+1]; //table of lists for the set of all states 
		//pre-computation of lists	
		int newStart = preSimon(Sigma);  //start state after a match						
		int state = -1;
		writeln("Automaton");
		writeln(transitions(x,y,m-1,Sigma));
		for (pos = 0; pos <n  ; pos++){ 
			showAutoTransition(pos, state, getTransition(state,Sigma,y.charAt(pos)),snc);		
			state = getTransition(state,Sigma,y.charAt(pos));			
			// Reaching m-1 means the last m characters read equal x, so the match starts at
			// pos-m+1. snc records pos so that later highlighting clears only the characters after
			// it.
			if (state >= m-1) {
				snc = pos;						
				showMatch(pos-m+1);
				//new starting point
				state = newStart;
			}
		}		
		// Unmarks the characters read after the last match, which the final showAutoTransition
		// call leaves highlighted.
		for (int i=snc+1;i<pos;i++){
		  setvtCharAt(y.charAt(i),i,false);
		}
		showComparisons("inspection"); 
	  
 }
	static StringBuffer cale(int i, int l){ 
		StringBuffer result = new StringBuffer();		
		// Left-pads i with spaces to width l, so cale(3,2) gives " 3". A number that is already l
		// or more characters long is appended unpadded.
		for (int j = l-String.valueOf(i).length();j>0;j--) result.append(' ');
		result.append(i);
		return result;
	}
	private int getTransition(int state, List[] sigma, char ch){	
		if (state < m-1 && x.charAt(state+1) == ch) {
			return state+1;
		}
		if (state > -1){
			List bucket = sigma[state];
			while (bucket != null) {
				if (x.charAt(bucket.element) == ch) return bucket.element;
				bucket = bucket.next;
			}
			return -1;
		}else
		   return -1;			
	}
	/**
	 * Each pass adds the backward edges of state i-1: every target reachable from the previous
	 * border state oldStart whose character differs from x[i]. A target whose character equals
	 * x[i] becomes the new border instead. For x="aab", i=1 sets newStart to 0. Then i=2 finds
	 * x[2]!=x[1], adds the edge 1->1 and returns -1, so reading "aaa" stays in state 1.
	 */
	private int preSimon(List[] Sigma){
		int newStart = -1;
		/* on parcourt le motif */
		for (int i = 1; i < m; i++){	
			int oldStart = newStart;  
			List bucket = (oldStart != -1 ? Sigma[oldStart]: null);
			newStart = -1;  //réinitialisation		
			//transition naturelle depuis l'état oldStart
			if 	(x.charAt(i) == x.charAt(oldStart + 1)){
				newStart = oldStart + 1; //choix du meilleur état
			}else{
			    setTransition(i-1, oldStart + 1, Sigma);
		    }
		    //parcours des buckets			
			while (bucket != null) {
				int aBucketElement = bucket.element;
				//retour sur le meilleur état	
				if (x.charAt(i) == x.charAt(aBucketElement)){
					newStart = aBucketElement;
				}else{
				   setTransition(i-1, aBucketElement, Sigma);
			    } 							
				bucket = bucket.next;
			} 
		} 
		return newStart; 
	}
	private static void setTransition(int state, int element, List[] Sigma){
		List l = new List();
		l.element = element;
		l.next = Sigma[state];
		Sigma[state] = l; 	
	}
	protected void showAutoTransition(int pos, int state, int next, int snc){
	  if (!runnable) throw new RuntimeException(); 
	  counter++;
	  for (int i=snc+1;i<pos;i++) setvtCharAt(y.charAt(i),i,false);
	  //characters read by the current state
	  for (int i=pos-state-1;i<pos;i++) setvtCharAt(y.charAt(i),i,true);
	  writeln();
	  writeln(vt);
	  setNewPref(pos);
	  write(pref); writeln('|');
	  write("transition: "); write(state); write('.'); write(y.charAt(pos)); write(" -> "); writeln(next);
	  setTimeOut(2*tempo); 	
	}
  	static void sort(char[] data) {		
		for (int i = 0; i < data.length; i++) {
			char element = data[i];
			int j = i;
			while (j > 0 && element < data[j - 1]) {
				data[j] = data[j - 1];
				j--;
			}
			data[j] = element;
		}
	}
	public StringBuffer transitions(String pat, String txt, int state, List[] sigma){
		 String splc = pat.substring(0,pat.length()-1) + txt.substring(0,txt.length()-1);
		 StringBuffer vtr = new StringBuffer("Initial: -1\n"), ltr;
	     char[] bb = splc.toCharArray();
	     sort(bb);
	     int l = String.valueOf(state).length()+1;	   
	     for (int j = -1; j <= state;j++) {
	        String cc = "";
			ltr = new StringBuffer().append("  State:").append(cale(j,l)).append(" { "); 	
		    for(int i=0; i<bb.length;i++){
			  if (cc.indexOf(bb[i])<0 && getTransition(j,sigma,bb[i]) != -1 ) {
			    ltr.append(bb[i]).append(" ->").append(cale(getTransition(j,sigma,bb[i]),l)).append(' ');
			    cc += bb[i];
			  }
			}
			vtr.append(ltr).append("}\n");
		 }
		 vtr.append("  Terminal: ").append(m-1);
		 return vtr;
	}
}
