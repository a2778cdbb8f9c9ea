/*
 * Supplies the Kotlin lazy holder in MemoryStats with the function that builds its single
 * MemoryStats instance.
 */
package com.allevo.util.tools_common_util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MemoryStatsFactory extends Lambda<MemoryStats> implements Function0<MemoryStats> {
    public static final MemoryStatsFactory INSTANCE = new MemoryStatsFactory();

    @Override
    public final MemoryStats invoke() {
        return new MemoryStats();
    }

    public MemoryStatsFactory() {
        // The 0 is the arity Kotlin's Lambda expects for a function taking no arguments.
        super(0);
    }
}
