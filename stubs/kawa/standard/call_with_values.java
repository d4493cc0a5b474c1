// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package kawa.standard;

import gnu.mapping.Procedure;
import gnu.mapping.Values;

/** call-with-values: the producer's values become the consumer's arguments. */
public class call_with_values {
  public static Object callWithValues(Procedure producer, Procedure consumer) {
    Object r = producer.apply0();
    return r instanceof Values ? consumer.applyN(((Values) r).getValues()) : consumer.apply1(r);
  }
}
