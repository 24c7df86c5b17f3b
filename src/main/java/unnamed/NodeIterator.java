/*
 * Walks a chain of Node objects from next up to and including last. It follows right links for
 * direction 0 and left links for any other direction. nodeRemoved keeps both ends pointing at live
 * nodes, so removal during iteration does not break the walk. next() returns the current node and
 * advances, stopping after the end node.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends IteratorBase implements Iterator {

    public final int direction;
    /**
     * End of the walk, inclusive; null means no further advance once next is returned.
     */
    public Node last;
    public Node next;

    public NodeIterator(Node root, Node end, int direction) {
        super();
        this.direction = direction;
        this.last = end;
        this.next = root;
    }

    @Override
    public final void nodeRemoved(Node node) {
        // If the removed node is the only remaining one, both start and end are cleared, so
        // hasNext turns false.
        if (this.last == node && node == this.next) {
            this.next = null;
            this.last = null;
        }
        Node last = this.last;
        if (last == node) {
            // The end moves one step back, against the iteration direction.
            Node previous;
            switch (this.direction) {
                case 0:
                    previous = last.left;
                    break;
                default:
                    previous = last.right;
                    break;
            }
            this.last = previous;
        }
        Node next = this.next;
        if (next == node) {
            Node end = this.last;
            // A removed start skips ahead one node, unless it was the end; in that case iteration
            // stops.
            this.next = next != end && end != null ? nextNode(next) : null;
        }
    }

    public final Node nextNode(Node node) {
        switch (this.direction) {
            case 0:
                return node.right;
            default:
                return node.left;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override
    public final Object next() {
        Node n = this.next;
        Node last = this.last;
        // With chain A→B→C and last C, the calls return A, B, C; after C, next equals last, so
        // next becomes null.
        this.next = n != last && last != null ? nextNode(n) : null;
        return n;
    }
}
