/*
 * Static helpers over Sequence. toList drains the iterator at once, while asIterable and transform
 * only wrap the sequence and do no work until it is iterated.
 */
package sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

/**
 * {@link Sequence} helper functions.
 */
public final class Sequences extends SequenceHelpers {

	/** Converts the entire Sequence into a list to operate with. */
	public static final <T> List<T> toList(Sequence<T> sequence) {
		List<T> result = new ArrayList<>();
		Iterator<T> iterator = sequence.iterator();
		while(iterator.hasNext())
			result.add(iterator.next());
		// The collected list goes through Kotlin's optimizeReadOnlyList; an empty sequence gives
		// an empty list.
		return CollectionsKt.optimizeReadOnlyList(result);
	}

	public static final <T> Iterable<T> asIterable(Sequence<T> sequence) {
		return new IterableSequence<>(sequence);
	}

	public static final <T, R> Sequence<R> transform(Sequence<T> sequence, Function1<? super T, ? extends R> transformer) {
		return new TransformingSequence<>(sequence, transformer);
	}
}
