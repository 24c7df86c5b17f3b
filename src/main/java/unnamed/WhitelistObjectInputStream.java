/*
 * Object stream that resolves only a fixed set of class names. Any other named class is rejected
 * with ClassNotFoundException before it is loaded.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.LinkedHashSet;

import kotlin.collections.MapsKt;

public final class WhitelistObjectInputStream extends ObjectInputStream {
	/**
	 * Only resolves the listed list and string classes.
	 *
	 * {@inheritDoc}
	 */
	@Override
	public final Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
		String[] allowed = new String[]{
			"java.util.Arrays$ArrayList",
			"java.util.ArrayList",
			"java.lang.String",
			"[Ljava.lang.String;"
		};
		// The allowed-name set is rebuilt on every resolveClass call; mapCapacity sizes it so that
		// four entries fit without resizing.
		LinkedHashSet allowedNames = new LinkedHashSet<>(MapsKt.mapCapacity(allowed.length));

		for (int index = 0; index < allowed.length; ++index) {
			allowedNames.add(allowed[index]);
		}

		String name;
		if (desc != null) {
			name = desc.getName();
		} else {
			name = null;
		}

		// A descriptor or name that is null skips the name check and goes straight to the
		// superclass; an allowed name, such as "java.util.ArrayList", is resolved normally.
		if (name != null && !allowedNames.contains(name)) {
			throw new ClassNotFoundException(desc.getName());
		} else {
			return super.resolveClass(desc);
		}
	}

	public WhitelistObjectInputStream(InputStream stream) throws IOException {
		super(stream);
	}
}
