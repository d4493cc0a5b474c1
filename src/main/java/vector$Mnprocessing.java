/*
 * Scheme vector procedures exposed as Kawa ModuleMethods: map a procedure over a vector, copy a
 * vector, join its string elements, and select an inclusive index range. The static initializer
 * builds the single module instance and one ModuleMethod per procedure, each with its own selector
 * number. Kawa stages the arguments with match1, match2 or match3, and apply1, apply2 or apply3
 * switch on that selector to reach the static implementation. vector->string reuses vectorMap by
 * passing it a local frame whose ModuleMethod appends each element to a shared string.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.NumberCompare;
import gnu.lists.Consumer;
import gnu.lists.FVector;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lib.vectors;
import kawa.standard.Scheme;
import kawa.standard.vector_append;

/**
 * Vector processing procedures: mapping, cloning, conversion to a string and
 * selection of a range of elements.
 */
public class vector$Mnprocessing extends ModuleBody implements RunnableModule {
	static final IntNum ZERO = IntNum.make(0);
	static final IntNum ONE = IntNum.make(1);
	public static vector$Mnprocessing $instance;
	static final SimpleSymbol VECTOR_TO_STRING_SYMBOL;
	public static final ModuleMethod vector$Mn$Grstring;
	static final SimpleSymbol VECTOR_CLONE_SYMBOL;
	public static final ModuleMethod vector$Mnclone;
	static final SimpleSymbol VECTOR_MAP_SYMBOL;
	public static final ModuleMethod vector$Mnmap;
	final static SimpleSymbol MY_VECTOR_SELECTOR_SYMBOL = Symbol.valueOf("my-vector-selector");
	public static final ModuleMethod my$Mnvector$Mnselector;

	public final void run(CallContext $ctx) {
		Consumer $result = $ctx.consumer;
	}

	/**
	 * Applies the given procedure to each element of the vector
	 */
	public static Object vectorMap(Object map$Mnlambda, Object vect) {
		int vect$Mnlength = vectors.vectorLength((FVector) Promise.force(vect, FVector.class));
		IntNum index = ZERO;
		for (;;) {
			// The index visits 0 up to length minus one, so a vector of 3 visits 0, 1 and 2, and
			// an empty vector calls nothing.
			if (IntNum.compare(index, vect$Mnlength) >= 0)
				return Values.empty;
			// The procedure's results are discarded, so vector-map only performs side effects and
			// always returns Values.empty.
			Scheme.applyToArgs.apply2(map$Mnlambda, vectors.vectorRef(
					(FVector) Promise.force(vect, FVector.class),
					index.intValue()));
			index = IntNum.add(index, 1);
		}
	}

	/**
	 * Return a copy of the vector with same elements
	 */
	public static FVector vectorClone(Object vect) {
		// The copy is made by converting to a list and back, giving a new vector with the same
		// elements in the same order.
		FVector new$Mnvect = vectors.list$To$Vector(vectors.vector$To$List((FVector) Promise.force(vect, FVector.class)));
		return new$Mnvect;
	}

	/*
	 * Concatenates the string elements of a vector into a single string.
	 */
	public static Object vector$To$String(Object vect) {
		// This local frame keeps the growing string in a field, so the appendChar callback can
		// update it across vectorMap's calls.
		class vector$Mnprocessing$frame extends ModuleBody {
			Object string$Mnto$Mnreturn;
			final ModuleMethod appendCharMethod;

			public vector$Mnprocessing$frame() {
				// Selector 1 is the number that match1 and apply1 below check to route calls to
				// appendChar.
				ModuleMethod method = new ModuleMethod(this, 1, null, 4097);
				method.setProperty("source-location",
						"/home/user/projects/src/common/vector-processing.scm:62");
				appendCharMethod = method;
			}

			void appendChar(Object char$Mnstr) {
				// Each element is appended as a string, so for #("a" "b") the value goes from ""
				// to "a" to "ab".
				string$Mnto$Mnreturn = kawa.lib.strings.stringAppend(new Object[] { string$Mnto$Mnreturn, char$Mnstr });
			}

			public int match1(ModuleMethod moduleMethod, Object char$Mnstr, CallContext callStack) {
				if (moduleMethod.selector == 1) {
					callStack.value1 = char$Mnstr;
					callStack.proc = moduleMethod;
					callStack.pc = 1;
					return 0;
				}
				return super.match1(moduleMethod, char$Mnstr, callStack);
			}

			public void apply(CallContext callStack) {
				ModuleMethod.applyError();
			}

			public Object apply1(ModuleMethod moduleMethod, Object char$Mnstr) {
				if (moduleMethod.selector == 1) {
					{
						appendChar(char$Mnstr);
						return Values.empty;
					}
				}
				return super.apply1(moduleMethod, char$Mnstr);
			}
		}
		vector$Mnprocessing$frame $instance = new vector$Mnprocessing$frame();
		// Starting from the empty string means an empty vector yields "".
		$instance.string$Mnto$Mnreturn = "";
		vectorMap(($instance).appendCharMethod, vect);
		return $instance.string$Mnto$Mnreturn;
	}

