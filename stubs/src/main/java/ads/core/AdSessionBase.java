// Stand-in: a Vungle session interface under the tree's name (ads.core.AdSessionBase) that ads.core.AdSessionListener implements; nothing runs it.
package ads.core;

public interface AdSessionBase {
}
