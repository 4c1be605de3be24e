package sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps a {@link Sequence} so that it can be iterated only once; a second call to
 * {@link #iterator()} throws.
 *
 * @param <T>  Type which the Sequence holds.
 */
public final class SequenceWrapper<T> implements Sequence<T> {
	public final AtomicReference<Sequence<T>> sequence;

	public SequenceWrapper(Sequence<T> sequence) {
		this.sequence = new AtomicReference<>(sequence);
	}

	@Override
	public Iterator<T> iterator() {
		// getAndSet gives the source to exactly one caller, even when two threads race. The null
		// left behind marks it as used.
		Sequence<T> source = sequence.getAndSet(null);
		if (source == null)
			throw new IllegalStateException("This sequence has already been iterated.");
		return source.iterator();
	}
}
