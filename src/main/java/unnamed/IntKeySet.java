/*
 * Wraps a SparseBooleanArray and gives it value equality and hashing based on its keys. Below SDK
 * 24 it compares and hashes the key sequence itself. From SDK 24 on it delegates to
 * SparseBooleanArray.equals and hashCode.
 */
package unnamed;

import android.util.SparseBooleanArray;

import com.google.common.base.Preconditions;

public final class IntKeySet {

    public final SparseBooleanArray keys;

    public IntKeySet(SparseBooleanArray keys) {
        this.keys = keys;
    }

    /**
     * Returns the key at the given {@code index} in this set.
     */
    public final int getKeyAt(int index) {
        SparseBooleanArray keys = this.keys;
        // Throws IndexOutOfBoundsException when index is negative or not below size().
        Preconditions.checkElementIndex(index, keys.size());
        return keys.keyAt(index);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntKeySet)) {
            return false;
        }

        IntKeySet that = (IntKeySet) obj;
        SparseBooleanArray a = that.keys;
        SparseBooleanArray b = this.keys;
        if (Util.SDK_INT < 24) {
            if (b.size() != a.size()) {
                return false;
            }
            // Keys in a SparseBooleanArray are kept in ascending order, so comparing position by
            // position matches equal key sets; the boolean values are not compared on this path.
            for (int i = 0; i < b.size(); i++) {
                if (getKeyAt(i) != that.getKeyAt(i)) {
                    return false;
                }
            }
            return true;
        } else {
            return b.equals(a);
        }
    }

    @Override
    public final int hashCode() {
        if (Util.SDK_INT < 24) {
            // Starting from the size, with keys {3, 7}: 2, then 31*2+3 = 65, then 31*65+7 = 2022.
            int hashCode = keys.size();
            for (int i = 0; i < keys.size(); i++) {
                hashCode = 31 * hashCode + getKeyAt(i);
            }
            return hashCode;
        } else {
            return keys.hashCode();
        }
    }
}
