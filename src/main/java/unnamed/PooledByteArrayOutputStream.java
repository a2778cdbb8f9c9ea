/*
 * A byte output stream whose backing array comes from a BytePool. The array goes back to the pool
 * when the buffer grows, when the stream is closed, and on finalization. Both write overloads make
 * room first and then hand off to ByteArrayOutputStream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    public static final int DEFAULT_SIZE = 256;
    public final BytePool pool;

    public PooledByteArrayOutputStream(BytePool pool) {
        this(pool, DEFAULT_SIZE);
    }

    // Swaps in a pooled buffer twice the needed size when the current one is too small.
    public final void ensureCapacity(int len) {
        if (this.count + len <= this.buf.length) {
            return;
        }
        // Example: with count 200, len 100 and a 256-byte buffer, a 600-byte array is acquired and
        // the first 200 bytes are copied into it.
        byte[] newBuf = this.pool.acquire((this.count + len) * 2);
        System.arraycopy(this.buf, 0, newBuf, 0, this.count);
        this.pool.release(this.buf);
        this.buf = newBuf;
    }

    @Override
    public void close() throws IOException {
        this.pool.release(this.buf);
        this.buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        this.pool.release(this.buf);
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }

    public PooledByteArrayOutputStream(BytePool pool, int size) {
        this.pool = pool;
        // The buffer is never smaller than 256 bytes, so a size of 10 still acquires a 256-byte
        // array.
        this.buf = pool.acquire(Math.max(size, DEFAULT_SIZE));
    }

    @Override
    public synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }
}
