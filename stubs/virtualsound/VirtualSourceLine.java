// Stands in for a sound device, which this machine lacks: a Java Sound mixer whose lines play and record silence in real time.
package virtualsound;

import javax.sound.sampled.SourceDataLine;

/** A source line: what is written to it plays, taking its time. */
class VirtualSourceLine extends VirtualDataLine implements SourceDataLine {
  VirtualSourceLine() { super(SourceDataLine.class); }

  public int write(byte[] b, int off, int len) {
    int frames = len / format.getFrameSize();
    pass(frames);
    return frames * format.getFrameSize();
  }
}
