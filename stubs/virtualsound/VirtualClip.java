// Stands in for a sound device, which this machine lacks: a Java Sound mixer whose lines play and record silence in real time.
package virtualsound;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.sound.sampled.*;

/**
 * A clip: it holds its audio, and while it runs its position moves on in real time, going back to
 * the loop start at the loop end as many times as it was asked to loop.
 */
class VirtualClip extends VirtualDataLine implements Clip {
  byte[] data;
  int frameLength;
  int loopStart;
  int loopEnd = -1;
  volatile int loopsLeft;
  Thread player;

  VirtualClip() { super(Clip.class); }

  public void open(AudioFormat format, byte[] data, int offset, int bufferSize) throws LineUnavailableException {
    this.data = java.util.Arrays.copyOfRange(data, offset, offset + bufferSize);
    this.frameLength = bufferSize / format.getFrameSize();
    framePosition = 0;
    open(format, bufferSize);
  }

  public void open(AudioInputStream stream) throws LineUnavailableException, IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    stream.transferTo(bytes);
    open(stream.getFormat(), bytes.toByteArray(), 0, bytes.size());
  }

  int end() { return loopEnd < 0 ? frameLength : loopEnd; }

  public void start() {
    if (running || !open) return;
    super.start();
    player = new Thread(this::play, "virtual clip");
    player.setDaemon(true);
    player.start();
  }

  void play() {
    long last = System.nanoTime();
    while (running) {
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        return;
      }
      long now = System.nanoTime();
      synchronized (this) {
        framePosition += (long) ((now - last) * format.getFrameRate() / 1e9);
        last = now;
        if (framePosition < end()) continue;
        if (loopsLeft != 0) {
          framePosition = loopStart + (framePosition - end()) % Math.max(1, end() - loopStart);
          if (loopsLeft > 0) loopsLeft--;
        } else {
          framePosition = frameLength;
          stop();
        }
      }
    }
  }

  public void loop(int count) {
    loopsLeft = count;
    start();
  }

  /** Returns once the clip has played to its end. */
  public void drain() {
    while (running) {
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
    }
  }

  public synchronized void setFramePosition(int frames) { framePosition = Math.max(0, Math.min(frames, frameLength)); }
  public void setMicrosecondPosition(long microseconds) { setFramePosition((int) (microseconds * format.getFrameRate() / 1000000L)); }

  public synchronized void setLoopPoints(int start, int end) {
    if (start < 0 || start >= frameLength || (end != -1 && (end < start || end >= frameLength)))
      throw new IllegalArgumentException("loop points " + start + ", " + end);
    loopStart = start;
    loopEnd = end;
  }

  public int getFrameLength() { return frameLength; }
  public long getMicrosecondLength() { return (long) (frameLength * 1000000L / format.getFrameRate()); }
}
