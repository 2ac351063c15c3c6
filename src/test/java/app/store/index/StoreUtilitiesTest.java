/*
 * Unit checks for three store helpers: the order SortedLongArraySet keeps, OwnedRwLock refusing
 * the write lock while an owned read lock is held, and Pair's equality by value, nulls included.
 */
package app.store.index;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.bundle.select.Pair;

import org.junit.jupiter.api.Test;

class StoreUtilitiesTest {
	@Test
	void sortedLongArraySetKeepsItsValuesSorted() {
		SortedLongArraySet set = new SortedLongArraySet();
		set.add(50);
		set.add(10);
		set.add(30);
		assertEquals(0, set.indexOf(10));
		assertEquals(1, set.indexOf(30));
		assertEquals(2, set.indexOf(50));
		assertTrue(set.indexOf(20) < 0);
		// addAll takes unsorted input and merges it: 0 goes to index 0 and 40 lands between 30 and
		// 50, which moves 50 from index 2 to index 4.
		set.addAll(new long[] { 40, 0 });
		assertEquals(0, set.indexOf(0));
		assertEquals(3, set.indexOf(40));
		assertEquals(4, set.indexOf(50));
	}

	@Test
	void ownedReadLockRefusesTheWriteLockUntilReleased() {
		OwnedRwLock lock = new OwnedRwLock();
		lock.acquireReadOwned();
		// While the owned read lock is held, acquireWrite throws IllegalStateException instead of
		// waiting; after the release it succeeds.
		assertThrows(IllegalStateException.class, lock::acquireWrite);
		lock.releaseReadOwned();
		lock.acquireWrite();
		lock.releaseWrite();
	}

	@Test
	void pairEqualsAndHashCodeByBothParts() {
		assertEquals(Pair.of("a", null), Pair.of("a", null));
		assertEquals(Pair.of("a", null).hashCode(), Pair.of("a", null).hashCode());
		assertEquals(Pair.of(null, null), Pair.of(null, null));
		assertNotEquals(Pair.of("a", "b"), Pair.of("a", "c"));
		assertNotEquals(Pair.of("a", "b"), Pair.of("b", "b"));
		assertNotEquals(Pair.of(null, "b"), Pair.of("a", "b"));
		assertNotEquals(Pair.of("a", null), Pair.of("a", "b"));
	}
}
