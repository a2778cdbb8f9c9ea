/*
 * Holds a span of floats from start up to, but not including, endInclusive. The boxed getters
 * serve the generic OpenEndedRange view, and equality, hashing and membership all follow that
 * half-open rule.
 */
package unnamed;

public final class FloatRange implements OpenEndedRange {
    public final float start;
    public final float endInclusive;

    @Override
    public boolean equals(@Nullable Object o) {
        if (!(o instanceof FloatRange)) {
            return false;
        }
        // Any two empty ranges are equal whatever their bounds, e.g. 3..<1 equals 5..<5.
        if (isEmpty() && ((FloatRange) o).isEmpty()) {
            return true;
        }
        if (this.start == ((FloatRange) o).start) {
            if (this.endInclusive == ((FloatRange) o).endInclusive) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean contains(Comparable comparable) {
        // Only Number arguments are accepted, and their float value decides membership.
        return contains(((Number) comparable).floatValue());
    }

    public boolean contains(float value) {
        // The end is excluded: for 1..<2, 1.0 and 1.5 are inside but 2.0 is not.
        return value >= this.start && value < this.endInclusive;
    }

    public final boolean lessThanOrEquals(float a, float b) {
        return a <= b;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            // Every empty range gets this same hash, so hashing agrees with equals treating all
            // empty ranges as equal.
            return -1;
        }
        return (Float.floatToIntBits(this.start) * 31) + Float.floatToIntBits(this.endInclusive);
    }

    @Override
    public boolean isEmpty() {
        // The test is negated rather than using >=, so a NaN bound also makes the range empty,
        // because every comparison with NaN is false.
        return !(this.start < this.endInclusive);
    }

    @Override
    @NotNull
    public String toString() {
        return this.start + "..<" + this.endInclusive;
    }

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    @NotNull
    public Float getStart() {
        return Float.valueOf(this.start);
    }

    @Override
    @NotNull
    public Float getEndInclusive() {
        return Float.valueOf(this.endInclusive);
    }
}
