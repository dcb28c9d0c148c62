/*
 * Encodes bytes to standard Base64 text (A–Z, a–z, 0–9, '+', '/', with '=' padding) and back,
 * using two lookup tables filled once in the static block. encode writes one unbroken line of four
 * chars per three input bytes and pads the last group. decode ignores spaces, tabs and line
 * breaks, and returns null for any input it cannot map exactly to whole bytes.
 */
package cn.bririnex.base.pay.crypto;

public final class Base64Codec {
    /**
     * Three input bytes form one 24-bit group, written as four 6-bit chars.
     */
    private static final int bitsPerGroup = 24;

    private static final int bitsPerByte = 8;

    /**
     * decodeTable covers only chars below 128; anything higher is rejected before indexing.
     */
    private static final int maxAscii = 128;

    private static final int alphabetSize = 64;

    private static final int twoByteBits = 16;

    private static final int bytesPerQuad = 4;

    private static char padChar = '=';

    /**
     * Maps a char code to its 6-bit value. 0xff, read back as -1, marks a char outside the
     * alphabet, and that includes '='.
     */
    private static byte[] decodeTable = new byte[maxAscii];

    private static char[] encodeTable = new char[alphabetSize];

    private static final int signBit = -0x80;

    static {
        for (int i = 0; i < maxAscii; ++i) {
            decodeTable[i] = (byte) 0xff;
        }
        for (int i = (int) 'Z'; i >= (int) 'A'; --i) {
            decodeTable[i] = (byte) (i - (int) 'A');
        }
        for (int i = (int) 'z'; i >= (int) 'a'; --i) {
            // Lowercase 'a'..'z' follow the 26 capitals, giving 26..51.
            decodeTable[i] = (byte) (i - (int) 'a' + (int) 'Z' - (int) 'A' + 1);
        }
        for (int i = (int) '9'; i >= (int) '0'; --i) {
            // The offset is 25 + 25 + 2 = 52, so '0'..'9' map to 52..61.
            decodeTable[i] = (byte) (i - (int) '0' + ((int) 'Z') - ((int) 'A') + ((int) 'z') - ((int) 'a') + 2);
        }

        decodeTable[(int) '+'] = (byte) 62;
        decodeTable[(int) '/'] = (byte) 63;

        for (int i = (int) 'A', j = 0; i <= (int) 'Z'; ++i, ++j) {
            encodeTable[j] = (char) i;
        }
        for (int i = (int) 'a', j = (int) 'Z' - (int) 'A' + 1; i <= (int) 'z'; ++i, ++j) {
            encodeTable[j] = (char) i;
        }
        for (int i = (int) '0', j = ((int) 'Z') - ((int) 'A') + ((int) 'z') - ((int) 'a') + 2; i <= (int) '9'; ++i, ++j) {
            encodeTable[j] = (char) i;
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    private static boolean isWhitespace(char ch) {
        return ((ch) == ' ' || (ch) == '\r' || (ch) == '\n' || (ch) == '\t');
    }

    private static boolean isPad(char ch) {
        return ((ch) == padChar);
    }

    private static boolean isValidBase64Char(char ch) {
        // The range test comes first, so decodeTable is never indexed past 127.
        return (ch < maxAscii && decodeTable[ch] != -1);
    }

    public static String encode(byte[] orig) {
        if (orig == null) {
            return null;
        }

        int encodeStringLength;
        int numberBytes = orig.length * bitsPerByte;
        if (numberBytes == 0) {
            return "";
        } else {
            // Counts full 3-byte groups; 1 or 2 leftover bytes still take a padded 4-char block.
            // Example: 5 bytes are 40 bits, giving 1 group and 16 leftover bits, so 8 chars.
            int numberGroups = numberBytes / bitsPerGroup;
            int remainingBits = numberBytes % bitsPerGroup;
            if (remainingBits != 0) {
                encodeStringLength = (1 + numberGroups) * bytesPerQuad;
            } else {
                encodeStringLength = numberGroups * bytesPerQuad;
            }
            char encodeString[] = new char[encodeStringLength];

            int origIndex = 0, encodeIndex = 0;
            byte b1, b2, b3;
            byte temp1, temp2, temp3, temp4;
            for (int group = 0; group < numberGroups; ++group) {
                b1 = orig[origIndex++];
                b2 = orig[origIndex++];
                b3 = orig[origIndex++];

                // The low 4 bits of b2 and the low 2 bits of b1 carry into the next char.
                temp2 = (byte) (b2 & 0x0f);
                temp1 = (byte) (b1 & 0x03);

                // shifts of negative bytes drop the sign-extended high bits
                temp3 = (byte) ((b1 & -0x80) == 0 ? b1 >> 2 : ((b1) >> 2) ^ 0xc0);
                // Example: b2 = (byte)0x90 = -112. Then -112 >> 4 = -7, and -7 ^ 0xf0 leaves low
                // byte 0x09, the same as unsigned 0x90 >>> 4.
                temp4 = (byte) ((b2 & -0x80) == 0 ? b2 >> 4 : ((b2) >> 4) ^ 0xf0);
                byte temp5 = (byte) ((b3 & -0x80) == 0 ? b3 >> 6 : ((b3) >> 6) ^ 0xfc);

                encodeString[encodeIndex++] = encodeTable[temp3];
                // Char 2 combines b1's low 2 bits with b2's high 4; char 3 combines b2's low 4
                // with b3's high 2; char 4 is b3's low 6.
                encodeString[encodeIndex++] = encodeTable[temp4 | (temp1 << 4)];
                encodeString[encodeIndex++] = encodeTable[temp5 | (temp2 << 2)];
                encodeString[encodeIndex++] = encodeTable[b3 & 0x3f];

            }

            boolean pad1 = false;
            boolean pad2 = false;
            // 8 leftover bits mean one byte is left, giving two pads; 16 mean two bytes, giving
            // one pad.
            if (remainingBits == bitsPerByte) {
                pad1 = true;
                pad2 = true;
            } else if (remainingBits == 2 * bitsPerByte) {
                pad2 = true;
            }

            if (pad1) {
                b1 = orig[origIndex++];

                temp1 = (byte) (b1 & 0x03);
                temp3 = (byte) ((b1 & -0x80) == 0 ? b1 >> 2 : ((b1) >> 2) ^ 0xc0);

                encodeString[encodeIndex++] = encodeTable[temp3];
                // b1's last 2 bits sit at the top of a 6-bit index whose low 4 bits are zero.
                encodeString[encodeIndex++] = encodeTable[temp1 << 4];
                encodeString[encodeIndex++] = padChar;
                encodeString[encodeIndex++] = padChar;
            } else

                if (pad2) {
                    b1 = orig[origIndex++];
                    b2 = orig[origIndex++];

                    temp2 = (byte) (b2 & 0x0f);
                    temp1 = (byte) (b1 & 0x03);

                    temp3 = (byte) ((b1 & -0x80) == 0 ? b1 >> 2 : ((b1) >> 2) ^ 0xc0);
                    temp4 = (byte) ((b2 & -0x80) == 0 ? b2 >> 4 : ((b2) >> 4) ^ 0xf0);

                    encodeString[encodeIndex++] = encodeTable[temp3];
                    encodeString[encodeIndex++] = encodeTable[temp4 | (temp1 << 4)];
                    // b2's low 4 bits fill the top of the third index, whose low 2 bits are zero.
                    encodeString[encodeIndex++] = encodeTable[temp2 << 2];
                    encodeString[encodeIndex++] = padChar;
                }

            return new String(encodeString);
        }

    }

    /**
     * Works on a copy from toCharArray, so the caller's string is untouched. Returns null for null
     * input, a stripped length not divisible by 4, a char outside the alphabet, misplaced padding,
     * or nonzero bits under padding; whitespace-only input gives an empty array.
     */
    public static byte[] decode(String encoded) {
        if (encoded == null) {
            return null;
        }

        char[] base64Data = encoded.toCharArray();
        int len = stripWhitespace(base64Data);

        if (len % bytesPerQuad != 0) {
            return null;

        }

        int numberQuadruple = (len / bytesPerQuad);

        if (numberQuadruple == 0) {
            return new byte[0];
        }

        byte decodedData[] = null;
        byte b1 = 0, b2 = 0, b3 = 0, b4 = 0;
        char d1, d2, d3, d4;

        int i = 0;
        int encodedIndex = 0;
        int dataIndex = 0;
        // Sized for three bytes per quad; a padded last quad is copied into a shorter array below.
        decodedData = new byte[(numberQuadruple) * 3];

        // Every quad except the last must be four alphabet chars, so a '=' here returns null.
        for (; i < numberQuadruple - 1; i++) {
            if (!isValidBase64Char((d1 = base64Data[dataIndex++]))
                    || !isValidBase64Char((d2 = base64Data[dataIndex++]))
                    || !isValidBase64Char((d3 = base64Data[dataIndex++]))
                    || !isValidBase64Char((d4 = base64Data[dataIndex++]))) {
                return null;
            }

            b1 = decodeTable[d1];
            b2 = decodeTable[d2];
            b3 = decodeTable[d3];
            b4 = decodeTable[d4];

            decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            // Decoded values are 0..63 and never negative, so the signed shifts here are exact.
            decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);
        }

        if (!isValidBase64Char((d1 = base64Data[dataIndex++]))
                || !isValidBase64Char((d2 = base64Data[dataIndex++]))) {
            return null;
        }

        b1 = decodeTable[d1];
        b2 = decodeTable[d2];

        // Only the last quad may end in one or two pads.
        d3 = base64Data[dataIndex++];
        d4 = base64Data[dataIndex++];
        if (!isValidBase64Char(d3) || !isValidBase64Char(d4)) {
            if (isPad(d3) && isPad(d4)) {
                // With "xx==" only 8 bits are real, so b2's low 4 bits must be zero. Example:
                // "QQ==" gives b1 = b2 = 16, and 16 << 2 | 16 >> 4 = 65, one byte.
                if ((b2 & 0xf) != 0)
                    return null;

                // Here i is numberQuadruple - 1 and encodedIndex equals i * 3, so the single byte
                // lands right after the copied ones.
                byte[] tmp = new byte[i * 3 + 1];
                System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                tmp[encodedIndex] = (byte) (b1 << 2 | b2 >> 4);
                return tmp;
            } else if (!isPad(d3) && isPad(d4)) {
                b3 = decodeTable[d3];
                // With "xxx=" 16 bits are real, so b3's low 2 bits must be zero.
                if ((b3 & 0x3) != 0)
                    return null;

                byte[] tmp = new byte[i * 3 + 2];
                System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                tmp[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                tmp[encodedIndex] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
                return tmp;
            } else {
                return null;
            }
        } else {
            b3 = decodeTable[d3];
            b4 = decodeTable[d4];
            decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);

        }
        return decodedData;
    }

    /**
     * Compacts non-whitespace chars to the front of the array in place and returns their count;
     * slots past that count keep stale chars and must be ignored.
     */
    private static int stripWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }

        int bytesCopied = 0;
        for (char j : data) {
            if (!isWhitespace(j)) {
                data[bytesCopied++] = j;
            }
        }
        return bytesCopied;
    }

}
