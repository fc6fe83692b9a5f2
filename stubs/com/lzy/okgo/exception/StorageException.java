package com.lzy.okgo.exception;

/**
 * Part of the OkGo stand-in (see com.lzy.okgo.OkGo): a download could not be written to storage
 * (the app only tells it apart from other errors; no download here raises it).
 */
public class StorageException extends Exception {
}
