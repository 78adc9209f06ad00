/*
 * Receives the outcome of M4399API.init: success, or failure with a message.
 */
package com.lanrenia.m4399.callback;

public interface InitCallback {
    void failed(String msg);

    void success();
}
