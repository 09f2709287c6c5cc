/**
 * A Huffman tree of the deflate encoder. It collects symbol
 * frequencies, derives code lengths and codes from them and writes
 * symbols and code length tables.
 */

final class HuffmanTree
{
    /** Symbol frequencies */
    short[] fc;

    /** Bit reversed code of each symbol */
    private short[] codes;

    /** Code length of each symbol */
    byte[] bl;

    /** Number of codes for each bit length */
    private int[] blCount;

    /** Minimum number of codes to be sent */
    private int minNumCodes;

    /** Number of codes to be sent */
    int nCodes;

    /** Maximum code length */
    private int maxLength;

    private final DeflateWriter dw;

    /**
     * elements is the alphabet size. blCount is indexed by length minus one, so blCount[0] counts
     * codes of length 1.
     */
    HuffmanTree(DeflateWriter dw, int elements, int minCodes, int maxLength)
    {   
        this.dw = dw;
        this.minNumCodes = minCodes;
        this.maxLength = maxLength;
        fc = new short[elements];
        blCount = new int[maxLength];
    }

    final void reset()
    {
        // After a reset, writeSymbol and computeCost need new codes and lengths first; codes and
        // bl are null until then.
        for (int n = 0; n < fc.length; n++)
            fc[n] = 0;

        codes = null;
        bl = null;
    }

    /**
     * Output a symbol.
     * @param c      the symbol to write with this tree's code
     */
    final void writeSymbol(int c) 
    {
        // codes are shorts, so the mask turns a sign-extended value back into its 16 bits.
        dw.bits.write(codes[c] & 0xffff, bl[c]);
    }

    final void setCodes(short[] codes, byte[] tree) 
    {
        this.codes = codes;
        bl = tree;
    }

    /**
     * Generate the codes for the current code lengths.
     */
    public final void assignCodes() 
    {
        // Code values are kept left-aligned in 16 bits. For lengths {1, 2, 2}: nextCode[0] =
        // 0x0000 and nextCode[1] = 0x8000. The two length-2 symbols get 0x8000 and 0xC000, since
        // each step adds 1 << 14.
        int[] nextCode = new int[maxLength];       /* next code value for each bit length */
        int code = 0;             /* running code value */

        codes = new short[fc.length];

        for (int bits = 0; bits < maxLength; bits++) 
        {
            nextCode[bits] = code;
            code += blCount[bits] << (15 - bits);
        }

        // Only the first nCodes symbols get codes; a length of 0 means the symbol has no code.
        for (int n = 0; n < nCodes; n++) 
        {
            int len = bl[n];
            if (len <= 0)
                continue;

            /* Codes are stored bit reversed */
            codes[n] = DeflateWriter.reverseBits(nextCode[len - 1]);                
            nextCode[len - 1] += 1 << (16 - len);
        }
    }

    /**
     * Compute the bit lengths of the leafs of the given tree, limiting
     * them to maxLength.
     */
    private void buildLengths(int[] elements) 
    {
        // Node n has its children at elements[2n] and elements[2n+1]. A leaf has -1 in the second
        // slot and its symbol in the first. Parents have higher indexes than their children, so a
        // scan from the root downwards always knows the parent's depth before it reaches a child.
        bl = new byte[fc.length];

        int root = elements.length / 2;   /* number of nodes */
        // A tree with k leaves has 2k - 1 nodes.
        int next = (root + 1) / 2;        /* number of leafs */
        int ovf = 0; /* number of elements with bit length too large */

        /* Initialise the bit length count */
        for (int bits = 0; bits < maxLength; bits++) 
            blCount[bits] = 0;                

        /* In a first pass, compute the optimal bit lengths (which may overflow maxLength). */
        int[] depth = new int[root];
        depth[root - 1] = 0;

        for (int n = root - 1; n >= 0; n--) 
        {
            if (elements[n * 2 + 1] != -1) 
            { /* we are not at a leaf */
                int bits = depth[n] + 1;
                if (bits > maxLength) 
                {
                    bits = maxLength;
                    ovf++;
                }

                int l = elements[n * 2];
                depth[elements[n * 2 + 1]] = bits;
                depth[l] = bits;
            } 
            else 
            {
                /* A leaf node */
                int bits = depth[n];
                // Every leaf has depth 1 or more, because buildTree always forces at least two
                // leaves.
                blCount[bits - 1]++;                    
                bl[elements[n * 2]] = (byte) depth[n];
            }
        }

        if (ovf == 0) 
            return;

        // Move codes from the deepest used length above the limit one level down until the
        // overflow count is used up.
        int bits = maxLength - 1;
        do 
        {
            /* Find a shorter bit length that still has codes */
            while (blCount[--bits] == 0) {}

            do
            {
                /* Move one code down a level */
                blCount[bits]--;
                blCount[++bits]++;
                ovf -= 1 << (maxLength - 1 - bits);
            } while (ovf > 0 && bits < maxLength - 1);
        } while (ovf > 0);

        blCount[maxLength - 1] += ovf;
        blCount[maxLength - 2] -= ovf;

        /* Now recompute all bit lengths, scanning in increasing frequency.*/
        int nodePtr = next * 2;
        for (int len = maxLength; len != 0; len--) 
        {
            int m = blCount[len - 1];
            while (m > 0) 
            {
                int child = 2 * elements[nodePtr++];
                if (elements[child + 1] == -1) 
                {
                    bl[elements[child]] = (byte) len;
                    m--;
                }
            }
        }
    }

