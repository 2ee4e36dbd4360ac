// Stand-in for the Qupai video recorder SDK (com.duanqu.qupai.android.app): the recorder is not rebuilt; showRecordPage does nothing.
package com.duanqu.qupai.android.app;

import android.app.Activity;

import com.duanqu.qupai.recorder.EditorCreateInfo;

public class QupaiServiceImpl {
    private final EditorCreateInfo editorCreateInfo;

    private QupaiServiceImpl(EditorCreateInfo info) {
        editorCreateInfo = info;
    }

    public void showRecordPage(Activity activity, int requestCode) {
    }

    public static class Builder {
        private EditorCreateInfo info;

        public Builder setEditorCreateInfo(EditorCreateInfo info) {
            this.info = info;
            return this;
        }

        public QupaiServiceImpl build() {
            return new QupaiServiceImpl(info);
        }
    }
}
