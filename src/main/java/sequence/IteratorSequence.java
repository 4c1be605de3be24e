package sequence;

import java.util.Iterator;

/**
 * A sequence that returns values from an iterator.
 *
 * @param <T>  Type which the Sequence holds.
 * @see Sequence
 * @see Iterator
 */
public final class IteratorSequence<T> implements Sequence<T> {
	/** Constructs a IteratorSequence with the given {@link Iterator}. */
	public IteratorSequence(Iterator<T> iterator) {
		this.iterator = iterator;
	}
	
	/** Gets the {@link Iterator} associated to this {@link IteratorSequence}. */
	@Override
	public Iterator<T> iterator() {
		// Always returns the same iterator, so this sequence can be traversed only once. A second
		// pass finds it exhausted.
		return iterator;
	}
	public final Iterator<T> iterator;
}
