/* Stand-in for the Pangle ad SDK's TTAdConfig: the app id and name that TTAdSdk.init takes. */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    final String appId, appName;

    TTAdConfig(String appId, String appName) {
        this.appId = appId;
        this.appName = appName;
    }

    public static class Builder {
        private String appId, appName;

        public Builder appId(String appId) { this.appId = appId; return this; }
        public Builder appName(String appName) { this.appName = appName; return this; }
        // The stand-in plays no video, shows no notification or title bar and downloads nothing.
        public Builder useTextureView(boolean use) { return this; }
        public Builder titleBarTheme(int theme) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder asyncInit(boolean async) { return this; }
        public TTAdConfig build() { return new TTAdConfig(appId, appName); }
    }
}
