// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.expr;

/** A module whose body runs in a call context. */
public interface RunnableModule {
  void run(gnu.mapping.CallContext ctx);
}
