package com.brileto.allingdu_teacher.alipay;

/**
 * Receives the raw Alipay result string on the main thread.
 */
public interface PayCallback {
    void payResult(String msg);
}
