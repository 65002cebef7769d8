/*
 * Turns a version-check response into at most one view call. A null body produces none, an update
 * offer opens the dialog with the force flag, text and URL, and other codes go through showError
 * with the body's message.
 */
package com.talrorio.dataflow.presenter;

import com.talrorio.dataflow.bean.VersionBean;
import com.talrorio.dataflow.request.ResponseListener;

import java.util.Map;

class VersionCallback implements ResponseListener<VersionBean> {
    final VersionPresenter presenter;

    VersionCallback(VersionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Map header, VersionBean body) {
        if (body == null) return;
        // code 100 offers an update; code 105 is not reported to the user
        if (body.getCode() == 100) {
            presenter.view.showUpdateDialog(body.is_force(), body.getUpdate_info(), body.getUpdate_url());
        } else if (body.getCode() != 105) {
            presenter.view.showError(body.getMsg());
        }
    }

    @Override
    public void onFailure(Map header, String errorMessage) {
        // Request failures end in the same showError call as unexpected codes.
        presenter.view.showError(errorMessage);
    }
}
