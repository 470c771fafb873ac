// Stand-in: a Remote Config result name (renamed) that app.dispatch casts to; nothing runs it.
package config;

public class FetchedConfig {
}
