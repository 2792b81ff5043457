/**
 * A trie over 256 characters, with a suffix link a vertex; -1 stands for no vertex.
 */
public class Trie {

    /**
     * Transitions are flattened by vertex: the target of vertex v on character c sits at v * 256 +
     * c, so maxTransitions must be at least 256 times the number of vertices created.
     */
    private final int target[];
    private final int suffixLink[];
    private int vertices = 0;
    private final int initial;

    /**
     * Every transition and suffix link starts at -1, meaning no vertex, and the first vertex
     * handed out, 0, becomes the initial one.
     */
    public Trie(int maxVertices, int maxTransitions) {
        target = new int[maxTransitions];
        suffixLink = new int[maxVertices];
        java.util.Arrays.fill(target, -1);
        java.util.Arrays.fill(suffixLink, -1);
        initial = newVertex();
    }

    public int getInitial() {
        return initial;
    }

    /**
     * Vertices are numbered in creation order from 0.
     */
    public int newVertex() {
        return vertices++;
    }

    public void setTarget(int v, char c, int w) {
        target[v * 256 + c] = w;
    }

    public int getTarget(int v, char c) {
        return target[v * 256 + c];
    }

    public void setSuffixLink(int v, int w) {
        suffixLink[v] = w;
    }

    public int getSuffixLink(int v) {
        return suffixLink[v];
    }
}
