package sequence;

import java.util.Iterator;

/**
 * {@link Sequence} helper functions.
 */
public class SequenceHelpers {
	/**
	 * Gets a sequence that will return elements from the underlying iterator.
	 *
	 * @param iterator Underlying iterator to return values from.
	 */
	public static final <T> Sequence<T> fromIterator(Iterator<T> iterator) {
		// The result is single-pass, because IteratorSequence hands out the same iterator on every
		// call.
		Sequence<T> sequence = new IteratorSequence<>(iterator);
		// Wraps the sequence unless it is already wrapped.
		return !(sequence instanceof SequenceWrapper) ? new SequenceWrapper<>(sequence) : sequence;
	}
}
