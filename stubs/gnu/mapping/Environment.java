// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.mapping;

/** An environment of syntax only: evaluated code sees just the bindings it makes itself. */
public class Environment {}
