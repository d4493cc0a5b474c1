/*
 * A Kawa module that exposes three Scheme procedures over AWT components: check-cursor-type,
 * set-cursor-type and set-custom-cursor!. The static initializer interns the cursor-name symbols,
 * creates the single instance, and then builds one ModuleMethod per procedure with selectors 1 to
 * 3. A call passes through match2 or match3, which force any promise argument and test its type.
 * It then passes through apply2 or apply3, which force and cast again before calling the static
 * Java method.
 */
import java.awt.Component;

public class cursor
	extends gnu.expr.ModuleBody
	implements Runnable, gnu.expr.RunnableModule
{

	public static final gnu.expr.ModuleMethod check$Mncursor$Mntype;

	/**
	 * Cursor names are compared with ==, so only the identical symbol object selects a branch; a
	 * string with the same text does not.
	 */
	static final gnu.mapping.SimpleSymbol waitSymbol;
	static final gnu.mapping.SimpleSymbol handSymbol;
	static final gnu.mapping.SimpleSymbol defaultSymbol;
	static final gnu.mapping.SimpleSymbol customSymbol;
	static final gnu.mapping.SimpleSymbol setCustomCursorSymbol;
	/**
	 * The module has no top-level actions, so running it only reads the consumer.
	 */
	public final void run (gnu.mapping.CallContext $ctx)
	{
		gnu.lists.Consumer $consumer = $ctx.consumer;
	}

	/**
	 * Returns TRUE only when the name is one of the four symbols and the component's cursor type
	 * matches; any other object gives FALSE without error.
	 */
	public static java.lang.Boolean checkCursorType (Component inTarget, Object inCursorType)
	{
		// Component.getCursor falls back to the parent's cursor when none is set, so an inherited
		// cursor can match.
		java.awt.Cursor cur = inTarget.getCursor();
		int cursorType = cur.getType();
		java.lang.Object tmpVar = Boolean.FALSE;
		// Integer.valueOf returns cached objects for -128 to 127, and the predefined cursor
		// constants lie in that range, so == here compares values.
		if (inCursorType == handSymbol)
			tmpVar=( Integer.valueOf(cursorType) == Integer.valueOf(java.awt.Cursor.HAND_CURSOR) ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
		else if (inCursorType == waitSymbol)
			tmpVar=( Integer.valueOf(cursorType) == Integer.valueOf(java.awt.Cursor.WAIT_CURSOR) ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
		else if (inCursorType == defaultSymbol)
			tmpVar=( Integer.valueOf(cursorType) == Integer.valueOf(java.awt.Cursor.DEFAULT_CURSOR) ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
		else if (inCursorType == customSymbol)
			tmpVar=( Integer.valueOf(cursorType) == Integer.valueOf(java.awt.Cursor.CUSTOM_CURSOR) ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
		return (Boolean)tmpVar;
	}

	public static final gnu.expr.ModuleMethod set$Mncursor$Mntype;

	/**
	 * Only wait, hand and default are handled, each setting a predefined cursor and returning no
	 * value; custom or any other value leaves the cursor unchanged and returns FALSE.
	 */
	public static java.lang.Object setCursorType (Component inTarget, Object inCursorType)
	{
		if (inCursorType == waitSymbol) {
			inTarget.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
			return gnu.mapping.Values.empty;
		} else if (inCursorType == handSymbol) {
			inTarget.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
			return gnu.mapping.Values.empty;
		} else if (inCursorType == defaultSymbol) {
			inTarget.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
			return gnu.mapping.Values.empty;
		}
		return java.lang.Boolean.FALSE;
	}

	public static void setCustomCursor$Ex (Component inTarget, String inName, String inLabel)
	{
		java.awt.Toolkit tk = java.awt.Toolkit.getDefaultToolkit();
		// inName is taken as an image file path, and the Toolkit may load the image lazily.
		java.awt.Image img = tk.getImage(inName);
		java.awt.Point hotspot = new java.awt.Point(0, 0);
		// The hotspot is the image's top-left corner, and inLabel becomes the cursor's accessible
		// description.
		java.awt.Cursor cur = tk.createCustomCursor(img, hotspot, inLabel);
		inTarget.setCursor(cur);
	}

	public static final gnu.expr.ModuleMethod set$Mncustom$Mncursor$Ex;

	public void apply (gnu.mapping.CallContext $ctx)
	{
		// The switch has only a default branch, so every pc value ends in applyError.
		switch (($ctx.pc))
		{
		default:
			gnu.expr.ModuleMethod.applyError();
		}
	}

	/**
	 * Selectors 1 and 2 only check that the first argument forces to a Component and accept any
	 * cursor type. On success they store both arguments in the context with pc 2 and return 0;
	 * otherwise they return a negative code.
	 */
	public int match2 (gnu.expr.ModuleMethod $proc, java.lang.Object target, java.lang.Object cursorType, gnu.mapping.CallContext $ctx)
	{
		switch (($proc.selector))
		{
		case  1:
			java.lang.Object promise2;
			promise2=gnu.mapping.Promise.force(target, Component.class);
			if ((promise2 instanceof Component)) {
				$ctx.value1 = promise2;
				$ctx.value2 = cursorType;
				$ctx.proc = $proc;
				$ctx.pc = 2;
				return 0;
			} else {
				return (-786431);
			}
		case 2:
			java.lang.Object promise1;
			promise1=gnu.mapping.Promise.force(target, Component.class);
			if ((promise1 instanceof Component)) {
				$ctx.value1 = promise1;
				$ctx.value2 = cursorType;
				$ctx.proc = $proc;
				$ctx.pc = 2;
				return 0;
			} else {
				return (-786431);
			}
		default:
			return super.match2($proc, target, cursorType, $ctx);
		}
	}

	/**
	 * Arguments are checked in order, and the first that fails returns its own negative code,
	 * leaving the later context slots unset; pc 3 is set only when all three pass.
	 */
	public int match3 (gnu.expr.ModuleMethod $proc, java.lang.Object target, java.lang.Object inName, java.lang.Object inLabel, gnu.mapping.CallContext $ctx)
	{
		switch (($proc.selector))
		{
		case 3:
			java.lang.Object promise1;
			promise1=gnu.mapping.Promise.force(target, Component.class);
			if ((promise1 instanceof Component)) {
				$ctx.value1 = promise1;
			} else {
				return (-786431);
			}
			java.lang.Object promise2;
			promise2=gnu.mapping.Promise.force(inName, String.class);
			if ((promise2 instanceof String)) {
				$ctx.value2 = promise2;
			} else {
				return (-786430);
			}
			java.lang.Object promise3;
			promise3=gnu.mapping.Promise.force(inLabel, String.class);
			if ((promise3 instanceof String)) {
				$ctx.value3 = promise3;
				$ctx.proc = $proc;
				$ctx.pc = 3;
				return 0;
			} else {
				return (-786429);
			}
		default:
			return super.match3($proc, target, inName, inLabel, $ctx);
		}
	}

	/**
	 * Forces the target again and turns a failed cast into a WrongType that names the procedure
	 * and argument 1.
	 */
	public Object apply2 (gnu.expr.ModuleMethod $proc, java.lang.Object target, java.lang.Object cursorType)
	{
		switch (($proc.selector))
		{
		case  1:
			Component tmpVar;
			java.lang.Object promise1;
			promise1=gnu.mapping.Promise.force(target, Component.class);
			try{tmpVar=(Component)promise1;}catch(java.lang.ClassCastException ex){throw new gnu.mapping.WrongType(ex, "check-cursor-type", 1, target);}
			return (java.lang.Boolean)checkCursorType(tmpVar, cursorType);
		case 2:
			Component tmpVar1;
			java.lang.Object promise2;
			promise2=gnu.mapping.Promise.force(target, Component.class);
			try{tmpVar1=(Component)promise2;}catch(java.lang.ClassCastException ex){throw new gnu.mapping.WrongType(ex, "set-cursor-type", 1, target);}
			return setCursorType(tmpVar1, cursorType);
		default:
			return super.apply2($proc, target, cursorType);
		}
	}

	/**
	 * Follows the same pattern for three arguments, reporting positions 1 to 3 on a failed cast;
	 * set-custom-cursor! yields no value.
	 */
	public Object apply3 (gnu.expr.ModuleMethod $proc, java.lang.Object target, java.lang.Object inName, java.lang.Object inLabel)
	{
		switch (($proc.selector))
		{
		case 3:
			Component tmpVar;
			java.lang.Object promise1;
			promise1=gnu.mapping.Promise.force(target, Component.class);
			try{tmpVar=(Component)promise1;}catch(java.lang.ClassCastException ex){throw new gnu.mapping.WrongType(ex, "set-custom-cursor!", 1, target);}
			String tmpVar1;
			java.lang.Object promise2;
			promise2=gnu.mapping.Promise.force(inName, String.class);
			try{tmpVar1=(String)promise2;}catch(java.lang.ClassCastException ex){throw new gnu.mapping.WrongType(ex, "set-custom-cursor!", 2, inName);}
			String tmpVar2;
			java.lang.Object promise3;
			promise3=gnu.mapping.Promise.force(inLabel, String.class);
			try{tmpVar2=(String)promise3;}catch(java.lang.ClassCastException ex){throw new gnu.mapping.WrongType(ex, "set-custom-cursor!", 3, inLabel);}
			setCustomCursor$Ex(tmpVar, tmpVar1, tmpVar2);
			return gnu.mapping.Values.empty;
		default:
			return super.apply3($proc, target, inName, inLabel);
		}
	}

	public cursor()
	{
		gnu.expr.ModuleInfo.register(this);
	}

	public static cursor $instance;
	static final gnu.mapping.SimpleSymbol setCursorTypeSymbol;
	static final gnu.mapping.SimpleSymbol checkCursorTypeSymbol;
	static
	{
		waitSymbol = ((gnu.mapping.SimpleSymbol)gnu.mapping.Symbol.valueOf("wait"));
		handSymbol = ((gnu.mapping.SimpleSymbol)gnu.mapping.Symbol.valueOf("hand"));
		defaultSymbol = ((gnu.mapping.SimpleSymbol)gnu.mapping.Symbol.valueOf("default"));
		customSymbol = ((gnu.mapping.SimpleSymbol)gnu.mapping.Symbol.valueOf("custom"));
		// The ModuleMethods below take this instance as their owner, so it must be created before
		// them.
		$instance = new cursor();
		setCustomCursorSymbol = gnu.mapping.Symbol.valueOf("set-custom-cursor!");
		setCursorTypeSymbol = ((gnu.mapping.SimpleSymbol)gnu.mapping.Symbol.valueOf("set-cursor-type"));
		checkCursorTypeSymbol = ((gnu.mapping.SimpleSymbol)gnu.mapping.Symbol.valueOf("check-cursor-type"));
		// Selectors 1, 2 and 3 must match the case labels in match2, match3, apply2 and apply3.
		check$Mncursor$Mntype = new gnu.expr.ModuleMethod($instance, 1, checkCursorTypeSymbol, 8194);
		set$Mncursor$Mntype = new gnu.expr.ModuleMethod($instance, 2, setCursorTypeSymbol, 8194);
		set$Mncustom$Mncursor$Ex = new gnu.expr.ModuleMethod($instance, 3, setCustomCursorSymbol, 12291);
	}
}
