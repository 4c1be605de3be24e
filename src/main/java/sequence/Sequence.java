package sequence;

import java.util.Iterator;

/**
 * A sequence of values that can be iterated.
 *
 * @param <T>  Type which the Sequence holds.
 */
public interface Sequence<T> {
	/**
	 *
	 * @return An iterator with the source sequence.
	 */
	Iterator<T> iterator();
}
