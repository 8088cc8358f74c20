/*
 * Holds the parsing state for an element stream: an 8-byte scratch buffer, an element stack, a
 * VarintReader, and counters for state, content size and depth. readBytesAsLong reads a
 * fixed-width value through the shared buffer.
 */
package app.extractor;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.mkv.EbmlProcessor;

import java.io.IOException;

import java.util.ArrayDeque;

public final class ElementReader {
    public final byte[] buffer = new byte[8];
    public final ArrayDeque elementStack = new ArrayDeque();
    public final VarintReader varintReader = new VarintReader();
    public int state;
    public long contentSize;
    public int depth;
    public EbmlProcessor trackOutput;

    // Reads length bytes as a big-endian unsigned value.
    public final long readBytesAsLong(ExtractorInput input, int length) throws IOException {
        // With end of input not allowed, running out of data throws instead of returning false;
        // length must not exceed the buffer's 8 bytes.
        input.readFully(buffer, 0, length, false);
        long result = 0;
        for (int i = 0; i < length; i++) {
            // Each byte is masked to 0..255 before it is shifted in, so the bytes 0x01 0x02 give
            // 258, and a length of 0 gives 0.
            result = (result << 8) | (buffer[i] & 0xFF);
        }
        return result;
    }
}
