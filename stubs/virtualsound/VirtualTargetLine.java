// Stands in for a sound device, which this machine lacks: a Java Sound mixer whose lines play and record silence in real time.
package virtualsound;

import java.util.Arrays;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.TargetDataLine;

/** A target line: it records silence, taking the time the recording lasts. */
class VirtualTargetLine extends VirtualDataLine implements TargetDataLine {
  VirtualTargetLine() { super(TargetDataLine.class); }

  public int read(byte[] b, int off, int len) {
    int frames = len / format.getFrameSize();
    byte silence = format.getEncoding().equals(AudioFormat.Encoding.PCM_UNSIGNED) ? (byte) 0x80
        : format.getEncoding().equals(AudioFormat.Encoding.ULAW) ? (byte) 0xff
        : format.getEncoding().equals(AudioFormat.Encoding.ALAW) ? (byte) 0xd5 : 0;
    Arrays.fill(b, off, off + frames * format.getFrameSize(), silence);
    pass(frames);
    return frames * format.getFrameSize();
  }
}
