// Stand-in: Vungle's SDK config under the tree's name (config.SdkConfig) that ads.core.ConfigGuard takes; nothing runs it.
package config;

public class SdkConfig {
}
