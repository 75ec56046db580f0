/*
 * Orders nodes so that each one comes after the nodes it depends on, using a depth-first search.
 * addNode registers a node with no dependency list, and visit appends the dependencies to the
 * caller's sorted list before the node itself.
 */
package graph;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.core.util.Pools;

import androidx.collection.SimpleArrayMap;

public final class DependencyGraph<T> {

    public final Pools.Pool<ArrayList<T>> listPool = new Pools.SimplePool<>(10);
    public final SimpleArrayMap<T, ArrayList<T>> dependencies = new SimpleArrayMap<>();
    public final ArrayList<T> sorted = new ArrayList<>();
    public final HashSet<T> visiting = new HashSet<>();


    public void addNode(T node) {
        if (dependencies.indexOfKey(node) < 0)
            dependencies.put(node, null); // no dependencies
    }

    /**
     * The visited set holds the nodes on the current path, so meeting one again means a cycle.
     * Example: if A depends on B, visit(A) appends B and then A, giving [B, A].
     */
    public final void visit(T node, ArrayList<T> sorted, HashSet<T> visited) {
        if (sorted.contains(node)) return;

        if (visited.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        visited.add(node);

        ArrayList<T> depts = dependencies.getOrDefault(node, null); // nodes this node depends on
        if (depts != null) {
            for (int i = 0, size = depts.size(); i < size; i++) {
                T depend = depts.get(i);
                visit(depend, sorted, visited);
            }
        }

        visited.remove(node);
        sorted.add(node);
    }
}
