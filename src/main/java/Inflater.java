/**
 * Decodes the code length header of a dynamically coded Huffman block.
 */

final class Inflater {
    /**
     * Indexed by repeat symbol minus 16. Symbol 16 repeats the previous length 3..6 times, 17
     * writes 3..10 zeros and 18 writes 11..138 zeros; for example 18 with extra bits 127 gives 11
     * + 127 = 138.
     */
    private static final int[] REPEAT_BASE = { 3, 3, 11 };     /* base for length repeats */
    private static final int[] REPEAT_BITS = { 2, 3, 7 };      /* extra bits for length repeats */
    /**
     * Order in which the 3-bit code length code lengths arrive; entries past codeLengthCount stay
     * zero.
     */
    private static final int[] CODE_LENGTH_ORDER = {
        16, 17, 18, 0, 8, 7, 9, 6, 10, 5, 11, 4, 12, 3, 13, 2, 14, 1, 15
    };
    private int state;
    private int literalCount;

    private int totalCount;
    private int repeatType;
    private int codeLengthCount;        
    private int distanceCount;     
    private int position;
    private byte lastLength;

    private byte[] output;

    /**
     * The huffman decoder used for decoding the code lengths of the
     * literal and distance decoder.
     */
    private HuffmanDecoder codeLengthDecoder;    
    private byte[] codeLengthLengths;


    public Inflater() {
    }

    /**
     * Decode the header of a dynamic coded Huffman block. Decoding
     * resumes where it stopped when this method is called again.
     *
     * @param bitStream The stream previously filled with original data.
     * @return true when all code lengths have been read.  false means,
     * the stream could not supply enough bits yet.
     * @exception AppException A repeat code had nothing to repeat or
     * ran past the end of the table.
     */
    public final boolean decode(BitReader bitStream) throws AppException {
        while (true) {
            // The cases fall through on purpose. state records the step to resume at after a false
            // return. Each field is peeked before it is skipped, so a short stream consumes
            // nothing of the field it stopped at.
            switch (state) {
            case 0:
                literalCount = bitStream.peekBits(5);
                if (literalCount < 0)
                    return false;
                // 5 bits give 257..288 literal/length codes.
                literalCount += 257;
                bitStream.skipBits(5);
                state = 1;

            case 1:
                distanceCount = bitStream.peekBits(5);
                if (distanceCount < 0)
                    return false;
                // 1..32 distance codes.
                distanceCount++;
                bitStream.skipBits(5);
                totalCount = literalCount + distanceCount;
                output = new byte[totalCount];
                state = 2;

            case 2:
                codeLengthCount = bitStream.peekBits(4);                
                if (codeLengthCount < 0)
                    return false;
                // 4..19 code length codes, never more than CODE_LENGTH_ORDER holds.
                codeLengthCount += 4;
                bitStream.skipBits(4);
                codeLengthLengths = new byte[19];
                position = 0;
                state = 3;
                
            case 3:
                while (position < codeLengthCount) {
                    int len;
                    if ((len = bitStream.peekBits(3)) < 0)
                        return false;
                    bitStream.skipBits(3);
                    codeLengthLengths[CODE_LENGTH_ORDER[position]] = (byte) len;
                    position++;
                }
                codeLengthDecoder = new HuffmanDecoder(codeLengthLengths);
                codeLengthLengths = null;
                position = 0;
                state = 4;
                
            case 4:
                int sym;
                // The mask test passes only 0..15; 16..18 and the negative "not enough bits"
                // result leave the loop.
                while (((sym = codeLengthDecoder.decode(bitStream)) & ~15) == 0) {
                    /* Normal case: append 0 .. 15 */
                    output[position++] = lastLength = (byte) sym;
                    if (position == totalCount)
                        return true; /* finished */
                }

                /* stop if the stream could not supply a symbol */
                if (sym < 0)
                    return false;

                // 17 and 18 repeat zeros. 16 repeats lastLength and needs at least one earlier
                // length.
                if (sym >= 17) {
                    lastLength = 0;
                } else {
                    if (position == 0)
                        throw new AppException();
                }
                repeatType = sym - 16;
                state = 5;
                
            case 5:
                int bits = REPEAT_BITS[repeatType];
                int count;
                if ((count = bitStream.peekBits(bits)) < 0)
                    return false;
                bitStream.skipBits(bits);
                count += REPEAT_BASE[repeatType];
                // A run may cross from literal into distance lengths, but never past totalCount.
                if (position + count > totalCount)
                    throw new AppException();
                while (count-- > 0)
                    output[position++] = lastLength;
                if (position == totalCount)
                    return true; /* finished */
                state = 4;
            }
        }
    }

    /**
     * Valid only after decode has returned true; the first literalCount lengths belong to literals
     * and the rest to distances.
     */
    public final HuffmanDecoder getLiterals() throws AppException    
    {
        byte[] litlen = new byte[literalCount];
        System.arraycopy(output, 0, litlen, 0, literalCount);
        return new HuffmanDecoder(litlen);
    }

    public final HuffmanDecoder getDistances() throws AppException
    {
        byte[] distlen = new byte[distanceCount];
        System.arraycopy(output, literalCount, distlen, 0, distanceCount);
        return new HuffmanDecoder(distlen);
    }
}
