// Stand-in for a delivered result under the tree's renamed name (app.result.ResultItem).
package app.result;

public class ResultItem {
}
