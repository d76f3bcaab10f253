/*
 * Writes a value as bytes to a stream and reads one back from a stream.
 */
package analytics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public interface Serializer
{
    void writeTo(ByteArrayOutputStream stream, Object value);
    
    Object readFrom(ByteArrayInputStream stream);
}
