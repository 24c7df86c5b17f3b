package unnamed;

/**
 * An entry of a doubly linked list: left is the previous node, right the next.
 */
public class Node {
    public Node left;
    public Node right;
}
