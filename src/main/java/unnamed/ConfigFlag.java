package unnamed;

// A named configuration flag read from a source; subclasses turn the raw value into theirs.
public abstract class ConfigFlag {
    public final FlagSource source;
    public final String name;
    public final Object defaultValue;

    public ConfigFlag(FlagSource source, String name, Object defaultValue, boolean flag, Object extra) {
        this.source = source;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public String getName() {
        return this.name;
    }

    public abstract Object parseValue(Object value);
}
