package unnamed;

import java.util.ArrayList;
import java.util.List;

// Keeps returned byte buffers, up to sizeLimit bytes in all, and hands them out again.
public class BytePool {
    public final int sizeLimit;
    private final List<byte[]> buffers = new ArrayList<>();
    private int currentSize;

    public BytePool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    // The smallest pooled buffer at least len long, else a new one.
    public synchronized byte[] acquire(int len) {
        for (int i = 0; i < buffers.size(); i++) {
            byte[] buf = buffers.get(i);
            if (buf.length >= len) {
                currentSize -= buf.length;
                return buffers.remove(i);
            }
        }
        return new byte[len];
    }

    public synchronized void release(byte[] buf) {
        if (buf == null || buf.length > sizeLimit) {
            return;
        }
        int i = 0;
        while (i < buffers.size() && buffers.get(i).length < buf.length) {
            i++;
        }
        buffers.add(i, buf);
        currentSize += buf.length;
        // Drop the largest buffers until the pool fits its limit again.
        while (currentSize > sizeLimit) {
            currentSize -= buffers.remove(buffers.size() - 1).length;
        }
    }
}
