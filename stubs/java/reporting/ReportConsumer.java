/** Stand-in for a library internal that only an unused branch of TaskAdapter names: called members only. */
package reporting;

public interface ReportConsumer {
}
