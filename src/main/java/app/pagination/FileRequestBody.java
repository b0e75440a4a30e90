/*
 * Streams a file's contents as an OkHttp request body, copying them to the sink in chunks of at
 * most 2048 bytes. The declared length is the file's full size. The media type comes from an
 * optional string, and a null string means no type is sent. Each writeTo call opens its own stream
 * and closes it on both the normal and the failing path.
 */
package app.pagination;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import strings.StringLookup;

public final class FileRequestBody extends RequestBody {
    private String contentType;
    /**
     * Upper bound on the bytes read in one pass of the loop, so a larger file takes several reads.
     */
    private final int bufferSize = 2048;
    private final File file;
    private final int offset;

    public FileRequestBody(File file, int offset, String contentType) {
        Intrinsics.checkNotNullParameter(file, StringLookup.a(14202));
        this.file = file;
        this.offset = offset;
        this.contentType = contentType;
    }

    @Override
    public long contentLength() {
        // File.length yields 0 when the file does not exist.
        return this.file.length();
    }

    @Override
    public MediaType contentType() {
        String str = this.contentType;
        if (str != null) {
            return MediaType.Companion.parse(str);
        }
        return null;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        // Each call opens a new stream, so a repeated write starts again from the beginning of the
        // file.
        FileInputStream fileInputStream = new FileInputStream(this.file);
        try {
            FileInputStream fis = fileInputStream;
            byte[] buf = new byte[this.bufferSize];
            while (true) {
                int len = fis.read(buf);
                // read returns -1 only at end of file, so an empty file stops on the first pass.
                if (len == -1) {
                    break;
                } else {
                    sink.write(buf, this.offset, len);
                }
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            // Close the stream while keeping the original failure as the thrown error.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(fileInputStream, e);
            }
        }
        // Reached only after the loop ends normally; a null cause makes closeFinally simply close
        // the stream.
        CloseableKt.closeFinally(fileInputStream, null);
    }
}
