// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.mapping;

public class SimpleSymbol extends Symbol {
  SimpleSymbol(String name) { super(name); }
}
