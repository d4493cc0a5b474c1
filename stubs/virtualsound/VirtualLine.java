// Stands in for a sound device, which this machine lacks: a Java Sound mixer whose lines play and record silence in real time.
package virtualsound;

import java.util.ArrayList;
import java.util.List;
import javax.sound.sampled.*;

/** What every virtual line has: its info, whether it is open, its listeners, no controls. */
abstract class VirtualLine implements Line {
  final Line.Info info;
  volatile boolean open;
  final List<LineListener> listeners = new ArrayList<>();

  VirtualLine(Line.Info info) { this.info = info; }

  void event(LineEvent.Type type, long position) {
    List<LineListener> copy;
    synchronized (listeners) { copy = new ArrayList<>(listeners); }
    for (LineListener l : copy) l.update(new LineEvent(this, type, position));
  }

  void opened() {
    open = true;
    if (this != VirtualMixer.MIXER) synchronized (VirtualMixer.MIXER.openLines) { VirtualMixer.MIXER.openLines.add(this); }
    event(LineEvent.Type.OPEN, 0);
  }

  public Line.Info getLineInfo() { return info; }
  public void open() throws LineUnavailableException { opened(); }

  public void close() {
    if (!open) return;
    open = false;
    synchronized (VirtualMixer.MIXER.openLines) { VirtualMixer.MIXER.openLines.remove(this); }
    event(LineEvent.Type.CLOSE, 0);
  }

  public boolean isOpen() { return open; }
  public Control[] getControls() { return new Control[0]; }
  public boolean isControlSupported(Control.Type control) { return false; }
  public Control getControl(Control.Type control) { throw new IllegalArgumentException("no control " + control); }
  public void addLineListener(LineListener listener) { synchronized (listeners) { listeners.add(listener); } }
  public void removeLineListener(LineListener listener) { synchronized (listeners) { listeners.remove(listener); } }
}