    /**
     * Construct one Huffman tree and assigns the code bit 
     * lengths.
     */
    final void buildTree() 
    {
        int[] heap = new int[fc.length];
        int heapLength = 0;
        int max_code = 0;   

        for (int n = 0; n < fc.length; n++) 
        {
            short freq = fc[n]; 
            if (freq != 0)
            { 
                /* Insert the new node in the heap */
                int pos = heapLength++;
                int parent;
                // Min-heap of symbol indexes keyed by frequency; the new symbol sifts up past any
                // parent with a higher frequency.
                while (pos > 0 && fc[heap[parent = (pos - 1) / 2]] > freq)
                {
                    heap[pos] = heap[parent];
                    pos = parent;
                }
                heap[pos] = n;
                max_code = n;
            } 
        }

        /* Force at least two codes of non zero frequency. */
        while (heapLength < 2) 
        {
            // Forces two leaves. A lone symbol 0 gains symbol 1, a lone symbol 5 gains symbol 0,
            // and no frequencies at all give symbols 1 and 2.
            heap[heapLength++] = (max_code < 2 ? ++max_code : 0);
        } 

        // nCodes never drops below minNumCodes, even when the highest used symbol is lower.
        nCodes = Math.max(max_code + 1, minNumCodes);

        // k leaves give 2k - 1 nodes. For 3 leaves that is 10 ints in elements and 5 in heap2.
        int[] elements = new int[heapLength * 4 - 2];  /* two children per node, -1 marks a leaf */
        int[] heap2 = new int[heapLength * 2 - 1];     /* frequency << 8 plus depth per node */
        int next = heapLength;

        for (int n = 0; n < heapLength; n++)
        {
            int node = heap[n];
            elements[n * 2] = node;
            elements[n * 2 + 1] = -1;
            // Frequency in the high bits and depth in the low 8 bits, so equal frequencies order
            // the shallower node first.
            heap2[n] = fc[node] << 8;
            heap[n] = n;
        }

        /* Construct the Huffman tree by repeatedly combining the least two frequent nodes.*/
        do 
        {
            int first = heap[0];
            int last = heap[--heapLength];

            /* Move the hole at the root down to the bottom of the heap */
            int ppos = 0;
            int path = 1;
            while (path < heapLength) 
            {
                if (path + 1 < heapLength && heap2[heap[path]] > heap2[heap[path + 1]]) 
                    path++;
                heap[ppos] = heap[path];
                ppos = path;
                path = path * 2 + 1;
            }

            /* Push the last element up from the hole */
            int lastVal = heap2[last];
            while ((path = ppos) > 0 && heap2[heap[ppos = (path - 1) / 2]] > lastVal)
                heap[path] = heap[ppos];
            heap[path] = last;

            // second is the new minimum; it is not popped, because the new parent node replaces it
            // at the root.
            int second = heap[0];

            /* Create a new node father of first and second */
            last = next++;
            elements[last * 2] = first;
            elements[last * 2 + 1] = second;
            // The sum of both keys minus the smaller depth, plus 1, gives the summed frequency and
            // the larger depth plus 1. For example (4<<8|2) + (5<<8|3) - 2 + 1 = 9<<8 | 4.
            int mindepth = Math.min(heap2[first] & 0xff, heap2[second] & 0xff);
            heap2[last] = lastVal = heap2[first] + heap2[second] - mindepth + 1;

            /* Move the hole at the root down again */
            ppos = 0;
            path = 1;
            while (path < heapLength) 
            {
                if (path + 1 < heapLength && heap2[heap[path]] > heap2[heap[path + 1]]) 
                    path++;
                heap[ppos] = heap[path];
                ppos = path;
                path = path * 2 + 1;
            }

            /* Insertion of new node in heap */
            while ((path = ppos) > 0 && heap2[heap[ppos = (path - 1) / 2]] > lastVal)
                heap[path] = heap[ppos];
            heap[path] = last;
        } while (heapLength > 1);

        // The last node created must be the root; any other result means the heap lost a node.
        if (heap[0] != elements.length / 2 - 1)
            throw new RuntimeException("Weird!");

        buildLengths(elements);
    }

