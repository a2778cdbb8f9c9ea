package unnamed;

public final class BooleanOptionParser extends ConfigFlag {
    public BooleanOptionParser(FlagSource flagSource, String name, Boolean defaultValue, boolean flag) {
        super(flagSource, name, defaultValue, true, null);
    }

    @Override
    @NullableResult
    public final Object parseValue(Object obj) {
        if (FlagPatterns.TRUE_PATTERN.matcher((CharSequence) obj).matches()) {
            return Boolean.TRUE;
        } else if (FlagPatterns.FALSE_PATTERN.matcher((CharSequence) obj).matches()) {
            return Boolean.FALSE;
        } else {
            // the message is built but never used
            StringBuilder sb = new StringBuilder("Invalid boolean value for ");
            sb.append(super.getName());
            sb.append(": ");
            sb.append((String) obj);
            return null;
        }
    }
}
