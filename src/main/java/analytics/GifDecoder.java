/*
 * Decodes GIF frames into Android bitmaps. initialize binds a parsed header and the raw bytes,
 * then resets state. decodeFrame seeks to the current frame's data, applies the previous frame's
 * disposal to the canvas framePixels, and LZW-decodes color indices into pixels. It then maps them
 * through a color table onto the canvas and returns a new bitmap copied from it. refillBuffer
 * feeds the decoder in 16 KB chunks. The canvas, code tables and savedBitmap persist between
 * calls, so each frame is drawn over whatever the previous call left behind.
 */
package analytics;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

public final class GifDecoder
{
    public final gifsupport.FrameAllocator allocator;
    /**
     * Table used for the current frame: the frame's local table, the header's global table, or
     * transparentTable when the frame has a transparent index.
     */
    public int[] colorTable;
    public ByteBuffer buffer;
    public gifmodel.GifHeader header;
    public byte[] chunkBuffer;
    public byte[] blockBuffer;
    /**
     * decodeFrame resets this to 0 when it starts. 1 marks a failure, and both 1 and 2 make
     * decodeFrame return null. 3 is set on an out-of-range code or when the data blocks run out
     * early.
     */
    public int status;
    public int frameIndex;
    /**
     * Decoded color indices, one byte per frame pixel, in stream order. Interlaced rows are
     * reordered only when drawn.
     */
    public byte[] pixels;
    /**
     * 256 entries, the largest palette a GIF can hold.
     */
    public final int[] transparentTable;
    /**
     * LZW decoding tables for up to 4096 codes (12 bits). pixelStack collects a code's bytes in
     * reverse order before they are emitted.
     */
    public byte[] pixelStack;
    public short[] prefixTable;
    public byte[] suffixTable;
    public boolean hasTransparentPixel;
    /**
     * ARGB canvas of scaledWidth by scaledHeight that carries the composed image from one frame to
     * the next.
     */
    public int[] framePixels;
    public boolean hasDisposalFrame;
    /**
     * Copy of the canvas kept for frames whose disposal restores the previous image.
     */
    public Bitmap savedBitmap;
    public int sampleSize;
    public int scaledWidth;
    public int scaledHeight;
    /**
     * bufferLimit is the count of valid bytes in chunkBuffer, and bufferOffset is the next byte to
     * read from it.
     */
    public int bufferLimit;
    public int bufferOffset;
    public int loopIndex;
    public callbacks.DecodeListener listener;
    
    public GifDecoder(gifsupport.FrameAllocator gifAllocator) {
            this.bufferLimit = 0;
            this.bufferOffset = 0;
            this.transparentTable = new int[256];
            this.allocator = gifAllocator;
            this.header = new gifmodel.GifHeader(1);
        }
    
    public final synchronized void setData(gifmodel.GifHeader header, ByteBuffer buffer) {
            this.initialize(header, buffer);
        }
    
    /**
     * ByteBuffer.wrap shares the array rather than copying it, so the array must not change while
     * it is being decoded.
     */
    public final synchronized void setDataBytes(gifmodel.GifHeader header, byte[] data) {
            this.setData(header, ByteBuffer.wrap(data));
        }
    
    /**
     * Paints frame's rectangle on dst with color, after dividing it by sampleSize and clipping it
     * to the canvas. Here fy is the top row, fh the left column, fx the clipped row count and fw
     * the clipped column count.
     */
    public final void fillFrame(int[] dst, GifFrame frame, int color) {
            final int fy = frame.y / this.sampleSize;
            final int fh = frame.x / this.sampleSize;
            final int fx = Math.min(frame.height / this.sampleSize, this.scaledHeight - fy);
            final int fw = Math.min(frame.width / this.sampleSize, this.scaledWidth - fh);
            // A rectangle that is empty or lies wholly outside the canvas paints nothing.
            if (fx <= 0 || fw <= 0) {
                return;
            }
            int point = fy * this.scaledWidth + fh;
            // point walks the rectangle one canvas row (scaledWidth) at a time.
            for (int yEnd = point + fx * this.scaledWidth; point < yEnd; point += this.scaledWidth) {
                for (int xEnd = point + fw, index = point; index < xEnd; ++index) {
                    dst[index] = color;
                }
            }
        }
    
