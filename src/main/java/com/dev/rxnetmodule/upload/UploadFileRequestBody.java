/*
 * Wraps a file in a RequestBody typed as PNG and reports upload progress to a FileUploadObserver
 * as bytes reach the network sink. writeTo sends the inner body through CountingSink, which adds
 * each chunk's size to a running total and passes it with the total length to onProgressChange.
 */
package com.dev.rxnetmodule.upload;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 带进度的RequestBody
 */
public class UploadFileRequestBody<T> extends RequestBody {
    private RequestBody mRequestBody;
    private FileUploadObserver<T> fileUploadObserver;


    public UploadFileRequestBody(File imgPath, FileUploadObserver<T> upLoadListener) {
        // The media type is always image/png, whatever the file actually holds.
        this.mRequestBody = RequestBody.create(MediaType.parse("image/png"), imgPath);
        this.fileUploadObserver = upLoadListener;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    /**
     * 可以自定义上传的进度
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        CountingSink progressSink;
        // Writes into an in-memory Buffer skip counting, so they report no progress.
        if (sink instanceof Buffer) {
            mRequestBody.writeTo(sink);
        } else {
            progressSink = new CountingSink(sink);
            BufferedSink buffer = Okio.buffer(progressSink);
            mRequestBody.writeTo(buffer);
            // 刷新，将缓冲区的数据到出去
            buffer.flush();
        }
    }

    protected final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // Counting happens after the delegate write returns, so a failed write does not
            // advance progress; a 10000-byte file written as 8192 then 1808 bytes reports
            // 8192/10000, then 10000/10000.
            bytesWritten += byteCount;
            if (fileUploadObserver != null)
                fileUploadObserver.onProgressChange(bytesWritten, contentLength());
        }


    }
}
