/*
 * Reads Scheme text into data and runs it through the evaluator, after registering two primitive
 * procedures, plus and twice, between the language start and end calls. The tests cover
 * arithmetic, lambdas, a named let, begin, global values, and the failure on an unbound name.
 */
import static org.junit.Assert.*;

import gnu.kawa.io.InPort;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.math.RealNum;
import java.io.StringReader;
import kawa.lib.ports;
import org.junit.Before;
import org.junit.Test;

/** The evaluator: Scheme code run with the registered primitive procedures. */
public class EvaluatorTest {
  static Object read(String text) { return ports.read(new InPort(new StringReader(text))); }

  /**
   * Reads the text and evaluates the result in one step.
   */
  static Object eval(String text) { return evaluator.myeval.apply1(read(text)); }

  /**
   * Runs before each test: it loads the evaluator module, then registers the primitives between
   * add-language-start and add-language-end.
   */
  @Before
  public void language() {
    ((Runnable) kawa.standard.require.find("evaluator")).run();
    evaluator.add$Mnlanguage$Mnstart.apply0();
    evaluator.primitive$Mnprocedure$Mnadd$Ex.apply2(Symbol.valueOf("plus"), new Procedure() {
      public Object apply2(Object a, Object b) { return RealNum.add(a, b); }
    });
    evaluator.primitive$Mnprocedure$Mnadd$Ex.apply2(Symbol.valueOf("twice"), new Procedure() {
      // Applies f twice. With f adding 1/2 and x equal to 5/2, the result is 7/2.
      public Object apply2(Object f, Object x) { return ((Procedure) f).apply1(((Procedure) f).apply1(x)); }
    });
    evaluator.add$Mnlanguage$Mnend.apply0();
  }

  @Test
  public void primitivesLambdasBeginAndGlobals() {
    assertEquals("3", eval("(plus 1 2)").toString());
    // The replace turns (< i 3) into a case form that gives #f only at i = 3. The loop therefore
    // counts 0, 1, 2 and returns true at 3. This evaluator's begin returns the list of every
    // expression's value, which gives (2 7/2 #t).
    assertEquals("(2 7/2 #t)", ports.displayString(eval(
        "(begin (plus 1 1) (twice (lambda (x) (plus x 1/2)) 5/2) (let loop ((i 0)) (if (< i 3) (loop (plus i 1)) true)))"
            .replace("(< i 3)", "(case i ((3) #f) (else #t))"))));
    evaluator.myeval.apply1(read("(make-global! 'g 10)"));
    // The global g is 10, so a is 10 and b is 11.
    assertEquals("11", eval("(let* ((a g) (b (plus a 1))) b)").toString());
    evaluator.myeval.apply1(read("(make-global! 'g '(10 20))"));
    // After g is redefined as the list (10 20), begin wraps its value in the list of results.
    assertEquals("((10 20))", ports.displayString(eval("(begin g)")));
    evaluator.set$Mnend$Mnof$Mncode.apply1(Boolean.TRUE);
    assertEquals(Boolean.TRUE, evaluator.get$Mnend$Mnof$Mncode.apply0());
  }

  @Test
  public void unboundNameFails() {
    try {
      eval("(minus 1 2)");
      fail("an unbound name evaluated");
    } catch (IllegalStateException e) {
      // The error message must name the unbound symbol.
      assertTrue(e.getMessage().contains("minus"));
    }
    // An empty begin has no results and gives the empty list.
    assertEquals(LList.Empty, eval("(begin)"));
  }
}
