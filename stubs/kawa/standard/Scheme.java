// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package kawa.standard;

import gnu.mapping.Procedure;

/** apply-to-args (a call whose first argument is the procedure) and apply (last argument a list). */
public class Scheme {
  public static final Procedure applyToArgs = new Procedure() {
    public Object applyN(Object[] a) {
      return ((Procedure) a[0]).applyN(java.util.Arrays.copyOfRange(a, 1, a.length));
    }
  };

  public static final Procedure apply = new Procedure() {
    public Object applyN(Object[] a) {
      java.util.ArrayList<Object> args = new java.util.ArrayList<>(java.util.Arrays.asList(a).subList(1, a.length - 1));
      for (Object l = a[a.length - 1]; l instanceof gnu.lists.Pair; l = ((gnu.lists.Pair) l).cdr) args.add(((gnu.lists.Pair) l).car);
      return ((Procedure) a[0]).applyN(args.toArray());
    }
  };
}
