package util;

/**
 * Own type for the open-addressing hash set that rx.disposable.DisposableSet names and probes
 * itself (RxJava keeps its set's table and probing package-private). Entries sit in a power-of-two
 * table, found by linear probing from the slot of their mixed hash; the table doubles when it is
 * three quarters full.
 */
public final class OpenHashSet<T> {
    public Object[] keys = new Object[16];
    public int mask = 15;
    public int size;

    /** Spreads the bits of a hash code so that close codes land in distant slots. */
    public static int mix(int hash) {
        int h = hash * 0x9E3779B9;
        return h ^ (h >>> 16);
    }

    /** Adds the value; returns false if an equal value is already in the set. */
    public boolean add(T value) {
        int pos = mix(value.hashCode()) & mask;
        for (Object current = keys[pos]; current != null; current = keys[pos]) {
            if (current.equals(value)) {
                return false;
            }
            pos = (pos + 1) & mask;
        }
        keys[pos] = value;
        if (++size * 4 >= keys.length * 3) {
            grow();
        }
        return true;
    }

    /**
     * Removes the entry at pos and closes the gap: each later entry of the same probe run moves back
     * into the gap when its own slot does not lie between the gap and where it sits.
     */
    public void removeEntry(int pos, Object[] keys, int mask) {
        size--;
        int gap = pos;
        for (int next = (gap + 1) & mask; keys[next] != null; next = (next + 1) & mask) {
            int home = mix(keys[next].hashCode()) & mask;
            if (((next - home) & mask) >= ((next - gap) & mask)) {
                keys[gap] = keys[next];
                gap = next;
            }
        }
        keys[gap] = null;
    }

    private void grow() {
        Object[] old = keys;
        keys = new Object[old.length * 2];
        mask = keys.length - 1;
        for (Object value : old) {
            if (value != null) {
                int pos = mix(value.hashCode()) & mask;
                while (keys[pos] != null) {
                    pos = (pos + 1) & mask;
                }
                keys[pos] = value;
            }
        }
    }
}
