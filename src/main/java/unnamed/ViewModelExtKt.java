/*
 * A Kotlin extension helper, compiled as a static method, that returns a Nameable's name, which
 * may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelExtKt {
    @Nullable
    public static final String getNameOrNull(@NotNull Nameable<?> nameable) {
        Intrinsics.checkNotNullParameter(nameable, "<this>");
        return nameable.getName();
    }
}
