/*
 * Holds the result of a version check: a boolean force flag plus the update text and download URL.
 */
package com.talrorio.dataflow.bean;

public class VersionBean extends BaseBean {
    private boolean is_force;
    private String update_info;
    private String update_url;

    public VersionBean() {
    }

    public String getUpdate_info() {
        return update_info;
    }

    public String getUpdate_url() {
        return update_url;
    }

    /**
     * The accessor is named is_force() rather than following the getX or isX pattern;
     * VersionCallback reads the flag through this name when it builds the update dialog.
     */
    public boolean is_force() {
        return is_force;
    }

    public void setIs_force(boolean is_force) {
        this.is_force = is_force;
    }

    public void setUpdate_info(String update_info) {
        this.update_info = update_info;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }

}
