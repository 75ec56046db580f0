package app.collect;

/**
 * Every mutating override sets cachedHash to 0 before the change, so hashCode() recomputes after
 * any edit.
 */
public final class CachedHashMap<K, V> extends t.a_2<K, V> {
    public int cachedHash;

    @Override
    public void clear() {
        cachedHash = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a map whose real hash is zero recomputes on every call.
        if (cachedHash == 0) {
            cachedHash = super.hashCode();
        }
        return cachedHash;
    }

    @Override
    public void i(t.h_2<? extends K, ? extends V> map) {
        cachedHash = 0;
        super.i(map);
    }

    @Override
    public V j(int index) {
        cachedHash = 0;
        return super.j(index);
    }

    @Override
    public V k(int index, V value) {
        cachedHash = 0;
        // keys and values are interleaved; the value sits right after its key
        index = (index << 1) + 1;
        V old = (V) d[index];
        d[index] = value;
        return old;
    }

    @Override
    public V put(K key, V value) {
        cachedHash = 0;
        return super.put(key, value);
    }
}
