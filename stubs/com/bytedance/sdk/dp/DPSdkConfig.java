// Stand-in for the drama SDK's init configuration and its builder.
package com.bytedance.sdk.dp;

public final class DPSdkConfig {
    public interface InitListener {
        void onInitComplete(boolean success, String message);
    }

    private final boolean debug;
    private final boolean needInitAppLog;
    private final InitListener initListener;

    private DPSdkConfig(Builder b) {
        debug = b.debug;
        needInitAppLog = b.needInitAppLog;
        initListener = b.initListener;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isNeedInitAppLog() {
        return needInitAppLog;
    }

    public InitListener getInitListener() {
        return initListener;
    }

    public static final class Builder {
        private boolean debug;
        private boolean needInitAppLog;
        private InitListener initListener;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder needInitAppLog(boolean needInitAppLog) {
            this.needInitAppLog = needInitAppLog;
            return this;
        }

        public Builder initListener(InitListener initListener) {
            this.initListener = initListener;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(this);
        }
    }
}
