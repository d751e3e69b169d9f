/*
 * Holds a share server reply whose data is left as Object, because its shape depends on the call.
 */
package com.seldato.fvideopro.LiveShare.XyProBean;

/**
 * The share server's reply: errcode 1 is success.
 */
public class BasicResBean {
    private int errcode;
    private String errmsg;
    private Object data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public Object getData() {
        return data;
    }
}
