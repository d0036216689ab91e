/*
 * Converts between byte arrays and Base64 text using two lookup tables filled once in the static
 * initializer. encodeTable maps 6-bit values to characters, and decodeTable maps ASCII codes back
 * to those values. encode packs every three bytes into four characters and pads the final group.
 * decode strips whitespace first, then unpacks each four characters into three bytes, accepting
 * padding only in the last group. isValidBase64Char keeps every decodeTable index below 128.
 */
package encoding;

/**
 * Standard Base64 alphabet with '=' padding; decode returns null instead of throwing on malformed
 * input.
 */
public final class Base64 {
    /**
     * Indexed by a 6-bit value, 0 to 63, giving that value's alphabet character.
     */
    public static final char[] encodeTable = new char[64];
    /**
     * Indexed by ASCII code; -1 marks characters outside the alphabet.
     */
    public static final byte[] decodeTable = new byte[128];

    static {
        int index;

        // Every slot is marked invalid first, so any code the loops below skip, including the
        // padding character, stays rejected.
        for (index = 0; index < 128; ++index) {
            decodeTable[index] = (byte) -1;
        }

        // 'A'..'Z' map to 0..25, so 'C' (67) maps to 2.
        for (index = 90; index >= 65; --index) {
            decodeTable[index] = (byte) (index - 65);
        }

        // Lowercase letters take 26 to 51, so 'c' (99) maps to 28.
        for (index = 122; index >= 97; --index) {
            decodeTable[index] = (byte) (index - 97 + 26);
        }

        // Digits take 52 to 61.
        for (index = 57; index >= 48; --index) {
            decodeTable[index] = (byte) (index - 48 + 52);
        }

        // The alphabet's last two symbols take 62 and 63.
        decodeTable[43] = (byte) 62;
        decodeTable[47] = (byte) 63;

        // Fills encodeTable as the inverse of decodeTable, so decodeTable[encodeTable[v]] == v for
        // every v in 0..63.
        for (index = 0; index <= 25; ++index) {
            encodeTable[index] = (char) (65 + index);
        }

        index = 0;

        // The condition tests index, and both counters advance together, filling 26..51 with
        // 'a'..'z'.
        for (int encodeIndex = 26; index <= 25; ++encodeIndex) {
            encodeTable[encodeIndex] = (char) (97 + index);
            ++index;
        }

        index = 0;

        for (int encodeIndex = 52; index <= 9; ++encodeIndex) {
            encodeTable[encodeIndex] = (char) (48 + index);
            ++index;
        }

        encodeTable[62] = (char) 43;
        encodeTable[63] = (char) 47;
    }

