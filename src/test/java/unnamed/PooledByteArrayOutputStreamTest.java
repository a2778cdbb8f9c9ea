/*
 * Checks that PooledByteArrayOutputStream takes its buffers from a BytePool, grows as needed and
 * gives the buffers back.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class PooledByteArrayOutputStreamTest {
    @Test
    public void growsThroughThePoolAndGivesBuffersBack() throws Exception {
        BytePool pool = new BytePool(4096);
        byte[] first = new byte[256];
        pool.release(first);
        PooledByteArrayOutputStream out = new PooledByteArrayOutputStream(pool);
        byte[] data = new byte[300];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        out.write(9);
        // 1 + 300 = 301 bytes are more than a 256-byte buffer holds, so the stream has to grow.
        out.write(data, 0, 300);

        byte[] expected = new byte[301];
        expected[0] = 9;
        System.arraycopy(data, 0, expected, 1, 300);
        assertArrayEquals(expected, out.toByteArray());
        // After the writes, the released 256-byte array is back in the pool.
        assertSame(first, pool.acquire(256));
        out.close();
        // After close the pool holds a 602-byte buffer, twice the 301 bytes written, and
        // acquire(512) gets it.
        assertEquals(602, pool.acquire(512).length);
    }
}