    /**
     * Resets all per-animation state and sizes the buffers for a new header and data. frameIndex
     * goes back to -1, so decodeFrame refuses to decode until the index is set.
     */
    public final synchronized void initialize(final gifmodel.GifHeader header, final ByteBuffer buffer) {
            // highestOneBit(1) is 1, so this call always sets sampleSize to 1 and the scaled size
            // equals the header size.
            int sampleSize = Integer.highestOneBit(1);
            this.status = 0;
            this.header = header;
            this.hasTransparentPixel = false;
            this.frameIndex = -1;
            this.loopIndex = 0;
            // A read-only view with its own position, so seeking to each frame does not move the
            // caller's buffer.
            this.buffer = buffer.asReadOnlyBuffer();
            ((Buffer) this.buffer).position(0);
            this.buffer.order(ByteOrder.LITTLE_ENDIAN);
            this.hasDisposalFrame = false;
            // A frame with dispose 3 restores the previous image, and only then does the canvas
            // have to be saved into savedBitmap.
            for (final GifFrame frame : (ArrayList<GifFrame>) header.frames) {
                if (frame.dispose == 3) {
                    this.hasDisposalFrame = true;
                    break;
                }
            }
            this.sampleSize = sampleSize;
            this.scaledWidth = header.width / sampleSize;
            this.scaledHeight = header.height / sampleSize;
            this.pixels = new byte[header.width * header.height];
            this.framePixels = new int[this.scaledWidth * this.scaledHeight];
        }
    
