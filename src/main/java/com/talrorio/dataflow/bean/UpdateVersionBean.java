/*
 * Holds update details with is_force kept as a String, unlike VersionBean's boolean flag, so
 * callers must interpret that text themselves. The update info and URL are plain Strings set and
 * read directly.
 */
package com.talrorio.dataflow.bean;

public class UpdateVersionBean extends BaseBean {
    private String is_force;
    private String update_info;
    private String update_url;

    public String getIs_force() {
        return is_force;
    }

    public String getUpdate_info() {
        return update_info;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public void setIs_force(String is_force) {
        this.is_force = is_force;
    }

    public void setUpdate_info(String update_info) {
        this.update_info = update_info;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }

}
