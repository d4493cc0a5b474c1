import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.mapping.CallContext;
import gnu.math.DFloNum;

/**
 * Kawa module of mathematical constants and angles.
 */
public class math extends ModuleBody implements Runnable, RunnableModule {
    /**
     * This module keeps no state, so running its body does nothing.
     */
    public final void run(CallContext $ctx) {
    }

    public static final Object pi = DFloNum.make(Math.PI);

    /**
     * Bindings for function angle-from-x-axis: the angle in degrees of the vector from (x1, y1) to
     * (x2, y2).
     */
    public static Object angleFromXAxis(Object x1, Object y1, Object x2, Object y2) {
        return DFloNum.make(Math.toDegrees(Math.atan2(((Number) y2).doubleValue() - ((Number) y1).doubleValue(),
                ((Number) x2).doubleValue() - ((Number) x1).doubleValue())));
    }

    public static math $instance = new math();

    public math() {
        ModuleInfo.register(this);
    }
}
