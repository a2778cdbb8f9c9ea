/*
 * Four declaration visibilities. valuesArray builds a new array on each call, in the same
 * declaration order as values().
 */
package unnamed;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.1")
public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    public static final Visibility[] valuesArray() {
        return new Visibility[]{PUBLIC, PROTECTED, INTERNAL, PRIVATE};
    }
}
