// Stand-in: a datatransport batched-report name (renamed) that app.dispatch writes; nothing runs it.
package reportdata;

public class BatchedReport {
}
