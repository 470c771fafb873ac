// Stands in for a minified library handler type (rl.i_2) that AppUtils.checkNullHandler only names
// as a parameter type; no member of it is used.
package rl;

public interface i_2 {
}
