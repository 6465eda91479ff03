package com.bralevo.live.config;

/**
 * The app's settings, read with Gson from assets/config.json.
 */
public class Config {
    public Integration integration = new Integration();
    public Features features = new Features();
    /** Several Live1 servers are tried in turn, and a dropped connection is reconnected. */
    public boolean multiDomainEnabled;
    /** The Live1 servers, each as "host:port". */
    public String[] servers = {};

    public boolean isMultiDomainEnabled() {
        return multiDomainEnabled;
    }

    public static class Integration {
        public String otherLevelsAppKey;
    }

    public static class Features {
        public long[] priorityTables = {};
        public boolean italianRegulation;
        public boolean integration;
        public boolean live2Standalone;
    }
}
