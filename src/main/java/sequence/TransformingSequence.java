package sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/**
 * A sequence with the specified transformed objects.
 * @see Sequence
 * @param <T>  Type which the Sequence holds.
 * @param <R>  Transformed type which the Sequence holds.
 */
public final class TransformingSequence<T, R> implements Sequence<R> {
	/** Constructs a TransformingSequence with the given {@link Sequence} and transformer. */
	public TransformingSequence(Sequence<? extends T> source, Function1<? super T, ? extends R> transformer) {
		// Unchecked casts drop the wildcards. Source is only read and transformer only called, so
		// the narrower types hold.
		this.source = (Sequence<T>) source;
		this.transformer = (Function1<T, R>) transformer;
	}
	
	/** Gets the {@link Iterator} associated to this {@link TransformingSequence}. */
	@Override
	public Iterator<R> iterator() {
		final class TransformingIterator implements Iterator<R> {
			/**
			 * Each iterator() call opens a new source iterator, so passes are independent when the
			 * source allows it.
			 */
			public final Iterator<T> sourceIterator = TransformingSequence.this.source.iterator();

			@Override
			public R next() {
				// The transformer runs on every next() call, with no caching. Reading past the end
				// throws whatever the source iterator throws.
				return TransformingSequence.this.transformer.invoke(sourceIterator.next());
			}

			@Override
			public boolean hasNext() {
				return sourceIterator.hasNext();
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
			}
		}
		return new TransformingIterator();
	}
	public final Function1<T, R> transformer;
	public final Sequence<T> source;

}
