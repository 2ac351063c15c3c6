package app.bundle.select;

import java.util.Arrays;

public final class ArrayUtils {

	private ArrayUtils() {
	}

	/**
	 * Searches the first size elements; the position, or -(insertion point) - 1 when absent.
	 */
	public static int binarySearch(long[] data, long target, int size) {
		return Arrays.binarySearch(data, 0, size, target);
	}

	/**
	 * The same array when it holds minLength elements, else a copy at least that long.
	 */
	public static long[] grow(long[] data, int minLength) {
		if ( data.length >= minLength ) {
			return data;
		}
		// Doubling keeps repeated one-element growth cheap: a length of 4 asked for 5 becomes 8.
		return Arrays.copyOf(data, Math.max(minLength, data.length * 2));
	}

}
