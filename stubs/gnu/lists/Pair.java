// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.lists;

public class Pair extends LList {
  public Object car, cdr;

  public Pair(Object car, Object cdr) {
    this.car = car;
    this.cdr = cdr;
  }

  public Object getCar() { return car; }
  public Object getCdr() { return cdr; }
  public void setCar(Object car) { this.car = car; }

  public static Pair make(Object car, Object cdr) { return new Pair(car, cdr); }
}
