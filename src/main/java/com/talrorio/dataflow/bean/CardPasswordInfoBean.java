/*
 * Plain data holder for a card password, a merchant name and a package size, each kept as a String
 * and read or written through accessors named after the snake_case fields.
 */
package com.talrorio.dataflow.bean;

public class CardPasswordInfoBean extends BaseBean {
    String cardPassword;
    String merchant_name;
    String package_size;

    /**
     * The no-argument constructor sets nothing, so all three fields stay null until their setters
     * run.
     */
    public CardPasswordInfoBean() {
    }

    public String getCardPassword() {
        return cardPassword;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getPackage_size() {
        return package_size;
    }

    public void setCardPassword(String cardPassword) {
        this.cardPassword = cardPassword;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setPackage_size(String package_size) {
        this.package_size = package_size;
    }

}
