package sequence;

import java.util.Iterator;

/**
 * An Iterable which provides a {@link Sequence} with an {@link Iterator}.
 *
 * @param <T>  Type which the Sequence holds.
 * @see Iterable
 * @see Sequence
 */
public final class IterableSequence<T> implements Iterable<T> {
	/** Constructs a IterableSequence with the given {@link Sequence}. */
	public IterableSequence(Sequence<T> sequence) {
		this.sequence = sequence;
	}
	
	/** Gets the {@link Iterator} associated to this {@link IterableSequence}. */
	@Override
	public Iterator<T> iterator() {
		// Each call asks the sequence again, so repeated iteration works only if the sequence
		// gives out fresh iterators.
		return sequence.iterator();
	}
	public final Sequence<T> sequence;
}
