/*
 * Holds static LZ-style byte compression and decompression next to a small object that binds one
 * index of a SelectionList so a Widget can be stored there. compressLz hashes each 3-byte sequence
 * into 1024 buckets of 16 slots and emits literals and back-references. It groups their match or
 * literal flags into 32-bit control words and falls back to a stored copy when the output stops
 * shrinking. decompressLz reads the header built by writeHeader, checks the declared size, and
 * rebuilds the bytes for levels 1 and 3. The slot object stays unbound (index -1) until its
 * two-argument constructor accepts an index, and setItem writes through to the list.
 */
package Mine.Main;

import java.util.NoSuchElementException;

import calrarel.CalraRel;

import unnamed.SelectionList;
import unnamed.Widget;

public class ElementSlot {
    private SelectionList list;
    /**
     * Position in list that setItem writes to; -1 means unbound, which the no-argument constructor
     * leaves and the two-argument constructor keeps when it throws.
     */
    private int index;

    static {
        // Runs once when the class is initialized and passes this key to CalraRel.classLoaded;
        // staticClinitSuperClone makes the same call.
        CalraRel.classLoaded("Mine.Main.f");
    }

    public ElementSlot() {
        this.index = -1;
    }

    // LZ header layout:
    //   bit 0:    compressed flag (0=copy, 1=compressed)
    //   bit 1:    extended 9-byte header flag
    //   bits 2-3: algorithm level
    //   bit 6:    always set
    //
    // Simple 3-byte header:
    //   [0]     flags byte
    //   [2]     original size (one byte)
    //
    // Extended 9-byte header:
    //   [0]     flags byte
    //   [1:5]   compressed size (32 bits, little-endian)
    //   [5:9]   original size (32 bits, little-endian)

    private static int getHeaderSize(final byte[] data) {
        // Bit 1 of the flags byte picks the header length, and every header writeHeader produces
        // sets it. data must hold at least one byte or data[0] throws
        // ArrayIndexOutOfBoundsException.
        return ((data[0] & 0x2) == 0x2) ? 9 : 3;
    }

    /**
     * Fills all nine header bytes. Example: algorithm 3 with compressed set gives 0x02 | 0x01 |
     * 0x0C | 0x40 = 0x4F, and the stored form gives 0x4E.
     */
    private static void writeHeader(final byte[] buf, final int algorithm, final boolean compressed, final int origSize, final int compSize) {
        buf[0] = (byte) (0x2 | (compressed ? 1 : 0));
        buf[0] = (byte) ((algorithm << 2) | buf[0]);
        buf[0] = (byte) (buf[0] | 0x40);
        writeLittleEndian(buf, 1, compSize, 4);
        writeLittleEndian(buf, 5, origSize, 4);
    }

