// Stand-in for a logger's level under the tree's renamed name (app.loglevel.LogLevel).
package app.loglevel;

public enum LogLevel {
    DEFAULT
}