	/**
	 * Returns a vector of the elements of vect from index start up to and
	 * including index end; an empty vector when start is greater than end.
	 */
	public static Object myVectorSelector(Object vect, Object start, Object end) {
		FVector result;
		// Recursive case: the element at start becomes a one-element vector and is appended to the
		// selection from start+1 through end, so the recursion depth grows with end minus start.
		// Example: #(a b c d) with start 1 and end 2 gives #(b) appended to selection(2, 2) =
		// #(c), which is #(b c).
		if (NumberCompare.$Ls(start, end)) {
			Object element = vectors.vectorRef((FVector) Promise.force(vect, FVector.class), ((Number) Promise.force(start)).intValue());

			Object[] elements;
			// An element that is a Java Object[] contributes each of its entries rather than one
			// element.
			if (element instanceof Object[]) {
				elements = (Object[]) element;
			} else {
				elements = new Object[1];
				elements[0] = element;
			}

			Object[] parts = new Object[2];
			parts[0] = FVector.make(elements);
			parts[1] = myVectorSelector(vect,
					AddOp.$Pl.apply2(start, ONE), end);
			result = vector_append.apply$V(parts);
		} else if (NumberCompare.$Eq(start, end)) {
			Object element = vectors.vectorRef((FVector) Promise.force(vect, FVector.class), ((Number) Promise.force(start)).intValue());

			Object[] elements;
			if (element instanceof Object[]) {
				elements = (Object[]) element;
			} else {
				elements = new Object[1];
				elements[0] = element;
			}

			result = FVector.make(elements);
		} else {
			result = FVector.make(new Object[0]);
		}
		return result;
	}

	public vector$Mnprocessing() {
		// Registers the instance with Kawa's module tables; the static initializer creates the
		// instance used by every ModuleMethod.
		ModuleInfo.register(this);
	}

	static {
		VECTOR_TO_STRING_SYMBOL = Symbol.valueOf("vector->string");
		VECTOR_CLONE_SYMBOL = Symbol.valueOf("vector-clone");
		VECTOR_MAP_SYMBOL = Symbol.valueOf("vector-map");
		// The instance is created first because each ModuleMethod holds it as its owner; selectors
		// 2 to 5 are the numbers the match and apply methods switch on.
		$instance = new vector$Mnprocessing();
		vector$Mnmap = new ModuleMethod($instance, 2, VECTOR_MAP_SYMBOL, 8194);
		vector$Mnclone = new ModuleMethod($instance, 3, VECTOR_CLONE_SYMBOL, 4097);
		vector$Mn$Grstring = new ModuleMethod($instance, 4,
				VECTOR_TO_STRING_SYMBOL, 4097);
		my$Mnvector$Mnselector = new ModuleMethod($instance, 5,
				MY_VECTOR_SELECTOR_SYMBOL, 12291);
		$instance.run();
	}

	/**
	 * Selectors 3 and 4 take one argument, staged in value1 with pc holding the argument count;
	 * other selectors go to the superclass.
	 */
	public int match1(ModuleMethod moduleMethod, Object param1, CallContext callStack) {
		switch (moduleMethod.selector) {
		case 3:
			callStack.value1 = param1;
			callStack.proc = moduleMethod;
			callStack.pc = 1;
			return 0;
		case 4:
			callStack.value1 = param1;
			callStack.proc = moduleMethod;
			callStack.pc = 1;
			return 0;
		default:
			return super.match1(moduleMethod, param1, callStack);
		}
	}

	/**
	 * Only selector 2, vector-map, takes two arguments: the procedure, then the vector.
	 */
	public int match2(ModuleMethod moduleMethod, Object param1, Object param2, CallContext callStack) {
		if (moduleMethod.selector == 2) {
			callStack.value1 = param1;
			callStack.value2 = param2;
			callStack.proc = moduleMethod;
			callStack.pc = 2;
			return 0;
		}
		return super.match2(moduleMethod, param1, param2, callStack);
	}

	/**
	 * Selector 5, my-vector-selector, takes the vector, start and end.
	 */
	public int match3(ModuleMethod moduleMethod, Object param1, Object param2, Object param3, CallContext callStack) {
		if (moduleMethod.selector == 5) {
			callStack.value1 = param1;
			callStack.value2 = param2;
			callStack.value3 = param3;
			callStack.proc = moduleMethod;
			callStack.pc = 3;
			return 0;
		}
		return super.match3(moduleMethod, param1, param2, param3, callStack);
	}

	/**
	 * No procedure here is dispatched by pc, so any call reaching this entry reports an apply
	 * error.
	 */
	public void apply(CallContext callStack) {
		switch (callStack.pc) {
		default:
			ModuleMethod.applyError();
		}

	}

	/**
	 * Selector 3 runs vectorClone and selector 4 runs vector->string; unknown selectors defer to
	 * the superclass.
	 */
	public Object apply1(ModuleMethod moduleMethod, Object param1) {
		switch (moduleMethod.selector) {
		case 3:
			return vectorClone(param1);
		case 4:
			return vector$To$String(param1);
		default:
			return super.apply1(moduleMethod, param1);
		}
	}

	public Object apply2(ModuleMethod moduleMethod, Object param1, Object param2) {
		switch (moduleMethod.selector) {
		case 2:
			return vectorMap(param1, param2);
		default:
			return super.apply2(moduleMethod, param1, param2);
		}
	}

	public Object apply3(ModuleMethod moduleMethod, Object param1, Object param2, Object param3) {
		switch (moduleMethod.selector) {
		case 5:
			return myVectorSelector(param1, param2, param3);
		default:
			return super.apply3(moduleMethod, param1, param2, param3);
		}
	}

}
