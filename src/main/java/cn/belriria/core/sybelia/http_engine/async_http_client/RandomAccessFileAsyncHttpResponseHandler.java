/*
 * Resumable-download handler for the async-http-client library that writes the response body into
 * the target file at an offset. sendResponseMessage runs first and picks the offset from the
 * status code. The superclass then reads the body through getResponseData, which writes it to the
 * file and reports progress.
 */
package cn.belriria.core.sybelia.http_engine.async_http_client;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * 从 startPos 处开始把响应写入文件, 用于断点续传.
 */
public abstract class RandomAccessFileAsyncHttpResponseHandler extends FileAsyncHttpResponseHandler {

    private final long startPos;
    // 206 means the Range was honoured; any other status carries the whole file.
    private long writePos;

    public RandomAccessFileAsyncHttpResponseHandler(File file, long startPos) {
        super(file, startPos > 0);
        this.startPos = startPos;
    }

    @Override
    public void sendResponseMessage(HttpResponse response) throws IOException {
        // A 206 resume writes at startPos. Any other status carries the whole file, so writing
        // restarts at 0.
        writePos = response.getStatusLine().getStatusCode() == HttpStatus.SC_PARTIAL_CONTENT ? startPos : 0;
        super.sendResponseMessage(response);
    }

    @Override
    protected byte[] getResponseData(HttpEntity entity) throws IOException {
        if (entity == null) {
            return null;
        }
        InputStream inputStream = entity.getContent();
        // The progress total is the body length plus the bytes already on disk. Resuming at 1000
        // with a 500-byte body reports progress out of 1500.
        long contentLength = entity.getContentLength() + writePos;
        RandomAccessFile randomAccessFile = new RandomAccessFile(getTargetFile(), "rw");
        try {
            // Truncating at the write position drops whatever lies past it. A restart from 0
            // discards the old partial file, and a resume discards bytes beyond startPos.
            randomAccessFile.setLength(writePos);
            randomAccessFile.seek(writePos);
            byte[] buffer = new byte[4096];
            long count = writePos;
            int length;
            // The loop also stops when the thread is interrupted, leaving a partial file behind.
            while ((length = inputStream.read(buffer)) != -1 && !Thread.currentThread().isInterrupted()) {
                randomAccessFile.write(buffer, 0, length);
                count += length;
                sendProgressMessage(count, contentLength);
            }
        } finally {
            inputStream.close();
            randomAccessFile.close();
        }
        // Returns null because the data went to the file rather than into memory.
        return null;
    }
}
