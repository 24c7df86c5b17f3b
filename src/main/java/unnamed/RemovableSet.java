/*
 * Set base whose removeAll picks the cheaper loop: if the argument is a larger Set, it walks its
 * own elements through the iterator and removes matches. Otherwise it calls remove for each
 * argument element. For example, 3 own elements against a 10-element set means 3 lookups.
 * Subclasses must support both iterator removal and remove.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class RemovableSet extends AbstractSet {
	@Override
	public boolean removeAll(Collection collection) {
		boolean modified = false;
		collection.getClass();
		if (collection instanceof Set && collection.size() > size()) {
			Iterator iterator = iterator();
			while (iterator.hasNext()) {
				if (collection.contains(iterator.next())) {
					iterator.remove();
					modified = true;
				}
			}
			return modified;
		}
		for (Object obj : collection) {
			modified |= remove(obj);
		}
		return modified;
	}

	@Override
	public boolean retainAll(Collection collection) {
		collection.getClass();
		return super.retainAll(collection);
	}
}