    /**
     * Output is the 9-byte header, then groups of one 4-byte control word followed by up to 31
     * tokens, where a set flag marks a match and a clear flag a one-byte literal. Matches use the
     * level-3 forms that decompressLz decodes, and the header always names level 3. Empty input
     * returns an empty array with no header.
     */
    public static byte[] compressLz(final byte[] data, final int level) {
        int pos = 0;
        // Bytes 0-8 hold the header and 9-12 the first control word, so tokens start at 13.
        int outPos = 13;
        // Sentinel in bit 31: each token shifts control right once and a match ORs bit 31 back in,
        // so after 31 tokens the sentinel reaches bit 0 and the word is full.
        long control = 2147483648L;
        int controlPos = 9;
        final byte[] out = new byte[data.length + 400];
        final byte[] hashCounts = new byte[1024];
        // Matches are searched only while at least 11 bytes remain from pos; the rest go out as
        // literals, which lines up with decompressLz's own outSize - 11 limit.
        final int matchLimit = data.length - 11;
        // hashTable[slot][bucket] keeps up to 16 earlier positions per bucket, written round-robin
        // at slot count & 0xF, and hashCounts counts insertions per bucket.
        final int[][] hashTable = new int[16][1024];
        if (data.length == 0) {
            return new byte[0];
        }
        final int maxLength = 255;
        while (pos <= matchLimit) {
            // Checked only when a control word fills. Example for 4000 input bytes: once pos
            // passes 3000, say at 3200, the stored copy is chosen if outPos exceeds 3200 - 100 =
            // 3100.
            if ((control & 1L) == 0x1L) {
                // output is not getting smaller: store the input uncompressed
                if (pos > 3 * (data.length >> 2) && outPos > pos - (pos >> 5)) {
                    // A stored block is the 9-byte header with the compressed bit clear, followed
                    // by the input unchanged; decompressLz copies it straight back.
                    final byte[] raw = new byte[data.length + 9];
                    writeHeader(raw, 3, false, data.length, data.length + 9);
                    System.arraycopy(data, 0, raw, 9, data.length);
                    return raw;
                }
                // Writes the full word with its tokens shifted down so the first token sits in bit
                // 0, then reserves four bytes for the next word.
                writeLittleEndian(out, controlPos, control >>> 1 | 0x80000000L, 4);
                controlPos = outPos;
                control = 2147483648L;
                outPos += 4;
            }
            final int value = (int) readLittleEndian(data, pos, 3);
            // Caps a match at 255 bytes and at 4 bytes short of the input end.
            final int lengthLimit = (data.length - 4 - pos > maxLength) ? maxLength : (data.length - 4 - pos);
            // The 3 bytes at pos, read little-endian, are folded with bits 12-23 and cut to 10
            // bits to pick one of 1024 buckets.
            final int hash = (value ^ (value >>> 12)) & 0x3FF;
            final byte count = hashCounts[hash];
            int i = 0;
            int matchPos = 0;
            int matchLength = 0;
            while (i < 16) {
                // count is a signed byte: 0-15 means only that many slots are filled, while 16-127
                // or a wrapped negative count searches all 16.
                if (count <= i && count >= 0) {
                    break;
                }
                final int candidate = hashTable[i][hash];
                if ((byte) value == data[candidate]) {
                    if ((byte) (value >>> 8) == data[candidate + 1]) {
                        if ((byte) (value >>> 16) == data[candidate + 2]) {
                            // Accepts only candidates at least 3 bytes back, so every emitted
                            // offset is 3 or more.
                            if (candidate < pos - 2) {
                                int length;
                                for (length = 3; data[candidate + length] == data[pos + length] && length < lengthLimit; ++length) {
                                }
                                // Keeps the longest match; on a tie the later candidate wins,
                                // which gives the smaller offset and possibly a shorter token.
                                if (length > matchLength || (length == matchLength && candidate > matchPos)) {
                                    matchPos = candidate;
                                    matchLength = length;
                                }
                            }
                        }
                    }
                }
                ++i;
            }
            // pos is inserted after the search so it cannot match itself; in a full bucket the
            // oldest entry is overwritten.
            hashTable[count & 0xF][hash] = pos;
            hashCounts[hash] = (byte) (count + 1);
            // The offset must fit the 17-bit field of the widest token; 131071 itself is excluded.
            if (matchLength >= 3 && pos - matchPos < 131071) {
                final int offset = pos - matchPos;
                int k = 1;
                // Positions inside the match are hashed as well, so later data can refer into
                // them.
                while (k < matchLength) {
                    final int nextValue = (int) readLittleEndian(data, pos + k, 3);
                    final int nextHash = (nextValue ^ (nextValue >>> 12)) & 0x3FF;
                    final byte slotCount = hashCounts[nextHash];
                    hashCounts[nextHash] = (byte) (slotCount + 1);
                    hashTable[slotCount & 0xF][nextHash] = pos + k;
                    ++k;
                }
                pos = pos + matchLength;
                control = (control >>> 1 | 0x80000000L);
                // The low two bits select the form that decompressLz tests for. Example: offset
                // 10, length 3 gives the one byte 40; offset 500, length 10 gives 500*64 + 7*4 + 2
                // = 32030 in two bytes.
                if (matchLength == 3 && offset <= 63) {
                    writeLittleEndian(out, outPos, offset * 4, 1);
                    ++outPos;
                }
                else if (matchLength == 3 && offset <= 16383) {
                    writeLittleEndian(out, outPos, offset * 4 + 1, 2);
                    outPos += 2;
                }
                else if (matchLength <= 18 && offset <= 1023) {
                    writeLittleEndian(out, outPos, offset * 64 + (matchLength - 3) * 4 + 2, 2);
                    outPos += 2;
                }
                else if (matchLength <= 33) {
                    // Low 7 bits are (length-2)*4+3, never 3 because length is at least 3 here,
                    // which separates this form from the 4-byte one.
                    writeLittleEndian(out, outPos, offset * 128 + (matchLength - 2) * 4 + 3, 3);
                    outPos += 3;
                }
                else {
                    // Low 7 bits are exactly 3, length-3 sits in bits 7-14 and the offset starts
                    // at bit 15.
                    writeLittleEndian(out, outPos, offset * 32768 + (matchLength - 3) * 128 + 3, 4);
                    outPos += 4;
                }
            }
            else {
                out[outPos] = data[pos];
                control >>>= 1;
                ++pos;
                ++outPos;
            }
        }
        // Bytes after the search limit are literals, still counted in control words.
        while (pos <= data.length - 1) {
            if ((control & 1L) == 0x1L) {
                writeLittleEndian(out, controlPos, control >>> 1 | 0x80000000L, 4);
                controlPos = outPos;
                control = 2147483648L;
                outPos += 4;
            }
            out[outPos] = data[pos];
            ++pos;
            ++outPos;
            control >>>= 1;
        }
        // Aligns a partly filled last word by shifting until the sentinel reaches bit 0, so its
        // first token lands in bit 0 as in full words; after 5 tokens the sentinel is at bit 26
        // and needs 26 more shifts.
        while ((control & 1L) != 0x1L) {
            control >>>= 1;
        }
        writeLittleEndian(out, controlPos, control >>> 1 | 0x80000000L, 4);
        // The header goes in last because the compressed size, outPos, is only known now; it
        // counts the header too.
        writeHeader(out, 3, true, data.length, outPos);
        final byte[] result = new byte[outPos];
        System.arraycopy(out, 0, result, 0, outPos);
        return result;
    }