    /**
     * Total bits for the symbols alone, without extra bits; needs bl set by buildTree or setCodes.
     */
    final int computeCost() 
    {                        
        int cost=0;
        short freq; 
        for (int n = 0; n < fc.length; n++) 
        {
            freq=fc[n];
            cost+=freq*bl[n];
        }
        return cost;
    }

    /**
     * Scan the code lengths, counting the symbols of the bit length
     * tree needed to send them.
     */
    final void scanCodeLengths(HuffmanTree blTree) 
    {
        // Must produce exactly the symbols writeCodeLengths writes, or the bit length tree will
        // lack codes it later needs.
        byte prevlen=-1;   /* last emitted length */
        int n = 0;

        while (n < nCodes) 
        {
            int count = 1;         /* repeat count of the current code */
            byte nextlen; /* length of next code */
            int max_count;          /* max repeat count */

            // Zero runs may reach 138 (one 18). A nonzero length is sent once and then repeated at
            // most 6 times (one 16).
            if ((nextlen = bl[n]) == 0)
                max_count = 138;
            else
            {
                max_count = 6;
                if (prevlen != nextlen)
                {
                    blTree.fc[nextlen]++;
                    // count now holds only the repeats after the literal. Five 5s give 5, then 16
                    // with count 4. Eight 5s give 5, 16 with 6, then a lone 5 written as a
                    // literal.
                    count = 0;
                }
            }
            prevlen = nextlen;
            n++;

            while (n < nCodes && prevlen == bl[n])
            {
                n++;
                if (++count >= max_count)
                    break;
            }

            // Runs shorter than 3 are sent as plain lengths, because every repeat symbol covers at
            // least 3.
            if (count < 3)                 
                blTree.fc[prevlen]+=count;
            else if (prevlen != 0) 
                blTree.fc[16]++;
            else if (count <= 10) 
                blTree.fc[17]++;
            else 
                blTree.fc[18]++;
        }
    }

    final void writeCodeLengths(HuffmanTree blTree) 
    {
        byte prevlen=-1;   /* last emitted length */
        int n = 0;

        while (n < nCodes) 
        {
            int count = 1;         /* repeat count of the current code */
            byte nextlen; /* length of next code */
            int max_count;          /* max repeat count */

            if ((nextlen = bl[n]) == 0)
                max_count = 138;
            else
            {
                max_count = 6;
                if (prevlen != nextlen)
                {
                    blTree.writeSymbol(nextlen);
                    count = 0;
                }
            }
            prevlen = nextlen;
            n++;

            while (n < nCodes && prevlen == bl[n])
            {
                n++;
                if (++count >= max_count)
                    break;
            }

            if (count < 3)                 
            {
                while (count-- > 0) 
                    blTree.writeSymbol(prevlen); 
            }
            else if (prevlen != 0) 
            {
                blTree.writeSymbol(16);
                // Extra bits match the decoder's tables: 2 bits for 3..6, 3 bits for 3..10 zeros
                // and 7 bits for 11..138 zeros.
                dw.bits.write(count-3,2);
            } 
            else if (count <= 10) 
            {
                blTree.writeSymbol(17);
                dw.bits.write(count-3,3);                    
            } 
            else 
            {
                blTree.writeSymbol(18);
                dw.bits.write(count-11,7);
            }
        }
    }
}
