/*
 * Starts a version check by sending a VersionUpdateRequest; VersionCallback then decides from the
 * response whether to show an update dialog, an error or nothing.
 */
package com.talrorio.dataflow.presenter;

import com.talrorio.dataflow.request.VersionUpdateRequest;
import com.talrorio.dataflow.view.UpdateView;

public class VersionPresenter {
    UpdateView view;

    public VersionPresenter(UpdateView updateView) {
        this.view = updateView;
    }

    public void checkVersion() {
        VersionUpdateRequest request = new VersionUpdateRequest(new VersionCallback(this));
        request.send();
    }
}
