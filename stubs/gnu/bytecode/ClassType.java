// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.bytecode;

/** A class as a type. */
public class ClassType {}