    /**
     * Renders the frame at frameIndex onto the canvas and returns a copy as a new bitmap. It
     * returns null on a bad index, a missing color table or a bad code size.
     */
    public final synchronized Bitmap decodeFrame() {
            final gifmodel.GifHeader header = this.header;
            // Setting status to 1 here makes the check below skip decoding and return null.
            if (header.frameCount <= 0 || this.frameIndex < 0) {
                this.status = 1;
            }
            if (this.status != 1 && this.status != 2) {
                this.status = 0;
                final GifFrame frame = (GifFrame) this.header.frames.get(this.frameIndex);
                final int previousIndex = this.frameIndex - 1;
                final GifFrame previous = (previousIndex >= 0) ? (GifFrame) this.header.frames.get(previousIndex) : null;
                int[] colorTable;
                if ((colorTable = frame.localColorTable) == null) {
                    colorTable = this.header.globalColorTable;
                }
                this.colorTable = colorTable;
                if (this.colorTable == null) {
                    this.status = 1;
                    return null;
                }
                // The table is copied so the frame's transparent index can be set to 0 without
                // touching the header's table. A pixel of color 0 is never drawn, so the old
                // canvas shows through.
                if (frame.transparent) {
                    System.arraycopy(this.colorTable, 0, this.transparentTable, 0, Math.min(this.colorTable.length, this.transparentTable.length));
                    final int[] newTable = this.transparentTable;
                    final int lastTransparentPixel = frame.transparentIndex;
                    if (lastTransparentPixel >= 0 && lastTransparentPixel < newTable.length) {
                        newTable[lastTransparentPixel] = 0;
                    }
                    colorTable = newTable;
                    this.colorTable = colorTable;
                }
                final int[] pixels = this.framePixels;
                // The first frame starts from a cleared canvas. Later frames build on the one
                // before.
                if (previous == null) {
                    Arrays.fill(pixels, 0);
                }
                if (previous != null && previous.dispose > 0) {
                    // Disposal 2 clears the previous frame's rectangle to the background color, or
                    // to 0 when this frame is transparent or the background index equals its
                    // transparent index.
                    if (previous.dispose == 2) {
                        int bgColor = 0;
                        if (!frame.transparent) {
                            bgColor = this.header.backgroundColor;
                            if (frame.localColorTable != null && this.header.backgroundIndex == frame.transparentIndex) {
                                bgColor = 0;
                            }
                        }
                        else if (this.frameIndex == 0) {
                            this.hasTransparentPixel = true;
                        }
                        this.fillFrame(pixels, previous, bgColor);
                    }
                    else if (previous.dispose == 3) {
                        // Disposal 3 copies the previous frame's rectangle back from savedBitmap
                        // at the same canvas offset. With nothing saved, it clears the rectangle.
                        if (this.savedBitmap == null) {
                            this.fillFrame(pixels, previous, 0);
                        }
                        else {
                            final int fy = previous.y / this.sampleSize;
                            final int fh = previous.x / this.sampleSize;
                            final int fx = Math.min(previous.height / this.sampleSize, this.scaledHeight - fy);
                            final int fw = Math.min(previous.width / this.sampleSize, this.scaledWidth - fh);
                            if (fx > 0 && fw > 0) {
                                this.savedBitmap.getPixels(pixels, fy * this.scaledWidth + fh, this.scaledWidth, fh, fy, fw, fx);
                            }
                        }
                    }
                }
                // Emptying the chunk makes the next refillBuffer read from the frame's own start
                // position.
                this.bufferOffset = (this.bufferLimit = 0);
                ((Buffer) this.buffer).position(frame.bufferStart);
                int pi = 0;
                final int npix = frame.width * frame.height;
                // pixels is only grown, never shrunk, so a frame smaller than the canvas reuses
                // the larger array.
                if (this.pixels == null || this.pixels.length < npix) {
                    this.pixels = new byte[npix];
                }
                if (this.prefixTable == null) {
                    this.prefixTable = new short[4096];
                }
                if (this.suffixTable == null) {
                    this.suffixTable = new byte[4096];
                }
                if (this.pixelStack == null) {
                    // One slot more than the 4096 codes leaves room for the extra byte pushed when
                    // a code is not in the table yet.
                    this.pixelStack = new byte[4097];
                }
                int i = 0;
                int dataSize = 0;
                try {
                    this.refillBuffer();
                    // The first byte of a frame's image data is the LZW minimum code size.
                    dataSize = (this.chunkBuffer[this.bufferOffset++] & 0xFF);
                }
                catch (Exception e) {
                    this.status = 1;
                }
                // Sizes of 12 or more would put the clear code at 4096 or above, outside the
                // tables.
                if (dataSize >= 12) {
                    this.status = 1;
                    return null;
                }
                // Example: a data size of 2 gives clear code 4, end code 5, first free code 6, and
                // 3-bit codes under mask 7.
                final int clearCode = 1 << dataSize;
                final int endOfInformation = clearCode + 1;
                int availableCode = clearCode + 2;
                int blockSize = 0;
                int codeSize = dataSize + 1;
                int codeMask = (1 << codeSize) - 1;
                // Each root code decodes to itself and has no prefix.
                for (int code = 0; code < clearCode; ++code) {
                    this.prefixTable[code] = 0;
                    this.suffixTable[code] = (byte)code;
                }
                // data and bits act as a bit accumulator. first is the first byte of the last
                // string, top is the depth of pixelStack, and offset is the read position in
                // blockBuffer.
                int bits = 0;
                int data = 0;
                int first = 0;
                int top = 0;
                int offset = 0;
                int oldCode = -1;
                // LZW-decode the frame's image data into color indices
                while (i < npix) {
                    // Image data comes in sub-blocks of at most 255 bytes, each preceded by its
                    // length byte.
                    if (blockSize == 0) {
                        try {
                            this.refillBuffer();
                            blockSize = (this.chunkBuffer[this.bufferOffset++] & 0xFF);
                        }
                        catch (Exception e) {
                            this.status = 1;
                        }
                        if (blockSize > 0) {
                            try {
                                if (this.blockBuffer == null) {
                                    this.blockBuffer = new byte[255];
                                }
                                final int remaining = this.bufferLimit - this.bufferOffset;
                                if (remaining >= blockSize) {
                                    System.arraycopy(this.chunkBuffer, this.bufferOffset, this.blockBuffer, 0, blockSize);
                                    this.bufferOffset += blockSize;
                                }
                                else if (this.buffer.remaining() + remaining >= blockSize) {
                                    System.arraycopy(this.chunkBuffer, this.bufferOffset, this.blockBuffer, 0, remaining);
                                    this.bufferOffset = this.bufferLimit;
                                    this.refillBuffer();
                                    final int delta = blockSize - remaining;
                                    System.arraycopy(this.chunkBuffer, 0, this.blockBuffer, remaining, delta);
                                    this.bufferOffset += delta;
                                }
                                else {
                                    this.status = 1;
                                }
                            }
                            catch (Exception e) {
                                this.status = 1;
                            }
                        }
                        // A zero length, the block terminator, ends decoding before every pixel is
                        // filled.
                        if (blockSize <= 0) {
                            this.status = 3;
                            break;
                        }
                        offset = 0;
                    }
                    // Bytes are added above the bits already held, so codes are read
                    // least-significant bit first.
                    data += (this.blockBuffer[offset++] & 0xFF) << bits;
                    bits += 8;
                    --blockSize;
                    while (bits >= codeSize) {
                        final int code = data & codeMask;
                        data >>= codeSize;
                        bits -= codeSize;
                        // A clear code resets the code width and drops all learned entries.
                        if (code == clearCode) {
                            codeSize = dataSize + 1;
                            codeMask = (1 << codeSize) - 1;
                            availableCode = clearCode + 2;
                            oldCode = -1;
                        }
                        else {
                            // This stops taking codes from the bits in hand.
                            if (code > availableCode) {
                                this.status = 3;
                                break;
                            }
                            if (code == endOfInformation) {
                                break;
                            }
                            // The first code after a clear is always a root and is emitted
                            // directly.
                            if (oldCode == -1) {
                                if (pi < this.pixels.length) {
                                    this.pixels[pi++] = this.suffixTable[code];
                                }
                                ++i;
                                oldCode = code;
                                first = code;
                            }
                            else {
                                final int inCode = code;
                                int current = code;
                                // A code one past the table is the previous string plus its own
                                // first byte.
                                if (code >= availableCode) {
                                    this.pixelStack[top++] = (byte)first;
                                    current = oldCode;
                                }
                                // Follows the prefix chain back to a root, pushing each suffix.
                                // Stopping one short of the stack's end keeps room for the push
                                // below.
                                while (current >= clearCode && top < this.pixelStack.length - 1) {
                                    this.pixelStack[top++] = this.suffixTable[current];
                                    current = this.prefixTable[current];
                                }
                                first = (this.suffixTable[current] & 0xFF);
                                this.pixelStack[top++] = (byte)first;
                                // Adds the previous string plus first as a new entry. Example:
                                // with 3-bit codes, availableCode reaching 8 makes 8 & 7 zero, so
                                // codes widen to 4 bits and the mask becomes 15.
                                if (availableCode < 4096) {
                                    this.prefixTable[availableCode] = (short)oldCode;
                                    this.suffixTable[availableCode] = (byte)first;
                                    ++availableCode;
                                    if ((availableCode & codeMask) == 0x0 && availableCode < 4096) {
                                        ++codeSize;
                                        codeMask += availableCode;
                                    }
                                }
                                oldCode = inCode;
                                // Pops the stack to emit the string in forward order. i still
                                // counts any pixel that no longer fits in pixels.
                                while (top > 0) {
                                    --top;
                                    if (pi < this.pixels.length) {
                                        this.pixels[pi++] = this.pixelStack[top];
                                    }
                                    ++i;
                                }
                            }
                        }
                    }
                }
                // Pixels the stream did not supply become index 0.
                for (int index = pi; index < npix; ++index) {
                    this.pixels[index] = 0;
                }
                // fx is the row count, fy the top row, fw the width and fh the left column, all
                // scaled.
                final int fx = frame.height / this.sampleSize;
                final int fy = frame.y / this.sampleSize;
                final int fw = frame.width / this.sampleSize;
                final int fh = frame.x / this.sampleSize;
                final boolean isFirstFrame = this.frameIndex == 0;
                int iline = 0;
                int inc = 8;
                int pass = 1;
                // Interlaced rows are stored every 8th row from 0, then every 8th from 4, every
                // 4th from 2, and every 2nd from 1. For 10 rows the order is 0, 8, 4, 2, 6, 1, 3,
                // 5, 7, 9.
                for (int row = 0; row < fx; ++row) {
                    int line = row;
                    // interlaced frames store their rows in four passes
                    if (frame.interlaced) {
                        if (iline >= fx) {
                            ++pass;
                            switch (pass) {
                                case 2: {
                                    iline = 4;
                                    break;
                                }
                                case 3: {
                                    iline = 2;
                                    inc = 4;
                                    break;
                                }
                                case 4: {
                                    iline = 1;
                                    inc = 2;
                                    break;
                                }
                            }
                        }
                        line = iline;
                        iline += inc;
                    }
                    // Source row row is drawn at canvas row fy + line. Rows below the canvas are
                    // skipped.
                    final int y = fy + line;
                    if (y < this.scaledHeight) {
                        final int k = y * this.scaledWidth;
                        int dx = k + fh;
                        int dlim = dx + fw;
                        // The row is clipped at the canvas's right edge.
                        if (k + this.scaledWidth < dlim) {
                            dlim = k + this.scaledWidth;
                        }
                        // sx is the index in pixels of the first source pixel for this row.
                        int sx = this.sampleSize * row * frame.width;
                        final int maxPositionInSource = (dlim - dx) * this.sampleSize + sx;
                        for (; dx < dlim; ++dx) {
                            int pixel;
                            if (this.sampleSize != 1) {
                                // average the colors of the sampled block
                                final int frameWidth = frame.width;
                                int alphaSum = 0;
                                int redSum = 0;
                                int greenSum = 0;
                                int blueSum = 0;
                                int totalAdded = 0;
                                // Averages the nonzero colors of sampleSize pixels in this source
                                // row.
                                for (int index = sx; index < this.sampleSize + sx; ++index) {
                                    if (index >= this.pixels.length || index >= maxPositionInSource) {
                                        break;
                                    }
                                    final int colorIndex = this.pixels[index] & 0xFF;
                                    final int color = this.colorAt(colorIndex);
                                    if (color != 0) {
                                        alphaSum += ((color >> 24) & 0xFF);
                                        redSum += ((color >> 16) & 0xFF);
                                        greenSum += ((color >> 8) & 0xFF);
                                        blueSum += (color & 0xFF);
                                        ++totalAdded;
                                    }
                                }
                                // The pixels in the same columns of the next source row are added
                                // as well.
                                for (int index = frameWidth + sx; index < this.sampleSize + frameWidth + sx; ++index) {
                                    if (index >= this.pixels.length || index >= maxPositionInSource) {
                                        break;
                                    }
                                    final int colorIndex = this.pixels[index] & 0xFF;
                                    final int color = this.colorAt(colorIndex);
                                    if (color != 0) {
                                        alphaSum += ((color >> 24) & 0xFF);
                                        redSum += ((color >> 16) & 0xFF);
                                        greenSum += ((color >> 8) & 0xFF);
                                        blueSum += (color & 0xFF);
                                        ++totalAdded;
                                    }
                                }
                                if (totalAdded == 0) {
                                    pixel = 0;
                                }
                                else {
                                    pixel = alphaSum / totalAdded << 24 | redSum / totalAdded << 16 | greenSum / totalAdded << 8 | blueSum / totalAdded;
                                }
                            }
                            else {
                                final int colorIndex = this.pixels[sx] & 0xFF;
                                pixel = this.colorAt(colorIndex);
                            }
                            // A zero color leaves the canvas pixel unchanged. On the first frame
                            // it also marks the image as having transparency.
                            if (pixel != 0) {
                                pixels[dx] = pixel;
                            }
                            else if (!this.hasTransparentPixel && isFirstFrame) {
                                this.hasTransparentPixel = true;
                            }
                            sx += this.sampleSize;
                        }
                    }
                }
                // The composed canvas is kept only when some frame uses dispose 3 and this frame
                // leaves its image in place (0 or 1).
                if (this.hasDisposalFrame && (frame.dispose == 0 || frame.dispose == 1)) {
                    if (this.savedBitmap == null) {
                        // ARGB_4444 keeps alpha when any transparency was seen. Otherwise RGB_565
                        // is used.
                        final Bitmap.Config config = this.hasTransparentPixel ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565;
                        this.savedBitmap = Bitmap.createBitmap(this.scaledWidth, this.scaledHeight, config);
                        this.savedBitmap.setHasAlpha(true);
                    }
                    this.savedBitmap.setPixels(pixels, 0, this.scaledWidth, 0, 0, this.scaledWidth, this.scaledHeight);
                }
                final Bitmap.Config config = this.hasTransparentPixel ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565;
                final Bitmap result = Bitmap.createBitmap(this.scaledWidth, this.scaledHeight, config);
                result.setHasAlpha(true);
                result.setPixels(pixels, 0, this.scaledWidth, 0, 0, this.scaledWidth, this.scaledHeight);
                return result;
            }
            return null;
        }
    
    /**
     * An index past the table's end yields 0, which is treated as transparent.
     */
    private int colorAt(final int colorIndex) {
            return colorIndex < this.colorTable.length ? this.colorTable[colorIndex] : 0;
        }
    
    /**
     * Loads the next up to 16384 bytes of the frame data into chunkBuffer, but only after every
     * byte already loaded has been consumed.
     */
    public final void refillBuffer() {
            if (this.bufferLimit > this.bufferOffset) {
                return;
            }
            if (this.chunkBuffer == null) {
                this.chunkBuffer = new byte[16384];
            }
            this.bufferOffset = 0;
            this.bufferLimit = Math.min(this.buffer.remaining(), 16384);
            this.buffer.get(this.chunkBuffer, 0, this.bufferLimit);
        }
}
