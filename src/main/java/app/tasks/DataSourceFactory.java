/*
 * Creates DataSource instances on demand for callers needing a fresh source.
 */
package app.tasks;

public interface DataSourceFactory {
    DataSource createDataSource();
}
