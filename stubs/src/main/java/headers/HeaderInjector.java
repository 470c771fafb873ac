// Stand-in: AndroidVideoCache's header injector under the tree's name (headers.HeaderInjector) that billing.SupportCheckTask makes; nothing runs it.
package headers;

public class HeaderInjector {
}
