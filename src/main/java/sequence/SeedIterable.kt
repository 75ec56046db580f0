/*
 * Lazily yields seed() and then next(previous) again and again until one of them returns null;
 * each iterator() call starts over from seed.
 */
package sequence

// Iterator states: seed not read yet, next value not computed yet, no more values, value ready.
private const val STATE_SEED = -2
private const val STATE_NOT_COMPUTED = -1
private const val STATE_DONE = 0
private const val STATE_TRUE = 1

class SeedIterable<T>(
  val seed: () -> T?,
  val next: (T) -> T?,
) : Sequence<T> {
  override operator fun iterator(): Iterator<T> = SeedIterator()

  private inner class SeedIterator : Iterator<T> {
    var current: T? = null
    var state = STATE_SEED

    private fun advance() {
      current = if (state == STATE_SEED) {
        seed()
      } else {
        this@SeedIterable.next(current!!)
      }
      state = if (current == null) {
        STATE_DONE
      } else {
        STATE_TRUE
      }
    }

    override fun hasNext(): Boolean {
      // Computes at most one value ahead, so repeated hasNext calls skip nothing. With seed 1 and
      // next adding one below 3 and returning null otherwise, it yields 1, 2, 3; then next(3) is
      // null and the state becomes done.
      if (state < 0) advance()
      return state == STATE_TRUE
    }

    override fun next(): T {
      if (state < 0) {
        advance()
      }
      if (state == STATE_DONE) {
        throw NoSuchElementException()
      }
      val result = current as T
      state = STATE_NOT_COMPUTED
      return result
    }
  }
}
