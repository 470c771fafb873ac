// Stand-in for Firebase components' provider under the tree's renamed name
// (app.inject.ComponentStore): gives its component.
package app.inject;

public interface ComponentStore {
    Object get();
}
