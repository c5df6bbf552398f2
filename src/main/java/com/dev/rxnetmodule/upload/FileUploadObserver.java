package com.dev.rxnetmodule.upload;

import io.reactivex.observers.DefaultObserver;

/**
 * Hears a file upload: the server's answer, a failure, and the bytes sent so far (reported by
 * UploadFileRequestBody while the request body is written, on the network thread).
 */
public abstract class FileUploadObserver<T> extends DefaultObserver<T> {

    @Override
    public void onNext(T t) {
        onUploadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onUploadFail(e);
    }

    @Override
    public void onComplete() {
    }

    /**
     * Reports the progress of one file both as bytes and as a percentage.
     */
    public void onProgressChange(long bytesWritten, long contentLength) {
        onMultipleProgress(bytesWritten, contentLength);
        onProgress((int) (bytesWritten * 100 / contentLength));
    }

    public abstract void onUploadSuccess(T t);

    public abstract void onUploadFail(Throwable e);

    /**
     * @param progress 0 to 100
     */
    public abstract void onProgress(int progress);

    public abstract void onMultipleProgress(long bytesWritten, long contentLength);
}
