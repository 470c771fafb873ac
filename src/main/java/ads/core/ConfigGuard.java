/*
 * The constructor only null-checks the config through getClass and stores nothing.
 */
package ads.core;

import config.SdkConfig;

public final class ConfigGuard {

    public ConfigGuard(SdkConfig config) {
        config.getClass();
    }

}