    /**
     * Assembles count bytes from offset, lowest first; up to 8 fit the long.
     */
    private static long readLittleEndian(final byte[] data, final int offset, final int count) {
        long result = 0L;
        int i = 0;
        while (i < count) {
            result |= (long) (data[offset + i] & 0xFF) << (i << 3);
            ++i;
        }
        return result;
    }

    /**
     * Stores the low count bytes of value, lowest first; higher bits are dropped.
     */
    private static void writeLittleEndian(final byte[] data, final int offset, final long value, final int count) {
        int i = 0;
        while (i < count) {
            data[offset + i] = (byte) (value >>> (i << 3));
            ++i;
        }
    }

    /**
     * Decodes compressLz output and also level-1 streams; the declared size fixes the output
     * array, and input without bit 0 set is returned as a copy of its stored bytes.
     */
    public static byte[] decompressLz(final byte[] data) {
        final long declaredSize = (getHeaderSize(data) == 9) ? readLittleEndian(data, 5, 4) : readLittleEndian(data, 2, 1);
        // no token expands to more than 255 output bytes per input byte
        if (declaredSize > Integer.MAX_VALUE || declaredSize > (long) (data.length - getHeaderSize(data)) * 255L) {
            throw new RuntimeException("Invalid original size");
        }
        int outSize = (int) declaredSize;
        int inPos = getHeaderSize(data);
        int outPos = 0;
        // 1 means only the sentinel is left, so the first pass of the loop reads a new control
        // word.
        long control = 1L;
        final byte[] out = new byte[outSize];
        // Level 1 tokens carry a 12-bit slot index, so the table has 4096 slots.
        final int[] hashTable = new int[4096];
        final byte[] hashUsed = new byte[4096];
        final int matchLimit = outSize - 11;
        // Last output position already entered into the level-1 hash table.
        int hashedUpTo = -1;
        // Holds the next 3 (level 1) or 4 (level 3) input bytes little-endian, so a token decodes
        // without rereading.
        int fetched = 0;
        final int level = (data[0] >>> 2) & 3;
        if (level != 1 && level != 3) {
            throw new RuntimeException("Java version only supports level 1 and 3");
        }
        // Copies exactly outSize bytes after the header, so data must hold that many.
        if ((data[0] & 1) != 1) {
            final byte[] copy = new byte[outSize];
            System.arraycopy(data, getHeaderSize(data), copy, 0, outSize);
            return copy;
        }
        while (true) {
            if (control == 1L) {
                control = readLittleEndian(data, inPos, 4);
                inPos += 4;
                // Past the match limit only literals follow, so no token bytes are prefetched.
                if (outPos <= matchLimit) {
                    if (level == 1) {
                        fetched = (int) readLittleEndian(data, inPos, 3);
                    }
                    else {
                        fetched = (int) readLittleEndian(data, inPos, 4);
                    }
                }
            }
            if ((control & 1L) == 0x1L) {
                control >>>= 1;
                int matchPos;
                int matchLength;
                if (level == 1) {
                    // Level 1 refers to output through a hashed slot, not an offset: bits 4-15
                    // pick the slot, and the low 4 bits give length-2, or 0 means the length is in
                    // the third byte.
                    matchPos = hashTable[(fetched >>> 4) & 0xFFF];
                    if ((fetched & 0xF) != 0x0) {
                        matchLength = (fetched & 0xF) + 2;
                        inPos += 2;
                    }
                    else {
                        matchLength = (data[inPos + 2] & 0xFF);
                        inPos += 3;
                    }
                }
                else {
                    int offset;
                    // Tests the low bits in the order compressLz writes them: 00 one byte, 01 two
                    // bytes, 10 two bytes with length, 11 three bytes unless the low 7 bits equal
                    // 3. Example: 32030 ends in 10, so offset 32030>>>6 = 500 and length (8007 &
                    // 15)+3 = 10.
                    if ((fetched & 0x3) == 0x0) {
                        offset = (fetched & 0xFF) >>> 2;
                        matchLength = 3;
                        ++inPos;
                    }
                    else if ((fetched & 0x2) == 0x0) {
                        offset = (fetched & 0xFFFF) >>> 2;
                        matchLength = 3;
                        inPos += 2;
                    }
                    else if ((fetched & 0x1) == 0x0) {
                        offset = (fetched & 0xFFFF) >>> 6;
                        matchLength = (fetched >>> 2 & 0xF) + 3;
                        inPos += 2;
                    }
                    else if ((fetched & 0x7F) != 0x3) {
                        offset = fetched >>> 7 & 0x1FFFF;
                        matchLength = (fetched >>> 2 & 0x1F) + 2;
                        inPos += 3;
                    }
                    else {
                        offset = fetched >>> 15;
                        matchLength = (fetched >>> 7 & 0xFF) + 3;
                        inPos += 4;
                    }
                    matchPos = outPos - offset;
                }
                // Rejects a reference before the start or not behind the current output, or one
                // that would write past outSize; at least 3 bytes are checked because 3 are copied
                // below regardless.
                if (matchPos < 0 || matchPos >= outPos || outPos + Math.max(matchLength, 3) > outSize) {
                    throw new RuntimeException("Invalid match");
                }
                out[outPos] = out[matchPos];
                out[outPos + 1] = out[matchPos + 1];
                out[outPos + 2] = out[matchPos + 2];
                // Copies forward byte by byte, so an offset shorter than the length repeats the
                // last offset bytes.
                for (int i = 3; i < matchLength; ++i) {
                    out[outPos + i] = out[matchPos + i];
                }
                outPos += matchLength;
                if (level == 1) {
                    // Hashes each position up to the start of this match, rolling the 3-byte
                    // window one byte at a time; positions inside the match are skipped by the
                    // assignment to hashedUpTo below.
                    int hashValue = (int) readLittleEndian(out, hashedUpTo + 1, 3);
                    while (hashedUpTo < outPos - matchLength) {
                        ++hashedUpTo;
                        final int slot = (hashValue ^ (hashValue >>> 12)) & 0xFFF;
                        hashTable[slot] = hashedUpTo;
                        hashUsed[slot] = 1;
                        hashValue = (hashValue >>> 8 & 0xFFFF) | (out[hashedUpTo + 3] & 0xFF) << 16;
                    }
                    fetched = (int) readLittleEndian(data, inPos, 3);
                }
                else {
                    fetched = (int) readLittleEndian(data, inPos, 4);
                }
                hashedUpTo = outPos - 1;
                continue;
            }
            // A literal past the match limit ends the token loop with its control bit unconsumed,
            // and the tail loop takes over.
            if (outPos > matchLimit) {
                break;
            }
            out[outPos] = data[inPos];
            ++outPos;
            ++inPos;
            control >>>= 1;
            if (level == 1) {
                // Level 1 enters each position whose three bytes are now all written.
                while (hashedUpTo < outPos - 3) {
                    ++hashedUpTo;
                    final int value = (int) readLittleEndian(out, hashedUpTo, 3);
                    final int slot = (value ^ (value >>> 12)) & 0xFFF;
                    hashTable[slot] = hashedUpTo;
                    hashUsed[slot] = 1;
                }
                // Slides the prefetch window one byte, keeping the two still-valid bytes and
                // reading the next.
                fetched = (fetched >> 8 & 0xFFFF) | (data[inPos + 2] & 0xFF) << 16;
                continue;
            }
            // Same slide for level 3: keeps two bytes and reads two, so fetched again holds the 4
            // bytes from inPos.
            fetched = (fetched >> 8 & 0xFFFF) | (data[inPos + 2] & 0xFF) << 16 | (data[inPos + 3] & 0xFF) << 24;
        }
        // All remaining output is literals: a used-up control word's 4 bytes are skipped unread,
        // and a fresh sentinel allows 31 more literals.
        while (outPos <= outSize - 1) {
            if (control == 1L) {
                inPos += 4;
                control = 2147483648L;
            }
            out[outPos] = data[inPos];
            ++outPos;
            ++inPos;
            control >>>= 1;
        }
        return out;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException unless 0 <= index < list.size(); list is stored before
     * the checks, so a null list fails in size() with NullPointerException.
     */
    public ElementSlot(final int index, final SelectionList list) {
        this.index = -1;
        this.list = list;
        if (index < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        if (index >= this.list.size()) {
            throw new ArrayIndexOutOfBoundsException();
        }
        this.index = index;
    }

    /**
     * Rejects a null widget first, then an unbound slot, before handing the stored index to
     * list.setItem.
     */
    public void setItem(final Widget widget) {
        if (widget == null) {
            throw new IllegalArgumentException();
        }
        if (this.index == -1) {
            throw new NoSuchElementException();
        }
        this.list.setItem(widget, this.index);
    }

    public boolean isBound() {
        return this.index != -1;
    }

    /**
     * Repeats the static initializer's classLoaded call.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Mine.Main.f");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
