package unnamed;

import kotlin.jvm.internal.Intrinsics;

import unnamed.NotNull;
import unnamed.Nullable;

public final class ViewModelExtKt {
    @Nullable
    public static final String getNameOrNull(@NotNull Nameable<?> nameable) {
        Intrinsics.checkNotNullParameter(nameable, "<this>");
        return nameable.getName();
    }
}
