import java.util.Vector;

final public class ProgramSkipSearchV2 extends ProgramSPM{
	public void MAIN(){	
	  List bucket;	 
      List[] Z = new List[256];
      int i;  //position in the text
      int ti = 0; //number of internal inspections
      //Z[i] contains the lists of positions of the i-th letter in the pattern
	  for(int j = 0; j<m; j++){
	    //creation de la position courante
		List v = new List();
        if (v==null) throw new IllegalStateException("SKIP");
        // Inserts at the head, so each list holds positions of that letter in decreasing order.
        v.element = j; v.next = Z[ x.charAt(j) ];                 
        Z[ x.charAt(j) ] = v;
      }
	  writeln("Z:"); 
	  showBucket(Z);
      //loop invariant, we start at the last letter of the window of size m
	   for (i=m-1;i<n ;i+=m ){	
	  	 //for each target characters in Z[text[i]], comparison
	  	 if (i<n) { showAlignmentAt(i); ti++; }	 
		 // Stops once the aligned start i-element would leave less than m characters of text.
		 for (bucket = Z[y.charAt(i)];(bucket != null) && (i - bucket.element <= n-m); bucket = bucket.next){		   
	 		  showAttemptAt(i-bucket.element); 
		      if (regionMatches(i-bucket.element,0,m))
					showMatch(i-bucket.element);
		}	
	   }	
	  showComparisons(); 		  
      writeln("Internal inspection(s): "+ti);
   }
	private void showBucket(List[] Z){
		Vector  shown = new Vector(m);  //lines written so far
		String s=x+y; 
		// Only letters a to z are listed, and only those present in pattern or text.
		for (char c='a';c<='z';c++)
			if (s.indexOf(c) >= 0){
			  String line = "z[" + c + "]=" + ((Z[c]!=null)?Z[c].toString():"()");
			  if (!shown.contains(line)){  shown.addElement(line); writeln(line); }
			}
	}
	
}
