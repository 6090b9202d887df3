package app.metadata;

import androidx.compose.ui.modifier.BaseCache;
import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

import app.codec.ByteReader;

public final class EventMessageDecoder extends BaseCache {
    @Override
    public final Metadata decode(s3.TooltipWidth inputBuffer, ByteBuffer buffer) {
        byte[] data = buffer.array();
        int limit = buffer.limit();
        ByteReader reader = new ByteReader(limit, data);

        String schemeIdUri = reader.readString();
        // getClass() throws NullPointerException if no string was read, so a null scheme or value
        // stops decoding here.
        schemeIdUri.getClass();
        String value = reader.readString();
        value.getClass();

        // The reads must keep this order, because each read continues from where the previous one
        // stopped.
        long timescale = reader.readLong();
        long presentationTimeDelta = reader.readLong();
        // The message payload is every byte left between the reader's position and its limit.
        byte[] messageData =
                Arrays.copyOfRange(
                        reader.data, reader.position, reader.limit);
        return new Metadata(
                new EventMessage(schemeIdUri, value, timescale, presentationTimeDelta, messageData)
        );
    }
}
