// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package kawa.lib.scheme;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * eval in the null environment: the syntax of R5RS (quote, if, define, set!, lambda, let, let*,
 * letrec, named let, begin, cond, case, and, or, when, unless, do) and nothing else bound. A symbol
 * is a variable, a pair a special form or a call; anything else evaluates to itself. Where a let
 * binds one name twice, the first binding is the one seen.
 */
public class eval {
  private static final Symbol QUOTE = Symbol.valueOf("quote"), IF = Symbol.valueOf("if"), DEFINE = Symbol.valueOf("define"),
      SET = Symbol.valueOf("set!"), LAMBDA = Symbol.valueOf("lambda"), LET = Symbol.valueOf("let"), LETSTAR = Symbol.valueOf("let*"),
      LETREC = Symbol.valueOf("letrec"), LETRECSTAR = Symbol.valueOf("letrec*"), BEGIN = Symbol.valueOf("begin"),
      COND = Symbol.valueOf("cond"), CASE = Symbol.valueOf("case"), AND = Symbol.valueOf("and"), OR = Symbol.valueOf("or"),
      WHEN = Symbol.valueOf("when"), UNLESS = Symbol.valueOf("unless"), DO = Symbol.valueOf("do"), ELSE = Symbol.valueOf("else"),
      ARROW = Symbol.valueOf("=>");

  /** A frame of bindings. */
  private static final class Scope {
    final HashMap<Symbol, Object> vars = new HashMap<>();
    final Scope parent;

    Scope(Scope parent) { this.parent = parent; }

    Scope find(Symbol s) {
      for (Scope f = this; f != null; f = f.parent) if (f.vars.containsKey(s)) return f;
      // Reading or set! of an unbound symbol throws IllegalStateException in this stub, whereas
      // Kawa throws its own gnu.mapping.UnboundLocationException.
      throw new IllegalStateException("unbound variable " + s);
    }
  }

  /** A procedure made by lambda. */
  private static final class Closure extends Procedure {
    final Object params, body;
    final Scope scope;

    Closure(Object params, Object body, Scope scope) {
      this.params = params;
      this.body = body;
      this.scope = scope;
    }

    public Object applyN(Object[] args) {
      Scope s = new Scope(scope);
      Object p = params;
      int i = 0;
      for (; p instanceof Pair; p = ((Pair) p).cdr, i++) {
        if (i >= args.length) throw new IllegalArgumentException("too few arguments to " + this);
        s.vars.put((Symbol) ((Pair) p).car, args[i]);
      }
      if (p instanceof Symbol) s.vars.put((Symbol) p, LList.makeList(args, i));
      else if (i < args.length) throw new IllegalArgumentException("too many arguments to " + this);
      return body(body, s);
    }
  }

  public static void eval$X(Object exp, Environment env, CallContext ctx) {
    // Kawa's eval runs exp in the environment it is given, but this stub ignores env and starts
    // every call in a fresh empty scope. Nothing is bound there, not even + or car, so a call can
    // only reach procedures that the expression itself defines with define or lambda.
    Values.writeValues(eval(exp, new Scope(null)), ctx.consumer);
  }

  private static Object car(Object p) { return ((Pair) p).car; }
  private static Object cdr(Object p) { return ((Pair) p).cdr; }
  private static Object cadr(Object p) { return car(cdr(p)); }
  private static Object cddr(Object p) { return cdr(cdr(p)); }
  private static boolean truth(Object v) { return v != Boolean.FALSE; }

  private static Object body(Object forms, Scope s) {
    Object r = Values.empty;
    for (; forms instanceof Pair; forms = cdr(forms)) r = eval(car(forms), s);
    return r;
  }

