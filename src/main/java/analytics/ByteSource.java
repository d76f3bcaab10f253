/*
 * Reading operations over a byte source: checks for remaining data, fixed-width reads, and reads
 * or skips of a given byte count.
 */
package analytics;

import java.io.IOException;

public interface ByteSource extends StreamSource
{
    boolean exhausted() throws IOException;
    
    void require(long byteCount) throws IOException;
    
    byte readByte() throws IOException;
    
    int readInt() throws IOException;
    
    long readLong() throws IOException;
    
    ByteData readByteString(long byteCount) throws IOException;
    
    String readUtf8(long byteCount) throws IOException;
    
    void skip(long byteCount) throws IOException;
}
