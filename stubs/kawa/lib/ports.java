// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package kawa.lib;

import gnu.lists.FVector;
import gnu.lists.Pair;
import gnu.mapping.Values;

/** display and newline on standard output; open-input-file, read and close-input-port. */
public class ports {
  public static gnu.kawa.io.InPort openInputFile(gnu.kawa.io.Path p) {
    try {
      return new gnu.kawa.io.InPort(new java.io.InputStreamReader(new java.io.FileInputStream(p.toFile()), java.nio.charset.StandardCharsets.UTF_8));
    } catch (java.io.FileNotFoundException e) {
      throw new RuntimeException(e);
    }
  }

  public static void closeInputPort(gnu.kawa.io.InPort p) {
    try {
      p.close();
    } catch (java.io.IOException e) {
      throw new RuntimeException(e);
    }
  }

  private static final Object CLOSE = new Object(), DOT = new Object();

  /** Reads one datum; at the end of the input, the end-of-file object. */
  public static Object read(gnu.kawa.io.InPort p) {
    Object d = readItem(p);
    if (d == CLOSE || d == DOT) throw new IllegalArgumentException("unexpected " + (d == DOT ? "." : ")"));
    return d;
  }

  private static boolean delimiter(int c) { return c < 0 || Character.isWhitespace(c) || "()\";'".indexOf(c) >= 0; }

  private static Object readItem(gnu.kawa.io.InPort p) {
    int c = p.next();
    while (c >= 0 && (Character.isWhitespace(c) || c == ';')) {
      if (c == ';') while (c >= 0 && c != '\n') c = p.next();
      c = p.next();
    }
    if (c < 0) return gnu.lists.EofClass.eofValue;
    switch (c) {
      case ')': return CLOSE;
      case '(': return readList(p);
      case '\'': return gnu.lists.LList.list2(gnu.mapping.Symbol.valueOf("quote"), read(p));
      case '`': return gnu.lists.LList.list2(gnu.mapping.Symbol.valueOf("quasiquote"), read(p));
      case ',':
        boolean splice = p.peek() == '@';
        if (splice) p.next();
        return gnu.lists.LList.list2(gnu.mapping.Symbol.valueOf(splice ? "unquote-splicing" : "unquote"), read(p));
      case '"': {
        StringBuilder b = new StringBuilder();
        for (c = p.next(); c != '"'; c = p.next()) {
          if (c < 0) throw new IllegalArgumentException("end of file in a string");
          if (c == '\\') {
            c = p.next();
            // Only \n and \t are translated here; any other escaped character, such as the start
            // of a \x hex escape, stands for itself, unlike R7RS.
            c = c == 'n' ? '\n' : c == 't' ? '\t' : c;
          }
          b.append((char) c);
        }
        return b.toString();
      }
      case '#':
        if (p.peek() == '|') {
          // The comment ends at the first |#, so nested #| |# comments are not counted, unlike
          // R7RS, where they nest.
          int prev = p.next();
          while ((c = p.next()) >= 0 && !(prev == '|' && c == '#')) prev = c;
          return readItem(p);
        }
        if (p.peek() == '(') {
          p.next();
          return kawa.lib.vectors.list$To$Vector((gnu.lists.LList) readList(p));
        }
        if (p.peek() == '\\') {
          p.next();
          String name = token(p, p.next());
          // Only space and newline are named here; another name, such as tab, gives its first
          // character, whereas Kawa reads #\tab as a tab.
          return gnu.text.Char.make(name.equals("space") ? ' ' : name.equals("newline") ? '\n' : name.codePointAt(0));
        }
        String t = token(p, c);
        if (t.equals("#t") || t.equals("#true")) return Boolean.TRUE;
        if (t.equals("#f") || t.equals("#false")) return Boolean.FALSE;
        // Other # syntax, such as #; datum comments or #u8( bytevectors, is an error here, though
        // Kawa reads both.
        throw new IllegalArgumentException("unknown syntax " + t);
      default:
        String tok = token(p, c);
        if (tok.equals(".")) return DOT;
        Object n = numbers.string$To$Number(tok);
        return n != Boolean.FALSE ? n : gnu.mapping.Symbol.valueOf(tok);
    }
  }

  private static String token(gnu.kawa.io.InPort p, int first) {
    StringBuilder b = new StringBuilder().appendCodePoint(first);
    while (!delimiter(p.peek())) b.append((char) p.next());
    return b.toString();
  }

  private static Object readList(gnu.kawa.io.InPort p) {
    java.util.ArrayList<Object> items = new java.util.ArrayList<>();
    Object tail = gnu.lists.LList.Empty;
    for (Object d = readItem(p); d != CLOSE; d = readItem(p)) {
      if (d == gnu.lists.EofClass.eofValue) throw new IllegalArgumentException("end of file in a list");
      if (d == DOT) {
        tail = read(p);
        if (readItem(p) != CLOSE) throw new IllegalArgumentException("bad dotted list");
        break;
      }
      items.add(d);
    }
    for (int i = items.size(); --i >= 0; ) tail = new Pair(items.get(i), tail);
    return tail;
  }

  public static void display(Object o) {
    System.out.print(displayString(o));
    System.out.flush();
  }

  public static void newline() { System.out.println(); }

  /** What display prints: strings and characters raw, numbers, lists and vectors in Scheme form. */
  public static String displayString(Object o) {
    StringBuilder b = new StringBuilder();
    display(o, b);
    return b.toString();
  }

  private static void display(Object o, StringBuilder b) {
    if (o instanceof Boolean) b.append((Boolean) o ? "#t" : "#f");
    else if (o instanceof Number) b.append(gnu.math.RealNum.of(o));
    else if (o == Values.empty) return;
    else if (o instanceof Pair) {
      b.append('(');
      for (Object l = o; ; ) {
        display(((Pair) l).car, b);
        l = ((Pair) l).cdr;
        if (l instanceof Pair) b.append(' ');
        else {
          if (l != gnu.lists.LList.Empty) display(l, b.append(" . "));
          break;
        }
      }
      b.append(')');
    } else if (o instanceof FVector) {
      b.append("#(");
      Object[] d = ((FVector) o).data;
      for (int i = 0; i < d.length; i++) display(d[i], i > 0 ? b.append(' ') : b);
      b.append(')');
    } else b.append(o);
  }
}
