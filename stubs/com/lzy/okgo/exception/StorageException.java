package com.lzy.okgo.exception;

/**
 * Part of the OkGo stand-in (see com.lzy.okgo.OkGo): a download could not be written to storage.
 */
public class StorageException extends Exception {

    public StorageException(String detailMessage) {
        super(detailMessage);
    }
}
