/*
 * Checks the audio$Mnkawa procedures against a generated tone: which files count as supported,
 * then playing, stopping, looping from near the end, and closing one clip.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import javax.sound.sampled.*;
import org.junit.Test;

/** Audio clips: supported files, playing, looping, stopping and closing. */
public class AudioTest {
  /**
   * Writes 16000 frames of a 440 Hz sine at 8000 Hz, 16-bit signed mono, low byte first: two
   * seconds of sound in 32000 bytes.
   */
  static File wav() throws Exception {
    AudioFormat format = new AudioFormat(8000f, 16, 1, true, false);
    byte[] samples = new byte[16000 * 2];
    for (int i = 0; i < 16000; i++) {
      short s = (short) (Math.sin(i * 2 * Math.PI * 440 / 8000) * 8000);
      samples[2 * i] = (byte) s;
      samples[2 * i + 1] = (byte) (s >> 8);
    }
    File file = File.createTempFile("tone", ".wav");
    file.deleteOnExit();
    AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(samples), format, 16000), AudioFileFormat.Type.WAVE, file);
    return file;
  }

  @Test
  public void clipsPlayLoopStopAndClose() throws Exception {
    File sound = wav();
    File notSound = File.createTempFile("note", ".txt");
    notSound.deleteOnExit();
    Files.writeString(notSound.toPath(), "not audio");
    assertEquals(Boolean.TRUE, audio$Mnkawa.audio$Mnsupported$Qu.apply1(sound.getPath()));
    assertEquals(Boolean.FALSE, audio$Mnkawa.audio$Mnsupported$Qu.apply1(notSound.getPath()));

    Clip clip = (Clip) audio$Mnkawa.play$Mnaudio$Mnfile.apply1(sound);
    assertTrue(clip.isRunning());
    assertEquals(16000, clip.getFrameLength());
    // Waits so that playback has moved past the first frame.
    Thread.sleep(200);
    assertTrue(clip.getFramePosition() > 0);
    audio$Mnkawa.stop$Mnaudio$Mnclip.apply1(clip);
    assertFalse(clip.isRunning());
    // Frame 15900 is 100 frames, 12.5 ms at 8000 Hz, from the end, so after 300 ms a looping clip
    // must have wrapped back to a position below 15900.
    clip.setFramePosition(15900);
    audio$Mnkawa.loop$Mnaudio$Mnclip.apply2(clip, 1);
    assertTrue(clip.isRunning());
    Thread.sleep(300);
    assertTrue("looped back to the start", clip.isRunning() && clip.getFramePosition() < 15900);
    audio$Mnkawa.close$Mnaudio$Mnclip.apply1(clip);
    assertFalse(clip.isOpen());
    assertFalse(clip.isRunning());
  }
}
