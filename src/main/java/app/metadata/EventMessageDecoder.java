/*
 * Decodes one event message payload into a Metadata with a single EventMessage. Fields are read in
 * a fixed order: two null-terminated strings, two longs, then every remaining byte up to the limit
 * as message data.
 */
package app.metadata;

import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

import androidx.media3.common.util.ParsableByteArray;

public final class EventMessageDecoder extends SimpleMetadataDecoder {
    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        byte[] data = buffer.array();
        int limit = buffer.limit();
        // The reader spans the backing array from index 0 to the buffer's limit, and the buffer's
        // position is not used.
        ParsableByteArray reader = new ParsableByteArray(data, limit);

        String schemeIdUri = reader.readNullTerminatedString();
        // getClass() throws NullPointerException if the read gave null, so decoding stops before
        // an event with a null field is built.
        schemeIdUri.getClass();
        String value = reader.readNullTerminatedString();
        value.getClass();

        long timescale = reader.readLong();
        long presentationTimeDelta = reader.readLong();
        // The copy takes the bytes between the reader's current position and its limit, after both
        // longs.
        byte[] messageData =
                Arrays.copyOfRange(
                        reader.getData(), reader.getPosition(), reader.limit());
        return new Metadata(
                new EventMessage(schemeIdUri, value, timescale, presentationTimeDelta, messageData)
        );
    }
}