    /**
     * null gives null and empty gives "". Each started 3-byte group yields 4 chars: 5 bytes is 40
     * bits, one full group plus 16 leftover bits, so 8 chars.
     */
    public static String encode(byte[] byData) {
        if (byData == null) {
            return null;
        } else {
            // Works in bits: iLen is always a multiple of 8, so iEval below can only be 0, 8 or
            // 16.
            int iLen = byData.length * 8;
            if (iLen == 0) {
                return "";
            }

            int iEval = iLen % 24;
            // Counts full 3-byte groups, not characters.
            int iCharCount = iLen / 24;
            // For example, 4 bytes give iLen 32, iEval 8, one full group, and an 8-char array that
            // ends in two pad characters.
            char[] cData = new char[iEval != 0 ? (iCharCount + 1) * 4 : iCharCount * 4];
            int iCurPos = 0;
            int iDataPos = 0;

            byte byFirst;
            // Each pass reads three bytes and writes four characters; any remainder is handled
            // after the loop.
            for (int iTriple = 0; iTriple < iCharCount; ++iTriple) {
                byFirst = byData[iDataPos++];
                byte bySecond = byData[iDataPos++];
                byte byThird = byData[iDataPos++];
                // byMindRemain keeps the low 4 bits of the second byte and byRight keeps the low 2
                // bits of the first; they become the high bits of the third and second output
                // characters.
                byte byMindRemain = (byte) (bySecond & 15);
                byte byRight = (byte) (byFirst & 3);
                byte bAtom1 = (byte) (byFirst >> 2 & 255);
                // >> sign-extends a negative byte, and the cast keeps those copied bits; the XOR
                // clears them. 0xFF gives 63, not -1, which would break the table index.
                bAtom1 = (byte) ((byFirst & 128) == 0 ? bAtom1 : bAtom1 ^ 192);
                byte bAtom2 = (byte) (bySecond >> 4 & 255);
                // The same correction for a 4-bit shift.
                bAtom2 = (byte) ((bySecond & 128) == 0 ? bAtom2 : bAtom2 ^ 240);
                // The same correction for a 6-bit shift: 0x80 gives -2 after the shift, and the
                // XOR leaves 2, its top two bits.
                byte bAtom3 = (byte) (byThird >> 6 & 255);
                bAtom3 = (byte) ((byThird & 128) == 0 ? bAtom3 : bAtom3 ^ 252);
                // The output order is: the top 6 bits of byte one; its low 2 bits over the top 4
                // of byte two; byte two's low 4 over the top 2 of byte three; byte three's low 6.
                cData[iCurPos++] = encodeTable[bAtom1];
                cData[iCurPos++] = encodeTable[byRight << 4 | bAtom2];
                cData[iCurPos++] = encodeTable[byMindRemain << 2 | bAtom3];
                cData[iCurPos++] = encodeTable[byThird & 63];
            }

            // One leftover byte gives two chars plus "=="; two leftover bytes give three chars
            // plus "=".
            if (iEval == 8) {
                // For example, the single byte 65 gives index 16 twice, so the output is QQ
                // followed by two pads, and decode maps that back to 65.
                byFirst = byData[iDataPos];
                byte byRight = (byte) (byFirst & 3);
                byte bAtom1 = (byte) (byFirst >> 2 & 255);
                bAtom1 = (byte) ((byFirst & 128) == 0 ? bAtom1 : bAtom1 ^ 192);
                cData[iCurPos++] = encodeTable[bAtom1];
                cData[iCurPos++] = encodeTable[byRight << 4];
                cData[iCurPos++] = '=';
                cData[iCurPos++] = '=';
            } else if (iEval == 16) {
                byFirst = byData[iDataPos++];
                byte bySecond = byData[iDataPos];
                byte byMindRemain = (byte) (bySecond & 15);
                byte byRight = (byte) (byFirst & 3);
                byte bAtom1 = (byte) (byFirst >> 2 & 255);
                bAtom1 = (byte) ((byFirst & 128) == 0 ? bAtom1 : bAtom1 ^ 192);
                byte bAtom2 = (byte) (bySecond >> 4 & 255);
                bAtom2 = (byte) ((bySecond & 128) == 0 ? bAtom2 : bAtom2 ^ 240);
                cData[iCurPos++] = encodeTable[bAtom1];
                cData[iCurPos++] = encodeTable[byRight << 4 | bAtom2];
                // The absent third byte contributes zero bits, so only byMindRemain shifted left
                // by 2 is looked up.
                cData[iCurPos++] = encodeTable[byMindRemain << 2];
                cData[iCurPos] = '=';
            }

            return new String(cData);
        }
    }

    public static boolean isValidBase64Char(char data) {
        // Checks the range before indexing the 128-entry table; '=' is not in the table.
        return data < 128 && decodeTable[data] != (byte) -1;
    }

