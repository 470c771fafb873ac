/*
 * Holds a shared logger and registry. Loading the class starts the startup initializer with its
 * config, but only when that initializer has an executor.
 */
package bootstrap;

import core.Registry;
import java.util.logging.Logger;
import startup.Initializer;
import startup.Startup;

public abstract class Bootstrap {

    public static final Logger logger = Logger.getLogger(Bootstrap.class.getName());
    public static final Registry registry = new Registry();

    static {
        Initializer initializer = Startup.initializer;

        if (initializer.executor != null) {
            initializer.start(initializer.config);
        }
    }
}
