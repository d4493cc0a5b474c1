// Stands in for a sound device, which this machine lacks: a Java Sound mixer whose lines play and record silence in real time.
package virtualsound;

import java.util.ArrayList;
import java.util.List;
import javax.sound.sampled.*;

/** A mixer with clips and source lines that play, and target lines that record silence. */
public class VirtualMixer extends VirtualLine implements Mixer {
  static final Mixer.Info INFO = new Mixer.Info("Virtual sound device", "stand-in", "A sound device for machines without one", "1.0") {};
  static final VirtualMixer MIXER = new VirtualMixer();
  static final AudioFormat.Encoding[] ENCODINGS = {
    AudioFormat.Encoding.PCM_SIGNED, AudioFormat.Encoding.PCM_UNSIGNED, AudioFormat.Encoding.ULAW, AudioFormat.Encoding.ALAW };
  final List<Line> openLines = new ArrayList<>();

  VirtualMixer() { super(new Line.Info(Mixer.class)); }

  static DataLine.Info info(Class<?> lineClass) {
    // Each encoding is offered in both byte orders with every other field NOT_SPECIFIED, so any
    // rate, sample size or channel count of these encodings matches.
    AudioFormat[] formats = new AudioFormat[2 * ENCODINGS.length];
    for (int i = 0; i < formats.length; i++)
      formats[i] = new AudioFormat(ENCODINGS[i / 2], AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED,
          AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, i % 2 == 1);
    return new DataLine.Info(lineClass, formats, AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED);
  }

  public Mixer.Info getMixerInfo() { return INFO; }
  public Line.Info[] getSourceLineInfo() { return new Line.Info[] { info(Clip.class), info(SourceDataLine.class) }; }
  public Line.Info[] getTargetLineInfo() { return new Line.Info[] { info(TargetDataLine.class) }; }

  public Line.Info[] getSourceLineInfo(Line.Info info) { return matching(getSourceLineInfo(), info); }
  public Line.Info[] getTargetLineInfo(Line.Info info) { return matching(getTargetLineInfo(), info); }

  static Line.Info[] matching(Line.Info[] offered, Line.Info wanted) {
    List<Line.Info> found = new ArrayList<>();
    for (Line.Info i : offered) if (wanted.matches(i)) found.add(i);
    return found.toArray(new Line.Info[0]);
  }

  public boolean isLineSupported(Line.Info info) {
    return getSourceLineInfo(info).length > 0 || getTargetLineInfo(info).length > 0;
  }

  /**
   * Every supported request gets a new line, and the stub never throws LineUnavailableException,
   * unlike a hardware mixer that can run out of lines.
   */
  public Line getLine(Line.Info info) throws LineUnavailableException {
    if (!isLineSupported(info)) throw new IllegalArgumentException("not supported: " + info);
    Class<?> c = info.getLineClass();
    if (c.isAssignableFrom(VirtualClip.class) && c != DataLine.class) return new VirtualClip();
    if (SourceDataLine.class.isAssignableFrom(c) || c == DataLine.class) return new VirtualSourceLine();
    return new VirtualTargetLine();
  }

  public int getMaxLines(Line.Info info) { return isLineSupported(info) ? AudioSystem.NOT_SPECIFIED : 0; }

  public Line[] getSourceLines() { return lines(SourceDataLine.class, Clip.class); }
  public Line[] getTargetLines() { return lines(TargetDataLine.class, TargetDataLine.class); }

  Line[] lines(Class<?> a, Class<?> b) {
    List<Line> found = new ArrayList<>();
    synchronized (openLines) {
      for (Line l : openLines) if (a.isInstance(l) || b.isInstance(l)) found.add(l);
    }
    return found.toArray(new Line[0]);
  }

  public void synchronize(Line[] lines, boolean maintainSync) { throw new IllegalArgumentException("no synchronization"); }
  public void unsynchronize(Line[] lines) { throw new IllegalArgumentException("no synchronization"); }
  public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) { return false; }
}