    /**
     * Returns null for null input, a whitespace-stripped length not divisible by 4, any character
     * outside the alphabet, padding anywhere but the end of the last group, or non-zero bits left
     * over before padding.
     */
    public static byte[] decode(String sData) {
        byte[] data;
        if (sData == null) {
            return null;
        } else {
            // toCharArray returns a new array, so compacting in place leaves sData untouched.
            char[] cData = sData.toCharArray();
            int iCurPos = 0;
            int iPos;
            if (cData == null) {
                iPos = 0;
            } else {
                iPos = 0;

                // Drop whitespace by compacting the remaining characters to the front
                for (char cTemp : cData) {
                    // Only these four whitespace characters are dropped; anything else stays and
                    // must pass the alphabet check.
                    boolean bSpace = cTemp == ' ' || cTemp == '\r' || cTemp == '\n' || cTemp == '\t';
                    if (!bSpace) {
                        cData[iPos++] = cTemp;
                    }
                }
            }

            // Counted after whitespace removal.
            if (iPos % 4 != 0) {
                return null;
            } else {
                int iDataLen = iPos / 4;
                if (iDataLen == 0) {
                    // Empty or all-whitespace input decodes to an empty array.
                    return new byte[0];
                } else {
                    // Sized for full groups; padded endings are copied into a shorter array.
                    byte[] byDest = new byte[iDataLen * 3];
                    int iDestPos = 0;

                    // All groups but the last carry no padding
                    int iQuad;
                    // Runs iDataLen - 1 times, which leaves iQuad equal to that count for sizing
                    // the padded results below.
                    for (iQuad = 0; iQuad < iDataLen - 1; ++iQuad) {
                        char cSrc1 = cData[iCurPos++];
                        if (!isValidBase64Char(cSrc1)) {
                            return null;
                        }

                        char cSrc2 = cData[iCurPos++];
                        if (!isValidBase64Char(cSrc2)) {
                            return null;
                        }

                        char cSrc3 = cData[iCurPos++];
                        if (!isValidBase64Char(cSrc3)) {
                            return null;
                        }

                        char cSrc4 = cData[iCurPos++];
                        if (!isValidBase64Char(cSrc4)) {
                            return null;
                        }

                        // Each char already passed isValidBase64Char, so these indices are below
                        // 128 and the values are 0 to 63.
                        byte byTemp1 = decodeTable[cSrc1];
                        byte byTemp2 = decodeTable[cSrc2];
                        byte byTemp3 = decodeTable[cSrc3];
                        byte byTemp4 = decodeTable[cSrc4];
                        // Values are 0 to 63, so no shift sees a sign bit: byTemp1 << 2 gives the
                        // high 6 bits and byTemp2 >> 4 the low 2. For example, the group QUJD is
                        // 16, 20, 9, 3 and yields the bytes 65, 66, 67.
                        byDest[iDestPos++] = (byte) (byTemp1 << 2 | byTemp2 >> 4);
                        // >> binds tighter than &, so this is (byTemp3 >> 2) & 15.
                        byDest[iDestPos++] = (byte) ((byTemp2 & 15) << 4 | byTemp3 >> 2 & 15);
                        // The cast to byte keeps only byTemp3's low 2 bits, now at the top of the
                        // third byte.
                        byte byRDst = (byte) (byTemp3 << 6);
                        byDest[iDestPos++] = (byte) (byTemp4 | byRDst);
                    }

                    // Only the last group may hold padding, and never in its first two chars.
                    char cSrc1 = cData[iCurPos++];
                    if (!isValidBase64Char(cSrc1)) {
                        return null;
                    } else {
                        char cSrc2 = cData[iCurPos++];
                        if (!isValidBase64Char(cSrc2)) {
                            return null;
                        } else {
                            byte byTemp1 = decodeTable[cSrc1];
                            byte byTemp2 = decodeTable[cSrc2];
                            // Read without a check so the branches below can tell data characters
                            // from padding.
                            char cDst1 = cData[iCurPos++];
                            char cDst2 = cData[iCurPos];
                            if (isValidBase64Char(cDst1) && isValidBase64Char(cDst2)) {
                                byte byTemp3 = decodeTable[cDst1];
                                byte byTemp4 = decodeTable[cDst2];
                                byDest[iDestPos++] = (byte) (byTemp1 << 2 | byTemp2 >> 4);
                                byDest[iDestPos++] = (byte) ((byTemp2 & 15) << 4 | byTemp3 >> 2 & 15);
                                byte byRDst = (byte) (byTemp3 << 6);
                                byDest[iDestPos] = (byte) (byTemp4 | byRDst);
                                return byDest;
                            } else if (cDst1 == 61 && cDst2 == 61) {
                                // With two pads, the second char's low 4 bits must be zero. For
                                // example, QQ== gives the single byte 65, while QR== has R = 17
                                // with low bits 1 and returns null.
                                if ((byTemp2 & 15) != 0) {
                                    return null;
                                } else {
                                    data = new byte[iQuad * 3 + 1];
                                    System.arraycopy(byDest, 0, data, 0, iQuad * 3);
                                    // Here iQuad is iDataLen - 1 and iDestPos is iQuad * 3.
                                    data[iDestPos] = (byte) (byTemp1 << 2 | byTemp2 >> 4);
                                    return data;
                                }
                            } else if (isValidBase64Char(cDst1) && cDst2 == 61) {
                                byte byTemp3 = decodeTable[cDst1];
                                // With one pad, the third char's low 2 bits must be zero. For
                                // example, QUI= is 16, 20, 8 and yields the bytes 65 and 66.
                                if ((byTemp3 & 3) != 0) {
                                    return null;
                                } else {
                                    data = new byte[iQuad * 3 + 2];
                                    System.arraycopy(byDest, 0, data, 0, iQuad * 3);
                                    data[iDestPos] = (byte) (byTemp1 << 2 | byTemp2 >> 4);
                                    data[iDestPos + 1] = (byte) ((byTemp2 & 15) << 4 | byTemp3 >> 2 & 15);
                                    return data;
                                }
                            } else {
                                // Any other ending, such as '=' followed by a data char, is
                                // rejected.
                                return null;
                            }
                        }
                    }
                }
            }
        }
    }
}
