/*
 * Precompiled, case-insensitive regexes for the literal words true and false, shared as constants.
 */
package unnamed;

import java.util.regex.Pattern;

public final class FlagPatterns {
    public static final Pattern TRUE_PATTERN = Pattern.compile("true", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("false", Pattern.CASE_INSENSITIVE);

    private FlagPatterns() {
    }
}
