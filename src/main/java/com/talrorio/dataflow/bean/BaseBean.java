package com.talrorio.dataflow.bean;

import java.io.Serializable;

/**
 * The server's answer code (100 is success) and message; beans travel in Intent extras.
 */
public class BaseBean implements Serializable {
    int code;
    String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
