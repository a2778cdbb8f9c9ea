// Stand-in for Flutter's MessageCodec: the engine's encoding of channel messages. The stand-in
// messenger hands messages on as objects, so nothing encodes here.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
