/*
 * Parses flag text into a Boolean by matching it against the shared true and false patterns,
 * checking true first.
 */
package unnamed;

public final class BooleanOptionParser extends ConfigFlag {
    public BooleanOptionParser(FlagSource flagSource, String name, Boolean defaultValue, boolean flag) {
        super(flagSource, name, defaultValue, true, null);
    }

    @Override
    @NullableResult
    public final Object parseValue(Object value) {
        // The value is cast to CharSequence, so an argument that is not a string throws
        // ClassCastException.
        if (FlagPatterns.TRUE_PATTERN.matcher((CharSequence) value).matches()) {
            return Boolean.TRUE;
        } else if (FlagPatterns.FALSE_PATTERN.matcher((CharSequence) value).matches()) {
            return Boolean.FALSE;
        } else {
            // the message is built but never used
            StringBuilder sb = new StringBuilder("Invalid boolean value for ");
            sb.append(super.getName());
            sb.append(": ");
            sb.append((String) value);
            // Text that matches neither pattern gives null, and callers must treat that as an
            // unparsed value.
            return null;
        }
    }
}
