/*
 * Covers small standalone helpers, one per test: SDK-dependent equality of an integer key set, a
 * doubly linked node iterator that copes with removals, a set whose removeAll picks its strategy
 * by size, slow-motion segment validation with a parcel round trip, and parsing of a version
 * string from a sidecar provider. Static values such as Util.SDK_INT and
 * SidecarProvider.apiVersion are changed inside try blocks and restored in finally, so later tests
 * see the original values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.util.SparseBooleanArray;

import androidx.window.sidecar.SidecarProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallPiecesTest {
    static List walk(Iterator it) {
        List out = new ArrayList();
        // Collects whatever the iterator still has, in order.
        it.forEachRemaining(out::add);
        return out;
    }

    @Test
    public void intKeySet() {
        SparseBooleanArray a = new SparseBooleanArray();
        SparseBooleanArray b = new SparseBooleanArray();
        // Both arrays hold keys 1 and 2, added in different orders, and differ only in the value
        // for key 2.
        a.put(1, true);
        a.put(2, true);
        b.put(2, false);
        b.put(1, true);
        IntKeySet x = new IntKeySet(a);
        int sdk = Util.SDK_INT;
        try {
            Util.SDK_INT = 23; // keys only
            assertEquals(x, new IntKeySet(b));
            assertEquals(1955, x.hashCode());
            Util.SDK_INT = 24; // the array's own equals, values too
            assertNotEquals(x, new IntKeySet(b));
        } finally {
            Util.SDK_INT = sdk;
        }
        // Two keys are held, so position 2 is out of range.
        assertThrows(IndexOutOfBoundsException.class, () -> x.getKeyAt(2));
    }

    @Test
    public void nodeIterator() {
        Node a = new Node();
        Node b = new Node();
        Node c = new Node();
        // The links are doubly set so the iterator can walk either way.
        a.right = b;
        b.left = a;
        b.right = c;
        c.left = b;
        // Direction 0 follows right links and 1 follows left links, and in both cases the end node
        // is included.
        assertEquals(List.of(a, b, c), walk(new NodeIterator(a, c, 0)));
        assertEquals(List.of(c, b, a), walk(new NodeIterator(c, a, 1)));
        NodeIterator it = new NodeIterator(a, c, 0);
        it.next();
        it.nodeRemoved(b); // the next node: skipped
        assertEquals(List.of(c), walk(it));
        it = new NodeIterator(a, c, 0);
        it.nodeRemoved(c); // the end: moves back
        assertEquals(List.of(a, b), walk(it));
    }

    @Test
    public void removableSet() {
        List removed = new ArrayList();
        Set backing = new HashSet(List.of(1, 2, 3));
        RemovableSet s = new RemovableSet() {
            public Iterator iterator() {
                return backing.iterator();
            }

            public int size() {
                return backing.size();
            }

            public boolean remove(Object o) {
                removed.add(o);
                return backing.remove(o);
            }
        };
        assertTrue(s.removeAll(Set.of(1, 5, 6, 7))); // a larger set: walks this one
        assertEquals(List.of(), removed);
        assertTrue(s.removeAll(List.of(2, 5))); // otherwise removes each element
        assertEquals(List.of(2, 5), removed);
        assertEquals(Set.of(3), backing);
        // retainAll on a null collection throws.
        assertThrows(NullPointerException.class, () -> s.retainAll(null));
    }

    @Test
    public void slowMotionData() {
        // Overlapping segments are rejected, while segments that only touch at 10 are accepted.
        assertThrows(IllegalArgumentException.class, () -> new SlowMotionData(
                new ArrayList(List.of(new SlowMotionSegment(0, 10), new SlowMotionSegment(5, 15)))));
        SlowMotionData data = new SlowMotionData(
                new ArrayList(List.of(new SlowMotionSegment(0, 10), new SlowMotionSegment(10, 20))));
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Reading from the start of the parcel rebuilds an equal object.
        assertEquals(data, SlowMotionData.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void sidecarVersion() {
        assertNull(SidecarHelper.loadApiVersion()); // no sidecar
        try {
            SidecarProvider.apiVersion = "";
            // An empty string and a version with no patch number both parse to null.
            assertNull(SidecarHelper.loadApiVersion());
            SidecarProvider.apiVersion = "1.2";
            assertNull(SidecarHelper.loadApiVersion());
            SidecarProvider.apiVersion = "1.2.3-beta";
            ApiVersion v = SidecarHelper.loadApiVersion();
            assertEquals(List.of(1, 2, 3, "beta"), List.of(v.major, v.minor, v.patch, v.description));
        } finally {
            // Resetting to null restores the "no sidecar" case for other tests.
            SidecarProvider.apiVersion = null;
        }
    }
}
