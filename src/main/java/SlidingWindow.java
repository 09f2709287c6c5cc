// Circular 32 KiB history buffer: bytes are written at writePos and read back in order.
final class SlidingWindow {
   /**
    * The length is 32768, a power of two, so masking with 0x7FFF wraps any index into 0 to 32767.
    */
   private byte buffer[] = new byte[32768];

   private int writePos = 0;
   /**
    * Bytes written and not yet consumed by readTo; it may never exceed 32768.
    */
   private int count = 0;

   public final void writeByte(int b) {
      if (count++ == 32768) throw new IllegalStateException("Window full");
      buffer[writePos++] = (byte) b;
      writePos&= 0x7FFF;
   }

   private void copyOverlap(int pos, int len) {
      while (len-->0) {
         buffer[writePos++] = buffer[pos++];
         writePos&= 0x7FFF;
         pos&= 0x7FFF;
      }
   }

   // Repeats rep bytes starting offs bytes behind the write position.
   public final void copyBack(int rep, int offs) {
      if ((count+= rep) > 32768) throw new IllegalStateException("Window full");

      // Source start, wrapped; for example, writePos 10 and offs 20 give 32758.
      int pos = (writePos-offs)&0x7FFF;
      // When either the source or the destination run would cross the buffer end, bytes are copied
      // one at a time with wrapping.
      if (pos> 32768 - rep || writePos>=32768 - rep)
         copyOverlap(pos, rep);
      else if (rep<=offs) {
         System.arraycopy(buffer, pos, buffer, writePos, rep);
         writePos+= rep;
      } else {
         while (rep-->0) buffer[writePos++] = buffer[pos++];
      }
   }

   public final int fillFrom(BitReader src, int want) {
      int rem = 32768 - count;
      want = Math.min(want, rem);
      want = Math.min(want, src.getAvailableBytes());
      rem = 32768 - writePos;

      int read;
      if (want>rem) {
         read = src.copyBytes(buffer, writePos, rem);
         // The copy is split at the buffer end, and the second part is read only if the first
         // filled up to the end.
         if (read==rem) read+= src.copyBytes(buffer, 0, want-rem);
      }
      else
         read = src.copyBytes(buffer, writePos, want);
      writePos = (writePos+read) & 0x7FFF;
      count+= read;
      return read;
   }

   public final int getAvailable() {
      return 32768 - count;
   }

   public final int getCount() {
      return count;
   }

   public final int readTo(byte[] dst, int offset, int length) {
      int start = writePos;
      if (length> count) length = count;
      else start = (writePos-count+length)&0x7FFF;
      int cnt = length;

      int part;
      // If the run wraps, the tail of the buffer is copied first; for example, start 5 and length
      // 8 copy 3 bytes from 32765, then 5 bytes from 0.
      if ((part=length-start)> 0) {
         System.arraycopy(buffer, 32768 - part, dst, offset, part);
         offset+= part;
         length = start;
      }

      System.arraycopy(buffer, start-length, dst, offset, length);
      if ((count-= cnt)<0) throw new IllegalStateException();
      return cnt;
   }

   public final void reset() {
      writePos = count = 0;
   }
}
