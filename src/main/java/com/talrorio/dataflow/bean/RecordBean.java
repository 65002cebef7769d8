/*
 * Describes one exchange record as a Serializable set of fields: int ids, status and type codes, a
 * double exchange time, and String details such as merchant, operator, package size, credit
 * password and target phone number. Unlike the other beans in this package it does not extend
 * BaseBean. Each getter returns its field unchanged and each setter overwrites it.
 */
package com.talrorio.dataflow.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it and stops older serialized instances from being read back.
 */
public class RecordBean implements Serializable {
    /**
     * Status and type are raw ints; nothing here checks their range or meaning.
     */
    private int charge_status;
    private String credit_password;
    /**
     * The time is held as a plain double rather than a date type, so any conversion is left to
     * whoever reads it.
     */
    private double exchange_time;
    private int id;
    private String merchant_name;
    private String operator_name;
    private String package_size;
    private String target_phone_number;
    private int type;
    private int user_id;

    public int getCharge_status() {
        return charge_status;
    }

    public String getCredit_password() {
        return credit_password;
    }

    public double getExchange_time() {
        return exchange_time;
    }

    public int getId() {
        return id;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public String getPackage_size() {
        return package_size;
    }

    public String getTarget_phone_number() {
        return target_phone_number;
    }

    public int getType() {
        return type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCharge_status(int charge_status) {
        this.charge_status = charge_status;
    }

    public void setCredit_password(String credit_password) {
        this.credit_password = credit_password;
    }

    public void setExchange_time(double exchange_time) {
        this.exchange_time = exchange_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public void setPackage_size(String package_size) {
        this.package_size = package_size;
    }

    public void setTarget_phone_number(String target_phone_number) {
        this.target_phone_number = target_phone_number;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