  private static Object eval(Object x, Scope s) {
    if (x instanceof Symbol) return s.find((Symbol) x).vars.get(x);
    if (!(x instanceof Pair)) return x;
    Object op = car(x), rest = cdr(x);
    if (op == QUOTE) return car(rest);
    if (op == IF) {
      if (truth(eval(car(rest), s))) return eval(cadr(rest), s);
      return cddr(rest) instanceof Pair ? eval(car(cddr(rest)), s) : Values.empty;
    }
    if (op == DEFINE) {
      Object target = car(rest);
      if (target instanceof Pair) s.vars.put((Symbol) car(target), new Closure(cdr(target), cdr(rest), s));
      else s.vars.put((Symbol) target, eval(cadr(rest), s));
      return Values.empty;
    }
    if (op == SET) {
      s.find((Symbol) car(rest)).vars.put((Symbol) car(rest), eval(cadr(rest), s));
      return Values.empty;
    }
    if (op == LAMBDA) return new Closure(car(rest), cdr(rest), s);
    if (op == BEGIN) return body(rest, s);
    if (op == LET && car(rest) instanceof Symbol) {
      Scope loop = new Scope(s);
      ArrayList<Object> names = new ArrayList<>(), inits = new ArrayList<>();
      for (Object b = cadr(rest); b instanceof Pair; b = cdr(b)) {
        names.add(car(car(b)));
        inits.add(eval(cadr(car(b)), s));
      }
      Closure proc = new Closure(LList.makeList(names.toArray(), 0), cddr(rest), loop);
      loop.vars.put((Symbol) car(rest), proc);
      return proc.applyN(inits.toArray());
    }
    if (op == LET || op == LETSTAR || op == LETREC || op == LETRECSTAR) {
      Scope inner = new Scope(s);
      for (Object b = car(rest); b instanceof Pair; b = cdr(b)) {
        Scope from = op == LET ? s : inner;
        Object value = eval(cadr(car(b)), from);
        if (op == LETSTAR) inner = new Scope(inner);
        if (op == LETSTAR) inner.vars.put((Symbol) car(car(b)), value);
        else inner.vars.putIfAbsent((Symbol) car(car(b)), value);
      }
      return body(cdr(rest), inner);
    }
    if (op == COND) {
      for (Object c = rest; c instanceof Pair; c = cdr(c)) {
        Object clause = car(c);
        Object test = car(clause) == ELSE ? Boolean.TRUE : eval(car(clause), s);
        if (!truth(test)) continue;
        if (cdr(clause) == LList.Empty) return test;
        if (cadr(clause) == ARROW) return ((Procedure) eval(car(cddr(clause)), s)).apply1(test);
        return body(cdr(clause), s);
      }
      return Values.empty;
    }
    if (op == CASE) {
      Object key = eval(car(rest), s);
      for (Object c = cdr(rest); c instanceof Pair; c = cdr(c)) {
        Object clause = car(c);
        if (car(clause) == ELSE) return body(cdr(clause), s);
        for (Object d = car(clause); d instanceof Pair; d = cdr(d))
          if (gnu.kawa.functions.IsEqv.apply(car(d), key)) return body(cdr(clause), s);
      }
      return Values.empty;
    }
    if (op == AND || op == OR) {
      Object r = op == AND ? Boolean.TRUE : Boolean.FALSE;
      for (Object e = rest; e instanceof Pair; e = cdr(e)) {
        r = eval(car(e), s);
        if (truth(r) == (op == OR)) return r;
      }
      return r;
    }
    if (op == WHEN || op == UNLESS) return truth(eval(car(rest), s)) == (op == WHEN) ? body(cdr(rest), s) : Values.empty;
    if (op == DO) {
      Scope loop = new Scope(s);
      for (Object b = car(rest); b instanceof Pair; b = cdr(b)) loop.vars.put((Symbol) car(car(b)), eval(cadr(car(b)), s));
      Object end = cadr(rest);
      while (!truth(eval(car(end), loop))) {
        body(cddr(rest), loop);
        Scope next = new Scope(s);
        for (Object b = car(rest); b instanceof Pair; b = cdr(b)) {
          Symbol v = (Symbol) car(car(b));
          next.vars.put(v, cddr(car(b)) instanceof Pair ? eval(car(cddr(car(b))), loop) : loop.vars.get(v));
        }
        loop = next;
      }
      return body(cdr(end), loop);
    }
    Object f = eval(op, s);
    ArrayList<Object> args = new ArrayList<>();
    for (Object a = rest; a instanceof Pair; a = cdr(a)) args.add(eval(car(a), s));
    return ((Procedure) f).applyN(args.toArray());
  }
}
