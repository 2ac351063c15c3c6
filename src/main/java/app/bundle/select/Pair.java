/*
 * Holds two fixed object references, made only through the of factory, and compares and hashes
 * pairs by both elements, with a null element equal only to null.
 */
package app.bundle.select;

public final class Pair {

	public static Pair of(Object first, Object second) {
		return new Pair(first, second);
	}

	private final Object first;

	private final Object second;

	private Pair(Object first, Object second) {
		this.first = first;
		this.second = second;
	}

	public final Object first() {
		return first;
	}

	public final Object second() {
		return second;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Null elements hash as 0, so a null first and a second hashing to 5 give 31*(31*1+0)+5 =
		// 966.
		result = prime * result + ( ( first == null ) ? 0 : first.hashCode() );
		result = prime * result + ( ( second == null ) ? 0 : second.hashCode() );
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if ( this == obj )
			return true;
		if ( obj == null )
			return false;
		// This checks for the exact same class, and because Pair is final, only another Pair can
		// get past it.
		if ( getClass() != obj.getClass() )
			return false;
		final Pair other = (Pair) obj;
		if ( first == null ) {
			if ( other.first != null )
				return false;
		}
		else if ( !first.equals(other.first) )
			return false;
		if ( second == null ) {
			if ( other.second != null )
				return false;
		}
		else if ( !second.equals(other.second) )
			return false;
		return true;
	}

}
