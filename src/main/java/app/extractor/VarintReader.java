package app.extractor;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class VarintReader {
    /**
     * Index i is the first-byte marker bit for an (i + 1)-byte varint.
     */
    public static final long[] lengthMasks = {0x80, 0x40, 0x20, 0x10, 0x8, 0x4, 0x2, 0x1};
    public final byte[] buffer = new byte[8];
    public int state;
    public int varintLength;

    // Joins the bytes big-endian, optionally clearing the length marker bit of the first byte.
    public static long decodeVarint(byte[] data, int length, boolean isFirstByteMasked) {
        long result = data[0] & 255L;
        if (isFirstByteMasked) {
            // Example: 0x41 0x05 with length 2 clears 0x40, leaving 1, then gives 0x0105 = 261.
            result &= ~lengthMasks[length - 1];
        }
        for (int i = 1; i < length; i++) {
            result = (result << 8) | (data[i] & 255L);
        }
        return result;
    }

    // The position of the highest set bit in the first byte gives the varint length.
    public static int findLengthMask(int value) {
        for (int i = 0; i < 8; i++) {
            if ((lengthMasks[i] & value) != 0) {
                return i + 1;
            }
        }
        // Reached only for a zero first byte, which has no marker bit.
        return -1;
    }

    // Returns -1 at end of input and -2 when the varint is longer than maxLength.
    public final long readVarint(ExtractorInput input, boolean allowEndTag, boolean maskLengthBits, int maxLength) throws IOException {
        if (state == 0) {
            if (!input.readFully(buffer, 0, 1, allowEndTag)) return -1;
            int length = findLengthMask(buffer[0] & 255);
            varintLength = length;
            if (length == -1) throw new IllegalStateException("No valid varint length mask found");
            // State 1 keeps the known length, so a retry after a failed read skips the first byte.
            state = 1;
        }
        if (varintLength > maxLength) {
            state = 0;
            return -2;
        }
        if (varintLength != 1) {
            input.readFully(buffer, 1, varintLength - 1, false);
        }
        state = 0;
        return decodeVarint(buffer, varintLength, maskLengthBits);
    }
}
