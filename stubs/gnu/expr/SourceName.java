// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.expr;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The Scheme name of a field. */
@Retention(RetentionPolicy.CLASS)
public @interface SourceName {
  String name();
}
