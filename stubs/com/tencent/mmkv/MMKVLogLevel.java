// Stand-in for MMKV's log levels.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelError
}
