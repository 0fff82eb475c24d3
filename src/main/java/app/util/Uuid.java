/*
 * An immutable 128-bit identifier held as two longs. Instances come only from parse, which reads
 * the five dash-separated hex groups. Comparison, equality, hashing and toString all work from the
 * two longs. Transient fields cache derived values, with -1 meaning unset, and readResolve
 * rebuilds a deserialized copy so that the caches start unset again.
 */
package app.util;

import java.io.Serializable;
import java.security.SecureRandom;

public final class Uuid implements Serializable, Comparable {

	private final long mostSigBits;

	private final long leastSigBits;

	private static volatile SecureRandom random = null;
	private transient int cachedVariant = -1;
	private transient int cachedVersion = -1;
	private transient volatile long cachedTimestamp = -1;
	private transient int cachedClockSeq = -1;
	private transient long cachedNode = -1;
	private transient int cachedHash = -1;

	private Uuid(long mostSigBits, long leastSigBits) {
		this.mostSigBits = mostSigBits;
		this.leastSigBits = leastSigBits;
	}

	/** Deserialization leaves the caches at 0, so a read copy is built again with them unset. */
	private Object readResolve() {
		return new Uuid(mostSigBits, leastSigBits);
	}

	/**
	 * Reads the top bits of leastSigBits: a leading 0 gives 0, a leading 10 gives 2, and otherwise
	 * the top three bits give 6 or 7.
	 */
	private int version() {
		if (cachedVersion < 0) {
			if ((leastSigBits >>> 63) == 0) {
				cachedVersion = 0;
			} else if ((leastSigBits >>> 62) == 2) {
				cachedVersion = 2;
			} else {
				cachedVersion = (int) (leastSigBits >>> 61);
			}
		}
		return cachedVersion;
	}

	public static Uuid parse(String str) {
		// There must be exactly five groups. Their widths are not checked; each group is only
		// shifted and ORed in.
		String[] parts = str.split("-"); //$NON-NLS-1$
		if (parts.length != 5) {
			throw new IllegalArgumentException("Invalid UUID string: " + str); //$NON-NLS-1$
		}

		for (int i = 0; i < 5; i++) {
			parts[i] = "0x" + parts[i]; //$NON-NLS-1$
		}

		// For example, 12345678-9abc-def0-1234-56789abcdef0 builds mostSigBits 0x123456789abcdef0
		// and leastSigBits 0x123456789abcdef0.
		long mostSigBits = Long.decode(parts[0]).longValue();
		mostSigBits <<= 16;
		mostSigBits |= Long.decode(parts[1]).longValue();
		mostSigBits <<= 16;
		mostSigBits |= Long.decode(parts[2]).longValue();

		long leastSigBits = Long.decode(parts[3]).longValue();
		leastSigBits <<= 48;
		leastSigBits |= Long.decode(parts[4]).longValue();

		return new Uuid(mostSigBits, leastSigBits);
	}

	private static String toPaddedHex(long number, int bytes) {
		// A set bit just above the field forces exactly bytes+1 hex digits, and substring drops
		// that leading 1. For example, 0xab with 4 digits becomes 0x100ab, which gives "00ab".
		final long max = (1L << bytes * 4);
		return Long.toHexString(max | (max - 1) & number).substring(1);
	}

	/**
	 * Compares as signed longs, mostSigBits first, and throws ClassCastException for a non-Uuid
	 * argument.
	 */
	public final int compareTo(Object val) {
		Uuid that = (Uuid) val;
		return (this.mostSigBits < that.mostSigBits ? -1
				: (this.mostSigBits > that.mostSigBits ? 1
						: (this.leastSigBits < that.leastSigBits ? -1
								: (this.leastSigBits > that.leastSigBits ? 1 : 0))));
	}

	public final boolean equals(Object obj) {
		if (!(obj instanceof Uuid)) {
			return false;
		} else if (((Uuid) obj).version() != version()) {
			return false;
		}
		return (((Uuid) obj).mostSigBits == mostSigBits && ((Uuid) obj).leastSigBits == leastSigBits);
	}

	public final int hashCode() {
		if (cachedHash == -1) {
			// XORs the four 32-bit halves. A hash that equals -1 is recomputed on every call, but
			// the result is still correct.
			cachedHash = (int) (mostSigBits >> 32 ^ mostSigBits ^ leastSigBits >> 32 ^ leastSigBits);
		}
		return cachedHash;
	}

	public final String toString() {
		return toPaddedHex(mostSigBits >> 32, 8) + '-' + toPaddedHex(mostSigBits >> 16, 4) + '-' + toPaddedHex(mostSigBits, 4) + '-' + toPaddedHex(leastSigBits >> 48, 4) + '-'
				+ toPaddedHex(leastSigBits, 12);
	}
}
