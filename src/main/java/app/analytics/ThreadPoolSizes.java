/*
 * Computes pool sizes once from the processor count: four processors give a core size of 5 and a
 * maximum of 9.
 */
package app.analytics;

public abstract class ThreadPoolSizes {
    public static final int corePoolSize;
    public static final int maxPoolSize;

    static {
        int availableProcessors;
        availableProcessors = Runtime.getRuntime().availableProcessors();
        corePoolSize = 1 + availableProcessors;
        maxPoolSize = (availableProcessors * 2) + 1;
    }
}
