/*
 * Holds a set of disposables and disposes them all at once. Once that has happened, any item
 * passed to add is disposed at once instead of stored. The disposed flag is checked before taking
 * the lock and again inside it, so the common path skips locking while racing calls still see one
 * consistent state. The backing hash set is created on the first add and detached during dispose,
 * so the members' dispose calls run outside the lock.
 */
package rx.disposable;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DisposableSet implements Disposable, DisposableContainer {

    /**
     * Null until the first add, and null again after dispose.
     */
    public OpenHashSet<Disposable> set;
    public volatile boolean disposed;

    @Override
    public boolean add(Disposable d) {
        if (!disposed) {
            synchronized (this) {
                // Checked again under the lock because another thread may dispose between the two
                // checks.
                if (!disposed) {
                    OpenHashSet<Disposable> set = this.set;
                    if (set == null) {
                        set = new OpenHashSet<Disposable>();
                        this.set = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // Reached only when already disposed: the item is disposed here and false is returned.
        d.dispose();
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        // Disposes only items that were actually in the set; unknown ones are left alone.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }


    @Override
    public boolean remove(Disposable d) {
        Objects.requireNonNull(d, "disposable is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> set = this.set;
            if (set != null) {
                // open addressing lookup with linear probing
                Object[] keys = set.keys;
                int mask = set.mask;
                // Linear probing starts at the mixed hash's slot and steps forward until it finds
                // the item or an empty slot; with a mask of 15, slot 15 steps to (15+1)&15 = 0.
                int pos = OpenHashSet.mix(d.hashCode()) & mask;
                Object current = keys[pos];
                if (current != null) {
                    if (current.equals(d)) {
                        set.removeEntry(pos, keys, mask);
                        return true;
                    }
                    while (true) {
                        pos = (pos + 1) & mask;
                        current = keys[pos];
                        if (current == null) {
                            break;
                        }
                        if (current.equals(d)) {
                            set.removeEntry(pos, keys, mask);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        List<Throwable> errors = null;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Set before the lock is released so concurrent add calls dispose their items instead
            // of storing them.
            disposed = true;
            set = this.set;
            this.set = null;
        }

        if (set != null) {
            Object[] array = set.keys;
            for (Object o : array) {
                // The keys array also holds empty null slots, which this type check skips.
                if (o instanceof Disposable) {
                    try {
                        ((Disposable) o).dispose();
                    } catch (Throwable ex) {
                        // Fatal errors are rethrown at once; others are collected so every
                        // remaining member still gets disposed.
                        Exceptions.throwIfFatal(ex);
                        if (errors == null) {
                            errors = new ArrayList<>();
                        }
                        errors.add(ex);
                    }
                }
            }
            if (errors != null) {
                // A single failure goes through ExceptionHelper.wrapOrThrow; several are bundled
                // into one CompositeException.
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                }
                throw new CompositeException(errors);
            }

        }

    }

}
