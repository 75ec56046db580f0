/*
 * Extends ArrayMap so that hashCode is computed once and reused until a mutating override clears
 * cachedHash back to zero. Zero means "not yet computed", so a map whose real hash is zero
 * recomputes it on every call.
 */
package app.collect;

public final class CachedHashMap<K, V> extends androidx.collection.ArrayMap<K, V> {
    public int cachedHash;

    @Override
    public void clear() {
        cachedHash = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // The overrides here that reset the field to zero before delegating are put, putAll,
        // removeAt, setValueAt and clear, so the next call after any of them hashes the current
        // contents.
        if (cachedHash == 0) {
            cachedHash = super.hashCode();
        }
        return cachedHash;
    }

    @Override
    public void putAll(androidx.collection.SimpleArrayMap<? extends K, ? extends V> map) {
        cachedHash = 0;
        super.putAll(map);
    }

    @Override
    public V removeAt(int index) {
        cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public V setValueAt(int index, V value) {
        cachedHash = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public V put(K key, V value) {
        cachedHash = 0;
        return super.put(key, value);
    }
}
