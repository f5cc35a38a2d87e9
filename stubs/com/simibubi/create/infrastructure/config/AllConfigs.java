// Create stand-in.
package com.simibubi.create.infrastructure.config;

import java.util.concurrent.atomic.AtomicBoolean;

public class AllConfigs {
    private static final AllConfigs SERVER = new AllConfigs();
    public final Kinetics kinetics = new Kinetics();

    public static AllConfigs server() {
        return SERVER;
    }

    public static class Kinetics {
        /**
         * Plain settable flags here; Create reads both from its server config.
         */
        public final AtomicBoolean harvesterReplants = new AtomicBoolean(true),
            moveItemsToStorage = new AtomicBoolean(true);
    }
}
