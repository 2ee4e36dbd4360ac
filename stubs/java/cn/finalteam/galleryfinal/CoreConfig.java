// Stand-in for the GalleryFinal photo picker library (cn.finalteam.galleryfinal): global set-up (the Context, usually the current screen, the picker starts from).
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {
    private final Context context;

    private CoreConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public CoreConfig build() {
            return new CoreConfig(context);
        }
    }
}
