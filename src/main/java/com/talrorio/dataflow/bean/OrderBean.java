/*
 * Declares no members of its own; everything it holds comes from BaseBean.
 */
package com.talrorio.dataflow.bean;

public class OrderBean extends BaseBean {
}
