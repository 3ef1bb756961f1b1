package cn.belriria.core.sybelia.http_engine.async_http_client;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import org.apache.http.HttpEntity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * 从 startPos 处开始把响应写入文件, 用于断点续传.
 */
public abstract class RandomAccessFileAsyncHttpResponseHandler extends FileAsyncHttpResponseHandler {

    private final long startPos;

    public RandomAccessFileAsyncHttpResponseHandler(File file, long startPos) {
        super(file, startPos > 0);
        this.startPos = startPos;
    }

    @Override
    protected byte[] getResponseData(HttpEntity entity) throws IOException {
        if (entity == null) {
            return null;
        }
        InputStream inputStream = entity.getContent();
        long contentLength = entity.getContentLength() + startPos;
        RandomAccessFile randomAccessFile = new RandomAccessFile(getTargetFile(), "rw");
        try {
            randomAccessFile.seek(startPos);
            byte[] buffer = new byte[4096];
            long count = startPos;
            int length;
            while ((length = inputStream.read(buffer)) != -1 && !Thread.currentThread().isInterrupted()) {
                randomAccessFile.write(buffer, 0, length);
                count += length;
                sendProgressMessage(count, contentLength);
            }
        } finally {
            inputStream.close();
            randomAccessFile.close();
        }
        return null;
    }
}
