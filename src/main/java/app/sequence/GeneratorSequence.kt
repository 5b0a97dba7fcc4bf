/*
 * Lazily yields seed(), then nextFunction of each previous item, and stops at the first null. Each
 * iterator computes an item only when hasNext or next needs it.
 */
package app.sequence

internal class GeneratorSequence<T: Any>(private val seed: () -> T?, private val nextFunction: (T) -> T?): Sequence<T> {

	override fun iterator(): Iterator<T> = object : Iterator<T> {

		private var nextItem: T? = null
		private var nextState: Int =
			-2 // -2 for initial unknown, -1 for unknown, 0 for done, 1 for continue

		private fun calcNext() {
			// The !! holds because state -1 is set only after a non-null item was returned.
			nextItem = if (nextState == -2) seed() else nextFunction(nextItem!!)
			nextState = if (nextItem == null) 0 else 1
		}

		override fun next(): T {
			if (nextState < 0) {
				calcNext()
			}
			if (nextState == 0) {
				throw NoSuchElementException()
			} else {
				@Suppress("UNCHECKED_CAST") val result = nextItem as T
				nextState = -1
				return result
			}
		}

		override fun hasNext(): Boolean {
			if (nextState < 0) {
				calcNext()
			}
			return nextState == 1
		}

	}

}
