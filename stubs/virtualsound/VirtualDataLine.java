// Stands in for a sound device, which this machine lacks: a Java Sound mixer whose lines play and record silence in real time.
package virtualsound;

import javax.sound.sampled.*;

/** A data line whose position moves on in real time while it plays or records. */
abstract class VirtualDataLine extends VirtualLine implements DataLine {
  AudioFormat format;
  int bufferSize;
  volatile boolean running;
  volatile long framePosition;

  VirtualDataLine(Class<?> lineClass) { super(VirtualMixer.info(lineClass)); }

  public void open(AudioFormat format, int bufferSize) throws LineUnavailableException {
    this.format = format;
    this.bufferSize = bufferSize;
    opened();
  }

  public void open(AudioFormat format) throws LineUnavailableException {
    open(format, (int) Math.max(format.getFrameSize(), format.getFrameRate()) * Math.max(1, format.getFrameSize()));
  }

  public void open() throws LineUnavailableException {
    open(new AudioFormat(44100f, 16, 2, true, false));
  }

  /** Waits for frames to play or record at the format's frame rate, and counts them. */
  void pass(long frames) {
    try {
      Thread.sleep((long) (frames * 1000 / format.getFrameRate()));
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    framePosition += frames;
  }

  public void start() {
    if (running) return;
    running = true;
    event(LineEvent.Type.START, framePosition);
  }

  public void stop() {
    if (!running) return;
    running = false;
    event(LineEvent.Type.STOP, framePosition);
  }

  public void close() {
    stop();
    super.close();
  }

  public void drain() {}
  public void flush() {}
  public boolean isRunning() { return running; }
  public boolean isActive() { return running; }
  public AudioFormat getFormat() { return format; }
  public int getBufferSize() { return bufferSize; }
  public int available() { return bufferSize; }
  public int getFramePosition() { return (int) framePosition; }
  public long getLongFramePosition() { return framePosition; }
  public long getMicrosecondPosition() { return (long) (framePosition * 1000000L / format.getFrameRate()); }
  public float getLevel() { return AudioSystem.NOT_SPECIFIED; }
}
