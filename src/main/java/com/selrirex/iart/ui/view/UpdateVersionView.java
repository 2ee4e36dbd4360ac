/*
 * Callbacks that receive a VersionInfo, either as an ordinary update or as a forced update.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.model.info.VersionInfo;

public interface UpdateVersionView {

    void showUpdate(VersionInfo versionInfo);
    void showForceUpdate(VersionInfo versionInfo);
}
