/**
 * A cell of a list of ints.
 */
public class List {

    int element;
    List next;

    /**
     * The elements from this cell on, e.g. "(5 2)".
     */
    public String toString() {
        StringBuffer s = new StringBuffer("(").append(element);
        // Starts at next because element is already appended; a single cell gives "(5)".
        for (List l = next; l != null; l = l.next)
            s.append(' ').append(l.element);
        return s.append(')').toString();
    }
}
