// Stand-in for Flutter's StandardMessageCodec: the codec of standard values (null, numbers,
// strings, lists, maps) that platform view creation arguments use.
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
