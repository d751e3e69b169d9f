/*
 * Builds the envelope of a request to the share server. The head carries a command number, a
 * nonce, a timestamp and a signature. The body carries an error code and message beside data,
 * which is typed as Object so any call's own bean fits there. Every field is set through a setter,
 * and there are no getters.
 */
package com.seldato.fvideopro.LiveShare.XyProBean;

/**
 * A request to the share server: a signed head and a body whose data is the call's own bean.
 */
public class BasicPostBean {
    private HeadBean head;
    private BodyBean body;

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class HeadBean {
        private int cmd;
        private String noncestr;
        private String timestamp;
        private String sign;

        public void setCmd(int cmd) {
            this.cmd = cmd;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    public static class BodyBean {
        private int errcode;
        private String errmsg;
        /**
         * Object, so its shape depends on the bean the caller puts in.
         */
        private Object data;

        public void setErrcode(int errcode) {
            this.errcode = errcode;
        }

        public void setErrmsg(String errmsg) {
            this.errmsg = errmsg;
        }

        public void setData(Object data) {
            this.data = data;
        }
    }
}
