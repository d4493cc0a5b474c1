// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.mapping;

import java.util.ArrayList;

/** Per-thread call state: the match fields, and the consumer that results are written to. */
public class CallContext {
  private static final ThreadLocal<CallContext> current = ThreadLocal.withInitial(CallContext::new);
  public Object value1, value2, value3, value4;
  public Object[] values;
  public int pc;
  public Procedure proc;
  public gnu.lists.Consumer consumer = v -> {};
  private final ArrayList<Object> collected = new ArrayList<>();
  private final ArrayList<gnu.lists.Consumer> saved = new ArrayList<>();

  public static CallContext getInstance() { return current.get(); }

  public final int startFromContext() {
    saved.add(consumer);
    consumer = collected::add;
    return collected.size();
  }

  public final Object getFromContext(int oldIndex) {
    Object[] vals = collected.subList(oldIndex, collected.size()).toArray();
    cleanupFromContext(oldIndex);
    return vals.length == 1 ? vals[0] : vals.length == 0 ? Values.empty : new Values(vals);
  }

  public final void cleanupFromContext(int oldIndex) {
    collected.subList(oldIndex, collected.size()).clear();
    consumer = saved.remove(saved.size() - 1);
  }
}
