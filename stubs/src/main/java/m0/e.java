// Stands in for a minified library event type (m0.e) that AppUtils.checkNullEvent only names as a
// parameter type; no member of it is used.
package m0;

public interface e {
}
